/*
 * REST endpoints under /people list, read, create or update, and delete person history records.
 * Each one turns path values or a request body into a parameter map, runs it through the inherited
 * dao with the PeopleHistory filter, and maps entities back to client models with histMapper.
 * Every read returns 404 with no body when the query yields null or an empty list. The write looks
 * the record up before saving, so an existing record is updated in place rather than added a
 * second time.
 */
package org.seldavik.foundationdb.server.resource.people;

import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.PERSON_ID;
import static org.seldavik.http.namespace.DefaultUrlParameterNames.ID;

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
import jakarta.ws.rs.core.Response.Status;

import java.util.Arrays;
import java.util.List;

import org.seldavik.foundationdb.client.runtime.model.people.PeopleHistoryData;
import org.seldavik.foundationdb.server.dto.people.People;
import org.seldavik.foundationdb.server.dto.people.PeopleHistory;
import org.seldavik.foundationdb.server.model.people.PeopleHistoryMapper;
import org.seldavik.foundationdb.server.resource.AbstractRESTResource;
import org.seldavik.persistence.model.RDBMSQuery;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@RequestScoped
@Path("/people")
@Authenticated
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class PeopleHistoryResource extends AbstractRESTResource {
    public static final Logger LOGGER = LoggerFactory.getLogger(PeopleHistoryResource.class);

    /**
     * Converts PeopleHistory entities to client models, per item through convert for lists and
     * singly through toModel.
     */
    @Inject
    PeopleHistoryMapper histMapper;

    @GET
    @Path("histories")
    @RolesAllowed("fdb_read_people")
    public Response historiesRoot() {
        // An empty parameter map adds no person or history restriction, so every record the
        // PeopleHistory filter admits is returned.
        List<PeopleHistory> results = dao.get(
                new RDBMSQuery<>(wrapper, filters.get(PeopleHistory.class), new MultivaluedHashMap<>()));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET People Histories: {}", wrapper);
            return Response.noContent().status(Status.NOT_FOUND).build();
        }
        return Response.ok(convert(results, histMapper)).build();
    }

    @GET
    @Path("{personID}/histories")
    @RolesAllowed("fdb_read_people")
    public Response histories(@PathParam("personID") String personID) {
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        // The path value is passed through nonEmpty before it becomes the PERSON_ID query
        // parameter, so the listing is narrowed to that one person.
        params.add(PERSON_ID.getName(), nonEmpty(PERSON_ID, personID));
        List<PeopleHistory> results = dao.get(new RDBMSQuery<>(wrapper, filters.get(PeopleHistory.class), params));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET Person Histories: {}", wrapper);
            return Response.noContent().status(Status.NOT_FOUND).build();
        }
        return Response.ok(convert(results, histMapper)).build();
    }

    /**
     * The personID path segment is not bound here; the person comes from the request body, and the
     * existing row is looked up only by the body's historyID.
     */
    @PUT
    @Path("{personID}/histories")
    @RolesAllowed("fdb_write_people")
    public Response putPeopleHistory(@Valid PeopleHistoryData src) {
        PeopleHistory ref;
        // find current value, if not making a new one
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        // historyID is rendered as a decimal string for the string-valued query map, so for
        // example 42 becomes "42".
        params.add(ID.getName(), nonEmpty(ID, Integer.toString(src.historyID())));
        try {
            List<PeopleHistory> results = dao
                    .get(new RDBMSQuery<>(wrapper, filters.get(PeopleHistory.class), params));
            // Only an exact single match is reused; zero matches, or more than one, fall through
            // to building a fresh entity carrying the requested historyID.
            if (results != null && results.size() == 1) {
                ref = results.get(0);
            } else {
                ref = new PeopleHistory();
                ref.setHistoryID(src.historyID());
                // The person reference is resolved from the body's personID; a runtime failure
                // here or in the lookup above is turned into a 400 by the catch below.
                ref.setPerson(dao.getReference(src.personID(), People.class));
            }
        } catch (RuntimeException e) {
            throw new BadRequestException("Passed person ID must correspond to a valid entry", e);
        }
        // update values
        ref.setEmail(src.email());
        // Email and both name fields are overwritten on the reused and on the new entity alike, so
        // a PUT replaces them rather than merging with stored values.
        ref.setFname(src.fname());
        ref.setLname(src.lname());

        // save value to DB, and return result
        List<PeopleHistory> historys = dao.add(new RDBMSQuery<>(wrapper, filters.get(PeopleHistory.class)),
                Arrays.asList(ref));
        // dao.add receives a one-element list, so only the first returned entity is mapped back; a
        // null or empty result is reported as 404.
        if (historys == null || historys.isEmpty()) {
            LOGGER.error("NOT FOUND - PUT Person Histories: {}", wrapper);
            return Response.noContent().status(Status.NOT_FOUND).build();
        }
        return Response.ok(histMapper.toModel(historys.get(0))).build();
    }

    @GET
    @Path("{personID}/histories/{historyID}")
    @RolesAllowed("fdb_read_people")
    public Response history(@PathParam("personID") String personID, @PathParam("historyID") String historyID) {
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        params.add(PERSON_ID.getName(), nonEmpty(PERSON_ID, personID));
        params.add(ID.getName(), nonEmpty(ID, historyID));
        List<PeopleHistory> results = dao.get(new RDBMSQuery<>(wrapper, filters.get(PeopleHistory.class), params));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET Person History: {}", wrapper);
            return Response.noContent().status(Status.NOT_FOUND).build();
        }
        // Person and history ID both narrow the query, and if several rows still come back only
        // the first is returned.
        return Response.ok(histMapper.toModel(results.get(0))).build();
    }

    @DELETE
    @Path("{personID}/histories/{historyID}")
    @RolesAllowed("fdb_delete_people")
    public Response deletePeopleHistory(@PathParam("personID") String personID, @PathParam("historyID") String historyID) {
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        params.add(PERSON_ID.getName(), nonEmpty(PERSON_ID, personID));
        params.add(ID.getName(), nonEmpty(ID, historyID));
        // The outcome of delete is not inspected, so the response is 200 whether or not any row
        // matched.
        dao.delete(new RDBMSQuery<>(wrapper, filters.get(PeopleHistory.class), params));
        return Response.ok().build();
    }
}
