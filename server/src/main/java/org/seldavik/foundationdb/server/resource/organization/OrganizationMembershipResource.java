/*
 * Serves organization membership records over REST under /organizations, with separate roles for
 * reading, writing and deleting. Each handler collects its path segments into a parameter map. It
 * builds an RDBMSQuery from the inherited wrapper, the filter registered for
 * OrganizationMembership and that map, and passes the query to the inherited dao. Results leave
 * through memberMapper, or through fullMemberMapper on the /full paths, and a null or empty result
 * becomes a 404 with no body. A single membership is addressed by its organization ID and
 * relation.
 */
package org.seldavik.foundationdb.server.resource.organization;

import io.quarkus.security.Authenticated;

import jakarta.annotation.security.RolesAllowed;
import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;
import jakarta.validation.Valid;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedHashMap;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.Response.Status;

import java.util.Arrays;
import java.util.List;

import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationMembershipData;
import org.seldavik.foundationdb.server.dto.organization.OrganizationMembership;
import org.seldavik.foundationdb.server.model.organization.FullOrganizationMembershipMapper;
import org.seldavik.foundationdb.server.model.organization.OrganizationMembershipMapper;
import org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames;
import org.seldavik.foundationdb.server.resource.AbstractRESTResource;
import org.seldavik.persistence.model.RDBMSQuery;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides a REST interface for accessing the data surrounding organization memberships. All interactions are managed by user roles.
 */
