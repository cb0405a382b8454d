/*
 * Declares a MicroProfile REST client, implemented by Quarkus at runtime, that reads, stores and
 * removes relations between people on the API whose base URL is configured under fdndb-api. List
 * calls take two bean parameter groups, shared base parameters and relation filters, and return
 * the whole RestResponse. Single-relation calls return the decoded JSON body directly. Failed
 * calls are retried, but lookups and deletes of one relation stop at once on NotFoundException.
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
import org.seldavik.foundationdb.client.runtime.model.full.FullPeopleRelationData;
import org.seldavik.foundationdb.client.runtime.model.people.PeopleRelationData;
import org.seldavik.foundationdb.client.runtime.params.people.PeopleRelationListParams;
import org.jboss.resteasy.reactive.RestResponse;

/**
 * Method paths are appended to /people, so getPersonRelations for person p1 calls
 * /people/p1/relations, and the OIDC client filter attaches a token to every request.
 */
@Path("/people")
@ApplicationScoped
@OidcClientFilter
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@RegisterRestClient(configKey = "fdndb-api")
public interface PeopleRelationAPIClient {

    /**
     * Returns the RestResponse rather than the bare list so callers can read status and headers
     * along with the body; with maxRetries 3, a failing call runs at most four times.
     */
    @GET
    @Path("relations")
    @Retry(maxRetries = 3)
    RestResponse<List<PeopleRelationData>> getRelations(@BeanParam BaseAPIParameters baseParams,
            @BeanParam PeopleRelationListParams listParams);

    /**
     * Uses the same filters as getRelations, but the /full route is decoded into
     * FullPeopleRelationData instead of PeopleRelationData.
     */
    @GET
    @Path("relations/full")
    @Retry(maxRetries = 3)
    RestResponse<List<FullPeopleRelationData>> getRelationsFull(@BeanParam BaseAPIParameters baseParams,
            @BeanParam PeopleRelationListParams listParams);

    @GET
    @Path("{personID}/relations")
    @Retry(maxRetries = 3)
    RestResponse<List<PeopleRelationData>> getPersonRelations(@PathParam("personID") String personID,
            @BeanParam BaseAPIParameters baseParams, @BeanParam PeopleRelationListParams listParams);

    @GET
    @Path("{personID}/relations/full")
    @Retry(maxRetries = 3)
    RestResponse<List<FullPeopleRelationData>> getPersonRelationsFull(@PathParam("personID") String personID,
            @BeanParam BaseAPIParameters baseParams, @BeanParam PeopleRelationListParams listParams);

    @PUT
    @Path("{personID}/relations")
    @Retry(maxRetries = 3)
    PeopleRelationData putPersonRelation(@PathParam("personID") String personID, PeopleRelationData item);

    /**
     * A NotFoundException ends retrying and reaches the caller after the first attempt; any other
     * failure is retried up to three times.
     */
    @GET
    @Path("{personID}/relations/{relationID}")
    @Retry(abortOn = NotFoundException.class, maxRetries = 3)
    PeopleRelationData getPersonRelation(@PathParam("personID") String personID,
            @PathParam("relationID") String relationID);

    @DELETE
    @Path("{personID}/relations/{relationID}")
    @Retry(abortOn = NotFoundException.class, maxRetries = 3)
    void deletePersonRelation(@PathParam("personID") String personID, @PathParam("relationID") String relationID);
}
