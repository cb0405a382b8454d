/*
 * Serves the organization-contact REST endpoints under /organizations. Each endpoint builds a
 * parameter map from its path segments and passes it, with the inherited wrapper and the
 * OrganizationContact filter, to the inherited dao. The read endpoints share one shape: run the
 * query, answer 404 with an error log when the list is null or empty, and otherwise convert every
 * row with contactMapper, or with fullOrgContactMapper on the /full paths. The PUT maps the
 * request body to a DTO, adds it and returns the first stored row. The DELETE narrows by
 * organization, person and relation and answers 200 once the delete call returns.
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

import java.util.Arrays;
import java.util.List;

import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationContactData;
import org.seldavik.foundationdb.server.dto.organization.OrganizationContact;
import org.seldavik.foundationdb.server.model.organization.FullOrganizationContactMapper;
import org.seldavik.foundationdb.server.model.organization.OrganizationContactMapper;
import org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames;
import org.seldavik.foundationdb.server.resource.AbstractRESTResource;
import org.seldavik.persistence.model.RDBMSQuery;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@RequestScoped
@Authenticated
@Path("/organizations")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class OrganizationContactResource extends AbstractRESTResource {
    /**
     * Used only to log the not-found cases just before a 404 is returned.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(OrganizationContactResource.class);

    /**
     * Works in both directions: toDTO turns the PUT body into an OrganizationContact entity, and
     * toModel or convert turns stored rows back into response models.
     */
    @Inject OrganizationContactMapper contactMapper;
    /**
     * Used only by the /full endpoints, which also require organization or people read roles.
     */
    @Inject FullOrganizationContactMapper fullOrgContactMapper;

    @GET
    @Path("contacts")
    @RolesAllowed("fdb_read_organization_employment")
    public Response organizationContactsRoot() {
        // An empty parameter map adds no organization or person restriction, so any narrowing
        // comes only from the wrapper and the registered filter.
        List<OrganizationContact> results = dao.get(
                new RDBMSQuery<OrganizationContact>(wrapper, filters.get(OrganizationContact.class), new MultivaluedHashMap<>()));
        // A null list and an empty list are treated alike: both give a 404 with no body rather
        // than an empty JSON array.
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET Organization Contacts: {}", wrapper);
            // noContent() starts a 204 builder and status() then overrides it to 404, so the
            // response carries no entity.
            return Response.noContent().status(Response.Status.NOT_FOUND).build();
        }
        return Response.ok(convert(results, contactMapper)).build();
    }

    @GET
    @Path("contacts/full")
    @RolesAllowed({ "fdb_read_organization_employment", "fdb_read_organization", "fdb_read_people" })
    public Response organizationContactsFull() {
        List<OrganizationContact> results = dao.get(
                new RDBMSQuery<OrganizationContact>(wrapper, filters.get(OrganizationContact.class), new MultivaluedHashMap<>()));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET Full Organization Contacts: {}", wrapper);
            return Response.noContent().status(Response.Status.NOT_FOUND).build();
        }
        return Response.ok(convert(results, fullOrgContactMapper)).build();
    }

    @GET
    @Path("{organizationID}/contacts")
    @RolesAllowed("fdb_read_organization_employment")
    public Response organizationContacts(@PathParam("organizationID") String organizationID) {
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        // The organization ID is added exactly as it appears in the path, as an unparsed string.
        params.add(FoundationDBParameterNames.ORGANIZATION_ID.getName(), organizationID);
        List<OrganizationContact> results = dao.get(
                new RDBMSQuery<OrganizationContact>(wrapper, filters.get(OrganizationContact.class), params));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET Organization Contacts: {}", wrapper);
            return Response.noContent().status(Response.Status.NOT_FOUND).build();
        }
        return Response.ok(convert(results, contactMapper)).build();
    }

    @GET
    @Path("{organizationID}/contacts/full")
    @RolesAllowed({ "fdb_read_organization_employment", "fdb_read_organization", "fdb_read_people" })
    public Response organizationContactsFull(@PathParam("organizationID") String organizationID) {
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        params.add(FoundationDBParameterNames.ORGANIZATION_ID.getName(), organizationID);
        List<OrganizationContact> results = dao.get(
                new RDBMSQuery<OrganizationContact>(wrapper, filters.get(OrganizationContact.class), params));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET Full Organization Contacts: {}", wrapper);
            return Response.noContent().status(Response.Status.NOT_FOUND).build();
        }
        return Response.ok(convert(results, fullOrgContactMapper)).build();
    }

    @PUT
    @Path("{organizationID}/contacts")
    @RolesAllowed("fdb_write_organization_employment")
    public Response putOrganizationContact(@Valid OrganizationContactData src) {
        // The single DTO is wrapped in a one-element list because add takes a list, and only the
        // first returned element is sent back.
        List<OrganizationContact> results = dao
                .add(new RDBMSQuery<>(wrapper, filters.get(OrganizationContact.class)),
                        Arrays.asList(contactMapper.toDTO(src, dao)));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - PUT Organization Contact: {}", wrapper);
            return Response.noContent().status(Response.Status.NOT_FOUND).build();
        }
        return Response.ok(contactMapper.toModel(results.get(0))).build();
    }
    
    @GET
    @Path("{organizationID}/contacts/{personID}")
    @RolesAllowed("fdb_read_organization_employment")
    public Response organizationContactForPerson(@PathParam("organizationID") String organizationID, @PathParam("personID") String personID) {
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        params.add(FoundationDBParameterNames.ORGANIZATION_ID.getName(), organizationID);
        // The relation is not part of this lookup, so the response is a converted list rather than
        // a single object, even though both IDs are given.
        params.add(FoundationDBParameterNames.PERSON_ID.getName(), personID);
        List<OrganizationContact> results = dao.get(
                new RDBMSQuery<OrganizationContact>(wrapper, filters.get(OrganizationContact.class), params));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET Organization Contact: {}", wrapper);
            return Response.noContent().status(Response.Status.NOT_FOUND).build();
        }
        return Response.ok(convert(results, contactMapper)).build();
    }
    
    @GET
    @Path("{organizationID}/contacts/{personID}/full")
    @RolesAllowed({ "fdb_read_organization_employment", "fdb_read_organization", "fdb_read_people" })
    public Response organizationContactForPersonFull(@PathParam("organizationID") String organizationID, @PathParam("personID") String personID) {
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        params.add(FoundationDBParameterNames.ORGANIZATION_ID.getName(), organizationID);
        params.add(FoundationDBParameterNames.PERSON_ID.getName(), personID);
        List<OrganizationContact> results = dao.get(
                new RDBMSQuery<OrganizationContact>(wrapper, filters.get(OrganizationContact.class), params));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET Full Organization Contact: {}", wrapper);
            return Response.noContent().status(Response.Status.NOT_FOUND).build();
        }
        return Response.ok(convert(results, fullOrgContactMapper)).build();
    }

    @DELETE
    @Path("{organizationID}/contacts/{personID}/{relation}")
    @RolesAllowed("fdb_delete_organization_employment")
    public Response deleteOrganizationContact(@PathParam("organizationID") String organizationID, @PathParam("personID") String personID, @PathParam("relation") String relation) {
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        params.add(FoundationDBParameterNames.ORGANIZATION_ID.getName(), organizationID);
        params.add(FoundationDBParameterNames.PERSON_ID.getName(), personID);
        params.add(FoundationDBParameterNames.RELATION.getName(), relation);
        // The delete result is not checked, so a 200 is returned whether or not a row matched, as
        // long as delete returns without throwing.
        dao.delete(new RDBMSQuery<OrganizationContact>(wrapper, filters.get(OrganizationContact.class), params));
        return Response.ok().build();
    }

}
