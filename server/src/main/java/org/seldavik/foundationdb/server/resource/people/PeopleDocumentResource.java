/*
 * Serves JSON REST calls under /people for documents attached to people: listing all, listing one
 * person's, reading one, deleting one, and creating or updating one by PUT. Listings and the
 * default single read use SlimPeopleDocument with slimDocMapper. The full PeopleDocument and
 * docMapper serve reads that ask for bytes, and writes. Each handler gathers filter parameters,
 * builds an RDBMSQuery from the request wrapper and the type's filter, and hands it to the
 * inherited dao. A PUT first checks that the named system document version and the person exist,
 * then looks up the row to update or creates a new one.
 */
package org.seldavik.foundationdb.server.resource.people;

import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.DOCUMENT_ID;
import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.DOCUMENT_VERSION;
import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.EFFECTIVE_DATE;
import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.PERSON_ID;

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
import org.seldavik.foundationdb.client.runtime.model.people.PeopleDocumentData;
import org.seldavik.foundationdb.server.dto.people.People;
import org.seldavik.foundationdb.server.dto.people.PeopleDocument;
import org.seldavik.foundationdb.server.dto.people.SlimPeopleDocument;
import org.seldavik.foundationdb.server.dto.system.SysDocument;
import org.seldavik.foundationdb.server.model.people.PeopleDocumentMapper;
import org.seldavik.foundationdb.server.model.people.SlimPeopleDocumentMapper;
import org.seldavik.foundationdb.server.resource.AbstractRESTResource;
import org.seldavik.http.model.WebError;
import org.seldavik.persistence.model.RDBMSQuery;
import org.seldavik.utils.helper.DateTimeHelper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * REST endpoint for People Documents.
 *
 */
