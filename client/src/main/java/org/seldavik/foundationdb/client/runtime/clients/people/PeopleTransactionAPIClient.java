/*
 * Declares a MicroProfile REST client for people's transactions on the API configured under
 * fdndb-api, with each request passing through the OIDC client filter. The list calls take only
 * the shared base parameters, with no transaction filter group, and return the whole RestResponse.
 * Calls for a single transaction return the decoded body.
 */
package org.seldavik.foundationdb.client.runtime.clients.people;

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
import org.seldavik.foundationdb.client.runtime.model.people.PeopleTransactionData;
import org.jboss.resteasy.reactive.RestResponse;

@Path("/people")
@ApplicationScoped
@OidcClientFilter
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@RegisterRestClient(configKey = "fdndb-api")
public interface PeopleTransactionAPIClient {

    /**
     * Lists /people/transactions across all people, whereas getPersonTransactions narrows the same
     * request to /people/{personID}/transactions.
     */
    @GET
    @Path("transactions")
    @Retry(maxRetries = 3)
    RestResponse<List<PeopleTransactionData>> getTransactions(@BeanParam BaseAPIParameters baseParams);

    @GET
    @Path("{personID}/transactions")
    @Retry(maxRetries = 3)
    RestResponse<List<PeopleTransactionData>> getPersonTransactions(@PathParam("personID") String personID,
            @BeanParam BaseAPIParameters baseParams);

    /**
     * Sends item as the JSON body and returns the server's decoded reply; like the reads, the call
     * is retried up to three more times on failure.
     */
    @PUT
    @Path("{personID}/transactions")
    @Retry(maxRetries = 3)
    PeopleTransactionData putPersonTransaction(@PathParam("personID") String personID, PeopleTransactionData item);

    @GET
    @Path("{personID}/transactions/{transactionID}")
    @Retry(abortOn = NotFoundException.class, maxRetries = 3)
    PeopleTransactionData getPersonTransaction(@PathParam("personID") String personID,
            @PathParam("transactionID") String transactionID);

    /**
     * Retries stop on NotFoundException, so deleting a missing transaction fails after a single
     * attempt.
     */
    @DELETE
    @Path("{personID}/transactions/{transactionID}")
    @Retry(abortOn = NotFoundException.class, maxRetries = 3)
    void deletePersonTransaction(@PathParam("personID") String personID,
            @PathParam("transactionID") String transactionID);
}
