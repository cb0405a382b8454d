package org.seldavik.foundationdb.client.runtime.clients.organization;

import io.quarkus.oidc.client.filter.OidcClientFilter;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.ws.rs.BeanParam;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import java.util.List;

import org.eclipse.microprofile.faulttolerance.Retry;
import org.eclipse.microprofile.rest.client.inject.RegisterRestClient;
import org.seldavik.core.service.APIMiddleware.BaseAPIParameters;
import org.seldavik.foundationdb.client.runtime.model.full.FullOrganizationTransactionData;
import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationTransactionData;
import org.jboss.resteasy.reactive.RestResponse;

@OidcClientFilter
@Path("/organizations")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@ApplicationScoped
@RegisterRestClient(configKey = "fdndb-api")
public interface OrganizationTransactionAPIClient {

    /**
     * This fetches all transactions known to FDNDB.
     *
     * @param rawParams an object representation of all parameters sent when
     */
    @GET
    @Path("transactions")
    @Retry(maxRetries = 3)
    public RestResponse<List<OrganizationTransactionData>> getTransactions(@BeanParam BaseAPIParameters rawParams);

    /**
     * This fetches all transactions known to FDNDB, represented in the full data format.
     *
     * @param rawParams an object representation of all parameters sent when
     */
    @GET
    @Path("transactions/full")
    @Retry(maxRetries = 3)
    public RestResponse<List<FullOrganizationTransactionData>> getTransactionsFull(@BeanParam BaseAPIParameters rawParams);

    /**
     * Gets a list of all transactions for organization with given id.
     *
     * @param organizationID ID of organization who's transactions are being fetched
     * @param rawParams an object representation of all parameters sent when
     * @return list of transaction records for organization
     */
    @GET
    @Path("{organizationID}/transactions")
    @Retry(maxRetries = 3)
    public RestResponse<List<OrganizationTransactionData>> getOrganizationTransactions(
            @PathParam("organizationID") String organizationID, @BeanParam BaseAPIParameters rawParams);

    /**
     * Gets a list of all transactions for organization with given id, represented in the full data format.
     *
     * @param organizationID ID of organization who's transactions are being fetched
     * @param rawParams an object representation of all parameters sent when
     * @return list of transaction records for organization
     */
    @GET
    @Path("{organizationID}/transactions/full")
    @Retry(maxRetries = 3)
    public RestResponse<List<FullOrganizationTransactionData>> getOrganizationTransactionsFull(
            @PathParam("organizationID") String organizationID, @BeanParam BaseAPIParameters rawParams);

    /**
     * Will attempt to insert a transaction record. This will be converted into a database insert or update, depending on
     * necessity.
     *
     * @param organizationID ID of the organization to add transaction for
     * @param transaction data associated with the transaction
     * @return organization transaction received for the provided organization
     */
    @PUT
    @Path("{organizationID}/transactions")
    @Retry(maxRetries = 3)
    public OrganizationTransactionData putOrganizationTransaction(@PathParam("organizationID") String organizationID,
            OrganizationTransactionData transaction);

    /**
     * Gets an organization transaction record from FDNDB.
     *
     * @param organizationID ID of the organization to transaction
     * @param transactionID ID for the transaction for the organization
     * @return organization transaction received for the provided organization and transaction ID
     */
    @GET
    @Path("{organizationID}/transactions/{transactionID}")
    @Retry(abortOn = {NotFoundException.class}, maxRetries = 3)
    public OrganizationTransactionData getOrganizationTransactionByTransaction(@PathParam("organizationID") String organizationID,
            @PathParam("transactionID") String transactionID);

    /**
     * Gets an organization transaction record from FDNDB, represented in the full data format.
     *
     * @param organizationID ID of the organization to transaction
     * @param transactionID ID for the transaction for the organization
     * @return organization transaction received for the provided organization and transaction ID
     */
    @GET
    @Path("{organizationID}/transactions/{transactionID}/full")
    @Retry(abortOn = {NotFoundException.class}, maxRetries = 3)
    public FullOrganizationTransactionData getOrganizationTransactionByTransactionFull(
            @PathParam("organizationID") String organizationID, @PathParam("transactionID") String transactionID);

    /**
     * Deletes an organization transaction based on the relation its connected to. This only removes the organization's
     * relation to the transaction.
     *
     * @param organizationID ID of the organization to remove relation for
     * @param transactionID ID for the transaction to drop a relation for
     * @param relation the relation that the organization has to the transaction
     */
    @DELETE
    @Path("{organizationID}/transactions/{transactionID}/{relation}")
    @Retry(abortOn = {NotFoundException.class}, maxRetries = 3)
    public void deleteOrganizationTransactionByRelation(@PathParam("organizationID") String organizationID,
            @PathParam("transactionID") String transactionID, @PathParam("relation") String relation);

}
