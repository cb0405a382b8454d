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
import org.seldavik.foundationdb.client.runtime.model.full.FullOrganizationRelationData;
import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationRelationData;
import org.jboss.resteasy.reactive.RestResponse;

/**
 * Calls the FDNDB organization relation endpoints through the REST client configured under
 * "fdndb-api". The people and transaction clients use the same key, so they all share one base URL
 * and its settings. The OIDC client filter attaches an access token to every request. Each call is
 * retried up to three more times, so four attempts in all. List calls return RestResponse so
 * callers can read the status and headers along with the body; paging and common query values come
 * from BaseAPIParameters. Single-record GET and DELETE abort on NotFoundException, since a 404
 * would only repeat. Because of that, a DELETE whose first response is lost can fail with
 * NotFoundException on the retry even though the relation is already gone. PUT is retried on any
 * failure, so it can reach FDNDB more than once, and it depends on the insert-or-update handling
 * its description gives. Path values fill single segments, so a relation value of "full" builds
 * the same URL as the full-format list for that organization.
 */
@OidcClientFilter
@Path("/organizations")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@ApplicationScoped
@RegisterRestClient(configKey = "fdndb-api")
public interface OrganizationRelationAPIClient {

    /**
     * This fetches all relations known to FDNDB.
     *
     * @param rawParams an object representation of all parameters sent when
     */
    @GET
    @Path("relations")
    @Retry(maxRetries = 3)
    public RestResponse<List<OrganizationRelationData>> getRelations(@BeanParam BaseAPIParameters rawParams);

    /**
     * This fetches all relations known to FDNDB, represented in the full data format.
     *
     * @param rawParams an object representation of all parameters sent when
     */
    @GET
    @Path("relations/full")
    @Retry(maxRetries = 3)
    public RestResponse<List<FullOrganizationRelationData>> getRelationsFull(@BeanParam BaseAPIParameters rawParams);

    /**
     * Gets a list of all relations for organization with given id.
     *
     * @param organizationID ID of organization who's relations are being fetched
     * @param rawParams an object representation of all parameters sent when
     * @return list of relation records for organization
     */
    @GET
    @Path("{organizationID}/relations")
    @Retry(maxRetries = 3)
    public RestResponse<List<OrganizationRelationData>> getOrganizationRelations(
            @PathParam("organizationID") String organizationID, @BeanParam BaseAPIParameters rawParams);

    /**
     * Gets a list of all relations for organization with given id, represented in the full data format.
     *
     * @param organizationID ID of organization who's relations are being fetched
     * @param rawParams an object representation of all parameters sent when
     * @return list of relation records for organization
     */
    @GET
    @Path("{organizationID}/relations/full")
    @Retry(maxRetries = 3)
    public RestResponse<List<FullOrganizationRelationData>> getOrganizationRelationsFull(
            @PathParam("organizationID") String organizationID, @BeanParam BaseAPIParameters rawParams);

    /**
     * Will attempt to insert a relation record. This will be converted into a database insert or update,
     * depending on necessity.
     *
     * @param organizationID ID of the organization to add relation for
     * @param relation the relation data to insert
     * @return the relation record received from FDNDB
     */
    @PUT
    @Path("{organizationID}/relations")
    @Retry(maxRetries = 3)
    public OrganizationRelationData putOrganizationRelation(@PathParam("organizationID") String organizationID, OrganizationRelationData relation);

    /**
     * Gets a relation record for an organization from FDNDB.
     *
     * @param organizationID ID of the organization to fetch the relation for
     * @param relation abbreviation or ID representing the relation
     * @return the relation record for the organization
     */
    @GET
    @Path("{organizationID}/relations/{relation}")
    @Retry(abortOn = {NotFoundException.class}, maxRetries = 3)
    public OrganizationRelationData getOrganizationRelation(@PathParam("organizationID") String organizationID,
            @PathParam("relation") String relation);

    /**
     * Gets a relation record for an organization from FDNDB, represented in the full data format.
     *
     * @param organizationID ID of the organization to fetch the relation for
     * @param relation abbreviation or ID representing the relation
     * @return the full relation record for the organization
     */
    @GET
    @Path("{organizationID}/relations/{relation}/full")
    @Retry(abortOn = {NotFoundException.class}, maxRetries = 3)
    public FullOrganizationRelationData getOrganizationRelationFull(@PathParam("organizationID") String organizationID,
            @PathParam("relation") String relation);

    /**
     * Will attempt to delete a relation record.
     *
     * @param organizationID ID of the organization to remove relation for
     * @param relation abbreviation or ID representing the relation
     */
    @DELETE
    @Path("{organizationID}/relations/{relation}")
    @Retry(abortOn = {NotFoundException.class}, maxRetries = 3)
    public void deleteOrganizationRelation(@PathParam("organizationID") String organizationID, @PathParam("relation") String relation);
}