@RequestScoped
@Path("/people")
@Authenticated
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class PeopleDocumentResource extends AbstractRESTResource {
    public static final Logger LOGGER = LoggerFactory.getLogger(PeopleDocumentResource.class);

    /**
     * Maps full PeopleDocument entities, used when a response must carry the scanned content.
     */
    @Inject
    PeopleDocumentMapper docMapper;
    /**
     * Maps SlimPeopleDocument entities for listings and for single reads made without bytes.
     */
    @Inject
    SlimPeopleDocumentMapper slimDocMapper;

    // Person Documents

    @GET
    @Path("documents")
    @RolesAllowed("fdb_read_people_documents")
    public Response documentsRoot() {
        // Lists every person document in slim form; no parameters narrow the query beyond the
        // wrapper and the filter.
        List<SlimPeopleDocument> results = dao
                .get(new RDBMSQuery<>(wrapper, filters.get(SlimPeopleDocument.class), new MultivaluedHashMap<>()));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET People Documents: {}", wrapper);
            return Response.noContent().status(Response.Status.NOT_FOUND).build();
        }
        return Response.ok(convert(results, slimDocMapper)).build();
    }

    @GET
    @Path("{personID}/documents")
    @RolesAllowed("fdb_read_people_documents")
    public Response documents(@PathParam("personID") String personID) {
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        params.add(PERSON_ID.getName(), nonEmpty(PERSON_ID, personID));
        List<SlimPeopleDocument> results = dao
                .get(new RDBMSQuery<>(wrapper, filters.get(SlimPeopleDocument.class), params));
        // Null and empty results are treated alike and answered with a 404 that has no body.
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET People Documents: {}", wrapper);
            return Response.noContent().status(Response.Status.NOT_FOUND).build();
        }
        return Response.ok(convert(results, slimDocMapper)).build();
    }

    /**
     * Creates or updates one person document; the personID path segment is not read, and the keys
     * come from the body.
     */
    @PUT
    @Path("{personID}/documents")
    @RolesAllowed("fdb_write_people_documents")
    public Response putPeopleDocument(@Valid PeopleDocumentData src) {
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        // Four keys narrow the lookup: document ID, version, person ID and effective date.
        params.add(DOCUMENT_ID.getName(), nonEmpty(DOCUMENT_ID, src.documentID()));
        // The double version is turned into text, so a version of 2 becomes "2.0".
        params.add(DOCUMENT_VERSION.getName(), nonEmpty(DOCUMENT_VERSION, Double.toString(src.version())));
        params.add(PERSON_ID.getName(), nonEmpty(PERSON_ID, src.personID()));
        // The effective date is sent as RFC 3339 text produced by the inherited toRFC3339 helper.
        params.add(EFFECTIVE_DATE.getName(), nonEmpty(EFFECTIVE_DATE, toRFC3339(src.effectiveDate())));

        // The system document must exist at the given version; a null answer ends the request with
        // a 400 before anything is looked up or written.
        SysDocument sd = getDocumentWithVersion(src.documentID(), src.version());
        if (sd == null) {
            return new WebError(Response.Status.BAD_REQUEST.getStatusCode(),
                    "Document must reference a valid system document").asResponse();
        }
        // A null reference from the dao ends the request with a 400 for an unknown person.
        People person = dao.getReference(src.personID(), People.class);
        if (person == null) {
            return new WebError(Response.Status.BAD_REQUEST.getStatusCode(), "Document must reference a valid person")
                    .asResponse();
        }
        PeopleDocument ref;
        try {
            List<PeopleDocument> results = dao
                    .get(new RDBMSQuery<>(wrapper, filters.get(PeopleDocument.class), params));
            // With anything other than exactly one match, a new entity is made. Its document ID
            // and version come from the system document found above, its person ID from the person
            // reference, and its effective date from the body.
            if (results == null || results.size() != 1) {
                PeopleDocument.PeopleDocumentID id = new PeopleDocument.PeopleDocumentID();
                id.setDocumentID(sd.getCompositeID().getDocumentID());
                id.setVersion(sd.getCompositeID().getVersion());
                id.setPersonID(person.getPersonID());
                id.setEffectiveDate(src.effectiveDate());
                ref = new PeopleDocument();
                ref.setCompositeID(id);
            } else {
                ref = results.get(0);
            }
        } catch (RuntimeException e) {
            // Only the lookup and the key building sit in the try, so a runtime failure there
            // becomes a 400 rather than a server error.
            throw new BadRequestException("Could not load existing record, likely bad input", e);
        }
        // Every content field is overwritten from the body, whether the entity is new or was
        // loaded.
        ref.setComments(src.comments());
        ref.setExpirationDate(src.expirationDate());
        ref.setReceivedDate(src.receivedDate());
        ref.setScannedDocumentBytes(src.scannedDocumentBytes());
        ref.setScannedDocumentFileName(src.scannedDocumentFileName());
        ref.setScannedDocumentMime(src.scannedDocumentMime());
        // The body holds the file as a list of boxed Byte values; ArrayUtils.toPrimitive turns it
        // into a byte array, and a missing list stays null.
        ref.setScannedDocumentBLOB(src.scannedDocumentBLOB() == null ? null
                : ArrayUtils.toPrimitive(src.scannedDocumentBLOB().toArray(new Byte[0])));
        // Saves the single entity and answers with the first stored result in full form through
        // docMapper.
        List<PeopleDocument> documents = dao
                .add(new RDBMSQuery<>(wrapper, filters.get(PeopleDocument.class)), Arrays.asList(ref));
        if (documents == null || documents.isEmpty()) {
            LOGGER.error("NOT FOUND - PUT Person Document: {}", wrapper);
            return Response.noContent().status(Response.Status.NOT_FOUND).build();
        }
        return Response.ok(docMapper.toModel(documents.get(0))).build();
    }

    /**
     * include_bytes is a primitive boolean, so leaving it out of the query reads as false and the
     * slim form is returned.
     */
    @GET
    @Path("{personID}/documents/{documentID}")
    @RolesAllowed("fdb_read_people_documents")
    public Response document(@PathParam("personID") String personID, @PathParam("documentID") String documentID,
            @QueryParam("include_bytes") boolean includeBytes) {
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        params.add(PERSON_ID.getName(), nonEmpty(PERSON_ID, personID));
        params.add(DOCUMENT_ID.getName(), nonEmpty(DOCUMENT_ID, documentID));
        if (!includeBytes) {
            List<SlimPeopleDocument> results =
                    dao.get(new RDBMSQuery<>(wrapper, filters.get(SlimPeopleDocument.class), params));
            if (results == null || results.isEmpty()) {
                LOGGER.error("NOT FOUND - GET People Document: {}", wrapper);
                return Response.noContent().status(Response.Status.NOT_FOUND).build();
            }
            return Response.ok(slimDocMapper.toModel(results.get(0))).build();
        } else {
            // When bytes are asked for, the full entity is loaded with the same parameters and
            // mapped with docMapper.
            List<PeopleDocument> results =
                    dao.get(new RDBMSQuery<>(wrapper, filters.get(PeopleDocument.class), params));
            if (results == null || results.isEmpty()) {
                LOGGER.error("NOT FOUND - GET People Document: {}", wrapper);
                return Response.noContent().status(Response.Status.NOT_FOUND).build();
            }
            return Response.ok(docMapper.toModel(results.get(0))).build();
        }
    }

    /**
     * Deletion is narrowed by person, document ID and effective date but not by version, and the
     * response is 200 whatever dao.delete removed.
     */
    @DELETE
    @Path("{personID}/documents/{documentID}/{effectiveDate}")
    @RolesAllowed("fdb_delete_people_documents")
    public Response deletePeopleDocument(@PathParam("personID") String personID, @PathParam("documentID") String documentID,
            @PathParam("effectiveDate") String effectiveDate) {
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        params.add(PERSON_ID.getName(), nonEmpty(PERSON_ID, personID));
        params.add(DOCUMENT_ID.getName(), nonEmpty(DOCUMENT_ID, documentID));
        params.add(EFFECTIVE_DATE.getName(), nonEmpty(EFFECTIVE_DATE, effectiveDate));
        dao.delete(new RDBMSQuery<>(wrapper, filters.get(PeopleDocument.class), params));
        return Response.ok().build();
    }
}