@RequestScoped
@Authenticated
@Path("/organizations")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class OrganizationMembershipResource extends AbstractRESTResource {
    /**
     * Records each not-found outcome at error level, with the inherited wrapper as the logged
     * detail; the delete path logs nothing.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(OrganizationMembershipResource.class);

    /**
     * Maps results on the plain read endpoints and builds the DTO from the request body on PUT.
     */
    @Inject
    OrganizationMembershipMapper memberMapper;
    /**
     * Used only on the /full endpoints.
     */
    @Inject
    FullOrganizationMembershipMapper fullMemberMapper;

    /**
     * No path values go into the map, so only the wrapper and the registered filter shape which
     * memberships come back.
     */
    @GET
    @Path("memberships")
    @RolesAllowed({ "fdb_read_organization" })
    public Response organizationMembershipsRoot() {
        List<OrganizationMembership> results = dao.get(new RDBMSQuery<>(wrapper, filters.get(OrganizationMembership.class), new MultivaluedHashMap<>()));
        // A null result and an empty list both give 404, so a caller never sees an empty array
        // from this endpoint.
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET Organization Memberships: {}", wrapper);
            return Response.noContent().status(Status.NOT_FOUND).build();
        }
        return Response.ok(convert(results, memberMapper)).build();
    }

    /**
     * Because RolesAllowed admits any listed role, a caller holding only fdb_read_sys can read the
     * full view without fdb_read_organization.
     */
    @GET
    @Path("memberships/full")
    @RolesAllowed({ "fdb_read_organization", "fdb_read_sys" })
    public Response organizationMembershipsFull() {
        List<OrganizationMembership> results = dao.get(new RDBMSQuery<>(wrapper, filters.get(OrganizationMembership.class), new MultivaluedHashMap<>()));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET Full Organization Memberships: {}", wrapper);
            return Response.noContent().status(Status.NOT_FOUND).build();
        }
        return Response.ok(convert(results, fullMemberMapper)).build();
    }

    @GET
    @Path("{organizationID}/memberships")
    @RolesAllowed({ "fdb_read_organization" })
    public Response organizationMemberships(@PathParam("organizationID") String organizationID) {
        // The organization ID from the path is the only filter parameter.
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        params.add(FoundationDBParameterNames.ORGANIZATION_ID.getName(), organizationID);

        List<OrganizationMembership> results = dao.get(new RDBMSQuery<>(wrapper, filters.get(OrganizationMembership.class), params));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET Organization Memberships: {}", wrapper);
            return Response.noContent().status(Status.NOT_FOUND).build();
        }
        return Response.ok(convert(results, memberMapper)).build();
    }

    @GET
    @Path("{organizationID}/memberships/full")
    @RolesAllowed({ "fdb_read_organization", "fdb_read_sys" })
    public Response organizationMembershipsFull(@PathParam("organizationID") String organizationID) {
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        params.add(FoundationDBParameterNames.ORGANIZATION_ID.getName(), organizationID);

        List<OrganizationMembership> results = dao.get(new RDBMSQuery<>(wrapper, filters.get(OrganizationMembership.class), params));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET Full Organization Memberships: {}", wrapper);
            return Response.noContent().status(Status.NOT_FOUND).build();
        }
        return Response.ok(convert(results, fullMemberMapper)).build();
    }

    @PUT
    @Path("{organizationID}/memberships")
    @RolesAllowed({ "fdb_write_organization" })
    public Response putOrganizationMembership(@Valid OrganizationMembershipData src) {
        // @Valid makes Bean Validation reject an invalid body before this runs. The mapper turns
        // the body into one DTO, given the dao as well, and it is stored through dao.add as a
        // one-element list.
        List<OrganizationMembership> results = dao.add(new RDBMSQuery<>(wrapper, filters.get(OrganizationMembership.class)),
                Arrays.asList(memberMapper.toDTO(src, dao)));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - PUT Organization Membership: {}", wrapper);
            return Response.noContent().status(Status.NOT_FOUND).build();
        }
        // Replies with the first returned record mapped back to the client type.
        return Response.ok(memberMapper.toModel(results.get(0))).build();
    }

    @GET
    @Path("{organizationID}/memberships/{relation}")
    @RolesAllowed({ "fdb_read_organization" })
    public Response organizationMembership(@PathParam("organizationID") String organizationID, @PathParam("relation") String relation) {
        // Organization ID and relation together select the membership; both go in as filter
        // parameters under their FoundationDBParameterNames keys.
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        params.add(FoundationDBParameterNames.ORGANIZATION_ID.getName(), organizationID);
        params.add(FoundationDBParameterNames.RELATION.getName(), relation);

        List<OrganizationMembership> results = dao.get(new RDBMSQuery<>(wrapper, filters.get(OrganizationMembership.class), params));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET Organization Membership: {}", wrapper);
            return Response.noContent().status(Status.NOT_FOUND).build();
        }
        // Only the first match is returned; if the pair matches two records, the second is not
        // sent.
        return Response.ok(memberMapper.toModel(results.get(0))).build();
    }

    @GET
    @Path("{organizationID}/memberships/{relation}/full")
    @RolesAllowed({ "fdb_read_organization", "fdb_read_sys" })
    public Response organizationMembershipFull(@PathParam("organizationID") String organizationID, @PathParam("relation") String relation) {
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        params.add(FoundationDBParameterNames.ORGANIZATION_ID.getName(), organizationID);
        params.add(FoundationDBParameterNames.RELATION.getName(), relation);

        List<OrganizationMembership> results = dao.get(new RDBMSQuery<>(wrapper, filters.get(OrganizationMembership.class), params));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET Full Organization Membership: {}", wrapper);
            return Response.noContent().status(Status.NOT_FOUND).build();
        }
        // Same lookup as the plain single-membership endpoint, mapped with fullMemberMapper
        // instead.
        return Response.ok(fullMemberMapper.toModel(results.get(0))).build();
    }

    @DELETE
    @Path("{organizationID}/memberships/{relation}")
    @RolesAllowed({ "fdb_delete_organization" })
    public Response deleteOrganizationMembership(@PathParam("organizationID") String organizationID, @PathParam("relation") String relation) {
        // The delete uses the same organization and relation parameters as the single-membership
        // lookup.
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        params.add(FoundationDBParameterNames.ORGANIZATION_ID.getName(), organizationID);
        params.add(FoundationDBParameterNames.RELATION.getName(), relation);

        dao.delete(new RDBMSQuery<>(wrapper, filters.get(OrganizationMembership.class), params));
        // The dao result is ignored, so a request that matches nothing still gets 200 with no
        // body.
        return Response.ok().build();
    }

}
