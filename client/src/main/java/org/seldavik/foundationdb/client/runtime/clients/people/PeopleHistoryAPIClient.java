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
import org.seldavik.foundationdb.client.runtime.model.people.PeopleHistoryData;
import org.jboss.resteasy.reactive.RestResponse;

/**
 * Manages calls to FDNDB relating to people history.
 */
@OidcClientFilter
@Path("/people")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@ApplicationScoped
@RegisterRestClient(configKey = "fdndb-api")
public interface PeopleHistoryAPIClient {

    /**
     * Fetches person history data based on provided params.
     *
     * @param rawParams an object representation of all parameters sent when
     * @return history associated with person
     */
    @GET
    @Path("histories")
    @Retry(maxRetries = 3)
    RestResponse<List<PeopleHistoryData>> getHistories(@BeanParam BaseAPIParameters rawParams);

    /**
     * Fetches history associated with a specific personID.
     *
     * @param personID ID of person who's history are being fetched
     * @param rawParams an object representation of all parameters sent when
     * @return history associated with the person
     */
    @GET
    @Path("{personID}/histories")
    @Retry(maxRetries = 3)
    RestResponse<List<PeopleHistoryData>> getPersonHistories(@PathParam("personID") String personID, @BeanParam BaseAPIParameters rawParams);

    /**
     * Inserts the history data into person tree.
     *
     * @param personID ID of person who's history are being modified
     * @param history the history data for a person
     * @return the history received from FDNDB for a person
     */
    @PUT
    @Path("{personID}/histories")
    @Retry(maxRetries = 3)
    PeopleHistoryData putPersonHistory(@PathParam("personID") String personID, PeopleHistoryData history);

    /**
     * Gets a specific history for a person.
     *
     * @param personID ID of person who's history are being fetched
     * @param historyID ID for the history being fetched
     * @return history for a person
     */
    @GET
    @Path("{personID}/histories/{historyID}")
    @Retry(abortOn = { NotFoundException.class }, maxRetries = 3)
    PeopleHistoryData getPersonHistory(@PathParam("personID") String personID, @PathParam("historyID") String historyID);

    /**
     * Deletes a specific history for a person.
     *
     * @param personID ID of person who's history is being deleted
     * @param historyID ID for the history being deleted
     */
    @DELETE
    @Path("{personID}/histories/{historyID}")
    @Retry(abortOn = { NotFoundException.class }, maxRetries = 3)
    void deletePersonHistory(@PathParam("personID") String personID, @PathParam("historyID") String historyID);

}
