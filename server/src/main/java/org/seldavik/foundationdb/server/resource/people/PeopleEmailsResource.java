/*
 * Serves JSON REST calls under /people for person email addresses: listing all, listing one
 * person's, reading or deleting one by person and email ID, and creating or updating one by PUT.
 * Each handler puts its keys into a parameter map, builds an RDBMSQuery with the request wrapper
 * and the PeopleEmails filter, and calls the inherited dao. Results go through the injected
 * emailMapper before being returned as JSON. Null or empty results give a 404 with no body. Reads,
 * writes and deletes are guarded by the fdb_read_people, fdb_write_people and fdb_delete_people
 * roles.
 */
package org.seldavik.foundationdb.server.resource.people;

import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.EMAIL_ID;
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
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedHashMap;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;

import java.util.Arrays;
import java.util.List;

import org.seldavik.foundationdb.client.runtime.model.people.PeopleEmailsData;
import org.seldavik.foundationdb.server.dto.people.People;
import org.seldavik.foundationdb.server.dto.people.PeopleEmails;
import org.seldavik.foundationdb.server.model.people.PeopleEmailsMapper;
import org.seldavik.foundationdb.server.resource.AbstractRESTResource;
import org.seldavik.persistence.model.RDBMSQuery;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * REST endpoint for Person Emails as well as top level Email Addresses.
 *
 */
@RequestScoped
@Path("/people")
@Authenticated
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class PeopleEmailsResource extends AbstractRESTResource {
    public static final Logger LOGGER = LoggerFactory.getLogger(PeopleEmailsResource.class);

    /**
     * Converts between PeopleEmails entities and the client model; PUT uses it in both directions.
     */
    @Inject
    PeopleEmailsMapper emailMapper;

    // Top level Emails
    @GET
    @Path("emails")
    @RolesAllowed("fdb_read_people")
    public Response emailsRoot() {
        // No parameters are given, so every email the wrapper and filter allow is listed.
        List<PeopleEmails> results = dao
                .get(new RDBMSQuery<>(wrapper, filters.get(PeopleEmails.class), new MultivaluedHashMap<>()));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET People Emails: {}", wrapper);
            return Response.noContent().status(Response.Status.NOT_FOUND).build();
        }
        return Response.ok(convert(results, emailMapper)).build();
    }

    // Person Emails
    @GET
    @Path("{personID}/emails")
    @RolesAllowed("fdb_read_people")
    public Response emails(@PathParam("personID") String personID) {
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        // The path's person ID is the only filter, giving all of that person's emails.
        params.add(PERSON_ID.getName(), nonEmpty(PERSON_ID, personID));
        List<PeopleEmails> results = dao
                .get(new RDBMSQuery<>(wrapper, filters.get(PeopleEmails.class), params));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET Person Emails: {}", wrapper);
            return Response.noContent().status(Response.Status.NOT_FOUND).build();
        }
        return Response.ok(convert(results, emailMapper)).build();
    }

    /**
     * The personID path segment is not read; the person and email IDs come from the body.
     */
    @PUT
    @Path("{personID}/emails")
    @RolesAllowed("fdb_write_people")
    public Response putPeopleEmails(@Valid PeopleEmailsData src) {
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        // The email ID object is turned into text with toString for the query parameter.
        params.add(EMAIL_ID.getName(), nonEmpty(EMAIL_ID, src.emailID().toString()));
        params.add(PERSON_ID.getName(), nonEmpty(PERSON_ID, src.personID()));
        PeopleEmails ref;
        try {
            List<PeopleEmails> results = dao
                    .get(new RDBMSQuery<>(wrapper, filters.get(PeopleEmails.class), params));
            // When the lookup does not give exactly one row, the person is fetched as a reference,
            // and a null ID on it means the person is unknown, which gives a 400.
            if (results == null || results.size() != 1) {
                ref = new PeopleEmails();
                PeopleEmails.PeopleEmailsId id = new PeopleEmails.PeopleEmailsId();
                id.setPerson(dao.getReference(src.personID(), People.class));
                id.setEmailID(src.emailID());
                if (id.getPerson().getId() == null) {
                    throw new BadRequestException("Passed person ID must correspond to a valid entry");
                }
                ref.setCompositeID(id);
            } else {
                ref = results.get(0);
            }
        } catch (RuntimeException e) {
            // The BadRequestException above is a RuntimeException too, so it is caught here and
            // rewrapped with the same message; any other runtime failure in the lookup also
            // becomes a 400.
            throw new BadRequestException("Passed person ID must correspond to a valid entry", e);
        }
        ref.setEmail(src.email());
        // The entity stored is built by emailMapper.toDTO from the body and the dao, and the first
        // saved result is mapped back for the response.
        List<PeopleEmails> emails = dao.add(new RDBMSQuery<>(wrapper, filters.get(PeopleEmails.class)),
                Arrays.asList(emailMapper.toDTO(src, dao)));
        if (emails == null || emails.isEmpty()) {
            LOGGER.error("NOT FOUND - PUT Person Email: {}", wrapper);
            return Response.noContent().status(Response.Status.NOT_FOUND).build();
        }
        return Response.ok(emailMapper.toModel(emails.get(0))).build();
    }

    @GET
    @Path("{personID}/emails/{emailID}")
    @RolesAllowed("fdb_read_people")
    public Response email(@PathParam("personID") String personID, @PathParam("emailID") String emailID) {
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        params.add(PERSON_ID.getName(), nonEmpty(PERSON_ID, personID));
        params.add(EMAIL_ID.getName(), nonEmpty(EMAIL_ID, emailID));
        List<PeopleEmails> results = dao
                .get(new RDBMSQuery<>(wrapper, filters.get(PeopleEmails.class), params));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET Person Email: {}", wrapper);
            return Response.noContent().status(Response.Status.NOT_FOUND).build();
        }
        // A 404 is given only when nothing matches; with several matches the first is returned.
        return Response.ok(emailMapper.toModel(results.get(0))).build();
    }

    @DELETE
    @Path("{personID}/emails/{emailID}")
    @RolesAllowed("fdb_delete_people")
    public Response deletePeopleEmails(@PathParam("personID") String personID, @PathParam("emailID") String emailID) {
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        params.add(PERSON_ID.getName(), nonEmpty(PERSON_ID, personID));
        params.add(EMAIL_ID.getName(), nonEmpty(EMAIL_ID, emailID));
        // Returns 200 without looking at what dao.delete removed.
        dao.delete(new RDBMSQuery<>(wrapper, filters.get(PeopleEmails.class), params));
        return Response.ok().build();
    }
}
