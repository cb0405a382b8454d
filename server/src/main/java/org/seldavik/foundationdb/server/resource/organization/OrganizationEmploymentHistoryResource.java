/*
 * Serves organization employment history records over REST under /organizations, and each endpoint
 * admits only callers holding a role from its RolesAllowed list. Every handler collects its path
 * segments into a parameter map. It builds an RDBMSQuery from the inherited wrapper, the filter
 * registered for OrganizationEmploymentHistory and that map, and hands the query to the inherited
 * dao. Reads leave through historyMapper, or through fullHistoryMapper on the /full paths, and a
 * null or empty result becomes a 404 with no body. The write goes the other way, mapping the
 * validated request body to a DTO before dao.add stores it.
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

import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationEmploymentHistoryData;
import org.seldavik.foundationdb.server.dto.organization.OrganizationEmploymentHistory;
import org.seldavik.foundationdb.server.model.organization.FullOrganizationEmploymentHistoryMapper;
import org.seldavik.foundationdb.server.model.organization.OrganizationEmploymentHistoryMapper;
import org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames;
import org.seldavik.foundationdb.server.resource.AbstractRESTResource;
import org.seldavik.persistence.model.RDBMSQuery;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides a REST interface for accessing the data surrounding organization employment histories. All interactions are managed by user roles.
 */
