/*
 * Serves the organization-document REST endpoints under /organizations, using
 * SlimOrganizationDocument wherever the request does not ask for file bytes. Reads build a
 * parameter map from path segments and query the inherited dao with the wrapper and that DTO
 * class's filter. They answer 404 on a null or empty list, and when includeBytes is false they
 * clear the scanned blob on each loaded row before mapping. The PUT first checks that the
 * referenced system-document version and organization exist. It then reuses the one matching
 * record or builds a new one keyed from those two, copies the mutable body fields and passes it to
 * add. The DELETE removes by organization and document ID and answers 200 once the call returns.
 */
package org.seldavik.foundationdb.server.resource.organization;

import io.quarkus.security.Authenticated;

import jakarta.annotation.security.RolesAllowed;
import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;
import jakarta.validation.Valid;
import jakarta.ws.rs.BadRequestException;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedHashMap;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationDocumentData;
import org.seldavik.foundationdb.server.dto.organization.Organization;
import org.seldavik.foundationdb.server.dto.organization.OrganizationDocument;
import org.seldavik.foundationdb.server.dto.organization.SlimOrganizationDocument;
import org.seldavik.foundationdb.server.dto.system.SysDocument;
import org.seldavik.foundationdb.server.model.organization.FullOrganizationDocumentMapper;
import org.seldavik.foundationdb.server.model.organization.OrganizationDocumentMapper;
import org.seldavik.foundationdb.server.model.organization.SlimOrganizationDocumentMapper;
import org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames;
import org.seldavik.foundationdb.server.resource.AbstractRESTResource;
import org.seldavik.http.model.WebError;
import org.seldavik.persistence.model.RDBMSQuery;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@RequestScoped
@Authenticated
@Path("/organizations")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class OrganizationDocumentResource extends AbstractRESTResource {
    public static final Logger LOGGER = LoggerFactory.getLogger(OrganizationDocumentResource.class);

    /**
     * docMapper maps the full DTO for the PUT response and for single reads with bytes;
     * slimDocMapper handles list reads and single reads without bytes; fullDocMapper serves only
     * the /full paths.
     */
    @Inject OrganizationDocumentMapper docMapper;
    @Inject SlimOrganizationDocumentMapper slimDocMapper;
    @Inject FullOrganizationDocumentMapper fullDocMapper;

    @GET
    @Path("documents")
    @RolesAllowed("fdb_read_organization_documents")
    public Response organizationDocumentsRoot() {
        // The root listing always uses the slim DTO and takes no includeBytes option.
        List<SlimOrganizationDocument> results = dao.get(
                new RDBMSQuery<SlimOrganizationDocument>(wrapper, filters.get(SlimOrganizationDocument.class), new MultivaluedHashMap<>()));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET Organization Documents: {}", wrapper);
            return Response.noContent().status(Response.Status.NOT_FOUND).build();
        }
        return Response.ok(convert(results, slimDocMapper)).build();
    }

    @GET
    @Path("documents/full")
    @RolesAllowed({ "fdb_read_organization_documents", "fdb_read_organization", "fdb_read_sys" })
    public Response organizationDocumentsFull(@QueryParam("includeBytes") boolean includeBytes) {
        List<OrganizationDocument> results = dao
                .get(new RDBMSQuery<OrganizationDocument>(wrapper, filters.get(OrganizationDocument.class), new MultivaluedHashMap<>()));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET Full Organization Documents: {}", wrapper);
            return Response.noContent().status(Response.Status.NOT_FOUND).build();
        }
        // The blob is cleared on each loaded DTO after the 404 check and before convert, so the
        // mapped output carries no file bytes, while the other scanned-document fields stay as
        // loaded.
        if (!includeBytes) {
            results.forEach(document -> document.setScannedDocumentBLOB(null));
        }
        return Response.ok(convert(results, fullDocMapper)).build();
    }

    @GET
    @Path("{organizationID}/documents")
    @RolesAllowed("fdb_read_organization_documents")
    public Response organizationDocuments(@PathParam("organizationID") String organizationID) {
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        params.add(FoundationDBParameterNames.ORGANIZATION_ID.getName(), organizationID);
        // This is the same slim listing as the root endpoint, narrowed by the organization ID
        // taken unparsed from the path.
        List<SlimOrganizationDocument> results = dao.get(
                new RDBMSQuery<SlimOrganizationDocument>(wrapper, filters.get(SlimOrganizationDocument.class), params));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET Organization Documents: {}", wrapper);
            return Response.noContent().status(Response.Status.NOT_FOUND).build();
        }
        return Response.ok(convert(results, slimDocMapper)).build();
    }

    @GET
    @Path("{organizationID}/documents/full")
    @RolesAllowed({ "fdb_read_organization_documents", "fdb_read_organization", "fdb_read_sys" })
    public Response organizationDocumentsFull(@PathParam("organizationID") String organizationID, @QueryParam("includeBytes") boolean includeBytes) {
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        params.add(FoundationDBParameterNames.ORGANIZATION_ID.getName(), organizationID);
        List<OrganizationDocument> results = dao
                .get(new RDBMSQuery<OrganizationDocument>(wrapper, filters.get(OrganizationDocument.class), params));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET Full Organization Documents: {}", wrapper);
            return Response.noContent().status(Response.Status.NOT_FOUND).build();
        }
        if (!includeBytes) {
            results.forEach(document -> document.setScannedDocumentBLOB(null));
        }
        return Response.ok(convert(results, fullDocMapper)).build();
    }

    @PUT
    @Path("{organizationID}/documents")
    @RolesAllowed("fdb_write_organization_documents")
    public Response putOrganizationDocument(@Valid OrganizationDocumentData src) {
        // get full document
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        // nonEmpty is applied to each value before it enters the map; together the three keys
        // match the three parts of the composite ID built below.
        params.add(FoundationDBParameterNames.DOCUMENT_ID.getName(),
                nonEmpty(FoundationDBParameterNames.DOCUMENT_ID, src.documentID()));
        // The version double is rendered with Double.toString, so a version of 2 reaches the
        // lookup as "2.0".
        params.add(FoundationDBParameterNames.DOCUMENT_VERSION.getName(),
                nonEmpty(FoundationDBParameterNames.DOCUMENT_VERSION, Double.toString(src.version())));
        // The organization ID comes from the body's int field, not from the {organizationID} path
        // segment, which this method does not bind.
        params.add(FoundationDBParameterNames.ORGANIZATION_ID.getName(),
                nonEmpty(FoundationDBParameterNames.ORGANIZATION_ID, Integer.toString(src.organizationID())));
        // This check runs before the lookup because a new record's composite key is copied from
        // this system document's ID and version.
        SysDocument sd = getDocumentWithVersion(src.documentID(), src.version());
        if (sd == null) {
            // Invalid references produce a 400 response object through WebError rather than a
            // thrown exception.
            return new WebError(Response.Status.BAD_REQUEST.getStatusCode(), "Document must reference a valid system document")
                    .asResponse();
        }

        // validate org is available
        Organization o = dao.getReference(src.organizationID(), Organization.class);
        // The organization must resolve as well, because its ID becomes the third part of a new
        // record's key.
        if (o == null) {
            return new WebError(Response.Status.BAD_REQUEST.getStatusCode(), "Document must reference a valid organization")
                    .asResponse();
        }

        // get the existing document, if available
        OrganizationDocument ref;
        // Any runtime failure while querying for the existing row is rethrown as
        // BadRequestException, so the client gets a 400 with the cause attached.
        try {
            List<OrganizationDocument> results = dao
                    .get(new RDBMSQuery<>(wrapper, filters.get(OrganizationDocument.class), params));
            // Exactly one match is reused; zero matches and more than one match both fall through
            // to a fresh record, so an existing row is updated only when the lookup is
            // unambiguous.
            if (results == null || results.size() != 1) {
                ref = new OrganizationDocument();
                OrganizationDocument.OrganizationDocumentID compId = new OrganizationDocument.OrganizationDocumentID();
                // The key parts are taken from the verified sd and o objects rather than from the
                // raw request values.
                compId.setDocumentID(sd.getCompositeID().getDocumentID());
                compId.setVersion(sd.getCompositeID().getVersion());
                compId.setOrganizationID(o.getOrganizationID());
                ref.setCompositeID(compId);
            } else {
                ref = results.get(0);
            }
        } catch (RuntimeException e) {
            throw new BadRequestException("Could not load existing record, likely bad input", e);
        }

        // update mutable fields
        ref.setComments(src.comments());
        // Each field is overwritten unconditionally, including with nulls from the body, so a PUT
        // that omits a field clears it on an existing record; the composite ID is left untouched.
        ref.setExpirationDate(src.expirationDate());
        ref.setReceivedDate(src.receivedDate());
        ref.setScannedDocumentBytes(src.scannedDocumentBytes());
        ref.setScannedDocumentFileName(src.scannedDocumentFileName());
        ref.setScannedDocumentMime(src.scannedDocumentMime());
        // The body carries the blob as a List<Byte>, which toArray and ArrayUtils.toPrimitive
        // unbox into a byte[]; a null list leaves the blob null.
        ref.setScannedDocumentBLOB(src.scannedDocumentBLOB() == null ? null
                : ArrayUtils.toPrimitive(src.scannedDocumentBLOB().toArray(new Byte[0])));

        // update the document
        List<OrganizationDocument> results = dao
                .add(new RDBMSQuery<>(wrapper, filters.get(OrganizationDocument.class)), Arrays.asList(ref));
        // The response is the first row returned by add, mapped with docMapper.
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - PUT Organization Document: {}", wrapper);
            return Response.noContent().status(Response.Status.NOT_FOUND).build();
        }
        return Response.ok(docMapper.toModel(results.get(0))).build();
    }
    
    @GET
    @Path("{organizationID}/documents/{documentID}")
    @RolesAllowed("fdb_read_organization_documents")
    public Response organizationDocument(@PathParam("organizationID") String organizationID, @PathParam("documentID") String documentID, @QueryParam("includeBytes") boolean includeBytes) {
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        params.add(FoundationDBParameterNames.ORGANIZATION_ID.getName(), organizationID);
        params.add(FoundationDBParameterNames.DOCUMENT_ID.getName(), documentID);
        // Without includeBytes the slim DTO is queried directly, unlike the /full variants, which
        // load the full row and then clear its blob; with includeBytes the full DTO goes through
        // docMapper.
        if (!includeBytes ) {
            List<SlimOrganizationDocument> results = dao.get(
                    new RDBMSQuery<SlimOrganizationDocument>(wrapper, filters.get(SlimOrganizationDocument.class), params));
            if (results == null || results.isEmpty()) {
                LOGGER.error("NOT FOUND - GET Organization Document: {}", wrapper);
                return Response.noContent().status(Response.Status.NOT_FOUND).build();
            }
            // Only the first match is returned, as a single object rather than the lists that the
            // collection endpoints return.
            return Response.ok(slimDocMapper.toModel(results.get(0))).build();
        } else {
            List<OrganizationDocument> results = dao.get(
                    new RDBMSQuery<OrganizationDocument>(wrapper, filters.get(OrganizationDocument.class), params));
            if (results == null || results.isEmpty()) {
                LOGGER.error("NOT FOUND - GET Organization Document: {}", wrapper);
                return Response.noContent().status(Response.Status.NOT_FOUND).build();
            }
            return Response.ok(docMapper.toModel(results.get(0))).build();
        }
    }

    @GET
    @Path("{organizationID}/documents/{documentID}/full")
    @RolesAllowed({ "fdb_read_organization_documents", "fdb_read_organization", "fdb_read_sys" })
    public Response organizationDocumentFull(@PathParam("organizationID") String organizationID, @PathParam("documentID") String documentID, @QueryParam("includeBytes") boolean includeBytes) {
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        params.add(FoundationDBParameterNames.ORGANIZATION_ID.getName(), organizationID);
        params.add(FoundationDBParameterNames.DOCUMENT_ID.getName(), documentID);
        List<OrganizationDocument> results = dao.get(
                new RDBMSQuery<OrganizationDocument>(wrapper, filters.get(OrganizationDocument.class), params));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET Full Organization Document: {}", wrapper);
            return Response.noContent().status(Response.Status.NOT_FOUND).build();
        }
        // Every loaded row is cleared even though only the first is mapped into the response.
        if (!includeBytes) {
            results.forEach(document -> document.setScannedDocumentBLOB(null));
        }
        return Response.ok(fullDocMapper.toModel(results.get(0))).build();
    }

    @DELETE
    @Path("{organizationID}/documents/{documentID}")
    @RolesAllowed("fdb_delete_organization_documents")
    public Response deleteOrganizationDocument(@PathParam("organizationID") String organizationID, @PathParam("documentID") String documentID) {
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        params.add(FoundationDBParameterNames.ORGANIZATION_ID.getName(), organizationID);
        params.add(FoundationDBParameterNames.DOCUMENT_ID.getName(), documentID);
        // As with contacts, nothing checks whether a row was removed, so the 200 follows any
        // delete call that returns normally.
        dao.delete(new RDBMSQuery<OrganizationDocument>(wrapper, filters.get(OrganizationDocument.class), params));
        return Response.ok().build();
    }
}
