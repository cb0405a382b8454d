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
import org.seldavik.foundationdb.client.runtime.model.people.PeopleAddressData;
import org.jboss.resteasy.reactive.RestResponse;

/**
 * Calls the FDNDB person address endpoints through the "fdndb-api" REST client, with an access
 * token added by the OIDC client filter. Each call gets up to three retries, so four attempts.
 * "addresses" directly under /people lists every address. "{personID}/addresses" lists one
 * person's addresses. Single-address GET and DELETE abort on NotFoundException, so a DELETE whose
 * first response was lost reports NotFoundException on the retry. PUT is retried on any failure
 * and relies on the insert-or-update handling in its description.
 */
@OidcClientFilter
@Path("/people")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@ApplicationScoped
@RegisterRestClient(configKey = "fdndb-api")
public interface PeopleAddressAPIClient {

    /**
     * This fetches all addresses known to FDNDB.
     *
     * @param rawParams an object representation of all parameters sent when
     */
    @GET
    @Path("addresses")
    @Retry(maxRetries = 3)
    RestResponse<List<PeopleAddressData>> getAddresses(@BeanParam BaseAPIParameters rawParams);

    /**
     * Gets a list of all addresses for a person with given id.
     *
     * @param personID ID of person who's addresses are being fetched
     * @param rawParams an object representation of all parameters sent when
     * @return list of addresses for a person
     */
    @GET
    @Path("{personID}/addresses")
    @Retry(maxRetries = 3)
    RestResponse<List<PeopleAddressData>> getPersonAddresses(@PathParam("personID") String personID, @BeanParam BaseAPIParameters rawParams);

    /**
     * Will attempt to insert an address record into person tree. This will be converted into a database insert or update,
     * depending on necessity.
     *
     * @param personID ID of person who's addresses are being modified
     * @param address the address data for a person
     * @return the address received from FDNDB for a person
     */
    @PUT
    @Path("{personID}/addresses")
    @Retry(maxRetries = 3)
    PeopleAddressData putPersonAddress(@PathParam("personID") String personID, PeopleAddressData address);

    /**
     * Gets an address record from FDNDB.
     *
     * @param personID ID of person who's addresses are being fetched
     * @param addressID ID for the address being fetched
     * @return address received from FDNDB
     */
    @GET
    @Path("{personID}/addresses/{addressID}")
    @Retry(abortOn = {NotFoundException.class}, maxRetries = 3)
    PeopleAddressData getPersonAddress(@PathParam("personID") String personID, @PathParam("addressID") String addressID);

    /**
     * Deletes an address record on the FDNDB end.
     *
     * @param personID ID of the person to remove address for
     * @param addressID ID for the address to remove
     */
    @DELETE
    @Path("{personID}/addresses/{addressID}")
    @Retry(abortOn = {NotFoundException.class}, maxRetries = 3)
    void deletePersonAddress(@PathParam("personID") String personID, @PathParam("addressID") String addressID);

}