@RequestScoped
@Authenticated
@Path("/organizations")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class OrganizationEmploymentHistoryResource extends AbstractRESTResource {
    /**
     * Every not-found branch logs here at error level, with the inherited wrapper as the only
     * detail.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(OrganizationEmploymentHistoryResource.class);

    /**
     * Converts stored DTOs to the client data type on the plain read endpoints, and builds the DTO
     * from the request body on PUT.
     */
    @Inject
    OrganizationEmploymentHistoryMapper historyMapper;
    /**
     * Used only on the /full endpoints, which also list the organization and people read roles.
     */
    @Inject
    FullOrganizationEmploymentHistoryMapper fullHistoryMapper;

    /**
     * The parameter map is empty, so no path value narrows the query; the result rests only on the
     * wrapper and the registered filter.
     */
    @GET
    @Path("employment_histories")
    @RolesAllowed({ "fdb_read_organization_employment" })
    public Response organizationEmploymentHistoriesRoot() {
        List<OrganizationEmploymentHistory> results = dao
                .get(new RDBMSQuery<>(wrapper, filters.get(OrganizationEmploymentHistory.class), new MultivaluedHashMap<>()));
        // Null and empty are handled alike, so a query that matches nothing answers 404 rather
        // than 200 with an empty list.
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET Organization Employment Histories: {}", wrapper);
            return Response.noContent().status(Status.NOT_FOUND).build();
        }
        // The whole result list goes to the inherited convert, unlike the single-record endpoints,
        // which map only the first element.
        return Response.ok(convert(results, historyMapper)).build();
    }

    /**
     * Runs the same query as the root listing; only the mapper differs. Under Jakarta RolesAllowed
     * rules, holding any one of the three roles is enough.
     */
    @GET
    @Path("employment_histories/full")
    @RolesAllowed({ "fdb_read_organization_employment", "fdb_read_organization", "fdb_read_people" })
    public Response organizationEmploymentHistoriesFull() {
        List<OrganizationEmploymentHistory> results = dao
                .get(new RDBMSQuery<>(wrapper, filters.get(OrganizationEmploymentHistory.class), new MultivaluedHashMap<>()));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET Full Organization Employment Histories: {}", wrapper);
            return Response.noContent().status(Status.NOT_FOUND).build();
        }
        return Response.ok(convert(results, fullHistoryMapper)).build();
    }

    @GET
    @Path("{organizationID}/employment_histories")
    @RolesAllowed({ "fdb_read_organization_employment" })
    public Response organizationEmploymentHistories(@PathParam("organizationID") String organizationID) {
        // The organization ID from the path is the only filter parameter, keyed by the name
        // FoundationDBParameterNames supplies.
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        params.add(FoundationDBParameterNames.ORGANIZATION_ID.getName(), organizationID);

        List<OrganizationEmploymentHistory> results = dao
                .get(new RDBMSQuery<>(wrapper, filters.get(OrganizationEmploymentHistory.class), params));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET Organization Employment Histories: {}", wrapper);
            return Response.noContent().status(Status.NOT_FOUND).build();
        }
        return Response.ok(convert(results, historyMapper)).build();
    }

    @GET
    @Path("{organizationID}/employment_histories/full")
    @RolesAllowed({ "fdb_read_organization_employment", "fdb_read_organization", "fdb_read_people" })
    public Response organizationEmploymentHistoriesFull(@PathParam("organizationID") String organizationID) {
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        params.add(FoundationDBParameterNames.ORGANIZATION_ID.getName(), organizationID);

        List<OrganizationEmploymentHistory> results = dao
                .get(new RDBMSQuery<>(wrapper, filters.get(OrganizationEmploymentHistory.class), params));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET Full Organization Employment Histories: {}", wrapper);
            return Response.noContent().status(Status.NOT_FOUND).build();
        }
        return Response.ok(convert(results, fullHistoryMapper)).build();
    }

    @PUT
    @Path("{organizationID}/employment_histories")
    @RolesAllowed({ "fdb_write_organization_employment" })
    public Response putOrganizationEmploymentHistory(@Valid OrganizationEmploymentHistoryData src) {
        List<OrganizationEmploymentHistory> results = dao
                .add(new RDBMSQuery<>(wrapper, filters.get(OrganizationEmploymentHistory.class)),
                        Arrays.asList(historyMapper.toDTO(src, dao)));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - PUT Organization Employment History: {}", wrapper);
            return Response.noContent().status(Status.NOT_FOUND).build();
        }
        // Answers with the first element dao.add returned, mapped back to the client type.
        return Response.ok(historyMapper.toModel(results.get(0))).build();
    }

    @GET
    @Path("{organizationID}/employment_histories/{employmentHistoryID}")
    @RolesAllowed({ "fdb_read_organization_employment" })
    public Response organizationEmploymentHistoryForPerson(@PathParam("organizationID") String organizationID,
            @PathParam("employmentHistoryID") String employmentHistoryID) {
        // The second path segment, named employmentHistoryID, is added below as the PERSON_ID
        // parameter, so the query filters by organization and person.
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        params.add(FoundationDBParameterNames.ORGANIZATION_ID.getName(), organizationID);
        params.add(FoundationDBParameterNames.PERSON_ID.getName(), employmentHistoryID);

        List<OrganizationEmploymentHistory> results = dao
                .get(new RDBMSQuery<>(wrapper, filters.get(OrganizationEmploymentHistory.class), params));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET Organization Employment History: {}", wrapper);
            return Response.noContent().status(Status.NOT_FOUND).build();
        }
        // If several records match, only results.get(0) is sent; with three matches, the second
        // and third are dropped in whatever order the dao returned them.
        return Response.ok(historyMapper.toModel(results.get(0))).build();
    }

    @GET
    @Path("{organizationID}/employment_histories/{employmentHistoryID}/full")
    @RolesAllowed({ "fdb_read_organization_employment", "fdb_read_organization", "fdb_read_people" })
    public Response organizationEmploymentHistoryForPersonFull(@PathParam("organizationID") String organizationID,
            @PathParam("employmentHistoryID") String employmentHistoryID) {
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        params.add(FoundationDBParameterNames.ORGANIZATION_ID.getName(), organizationID);
        params.add(FoundationDBParameterNames.PERSON_ID.getName(), employmentHistoryID);

        List<OrganizationEmploymentHistory> results = dao
                .get(new RDBMSQuery<>(wrapper, filters.get(OrganizationEmploymentHistory.class), params));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET Full Organization Employment History: {}", wrapper);
            return Response.noContent().status(Status.NOT_FOUND).build();
        }
        // As on the plain single-record path, only the first match is mapped, here with
        // fullHistoryMapper.
        return Response.ok(fullHistoryMapper.toModel(results.get(0))).build();
    }

    /**
     * A record is identified by three path segments: organization, person and effective date. The
     * personID segment binds to the variable employmentHistoryID.
     */
    @DELETE
    @Path("{organizationID}/employment_histories/{personID}/{effectiveDate}")
    @RolesAllowed({ "fdb_delete_organization_employment" })
    public Response deleteOrganizationEmploymentHistory(@PathParam("organizationID") String organizationID,
            @PathParam("personID") String employmentHistoryID, @PathParam("effectiveDate") String effectiveDate) {
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        params.add(FoundationDBParameterNames.ORGANIZATION_ID.getName(), organizationID);
        params.add(FoundationDBParameterNames.PERSON_ID.getName(), employmentHistoryID);
        params.add(FoundationDBParameterNames.EFFECTIVE_DATE.getName(), effectiveDate);

        dao.delete(new RDBMSQuery<>(wrapper, filters.get(OrganizationEmploymentHistory.class), params));
        // The dao result is not checked, so 200 with no body comes back even when no record
        // matched.
        return Response.ok().build();
    }
}
