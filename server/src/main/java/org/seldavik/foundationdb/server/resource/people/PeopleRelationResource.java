/*
 * REST endpoints under /people cover a person's relations, with plain and full listings for
 * everyone or one person, a single relation by person and relation ID, a save and a delete. Reads
 * put path values into a parameter map, query the inherited dao with the PeopleRelation filter and
 * map results with relMapper, or with fullMapper on the /full routes. The save does no prior
 * lookup: the body is converted straight to an entity and handed to dao.add. A null or empty
 * result on any read or on the save gives 404 with no body.
 */
package org.seldavik.foundationdb.server.resource.people;

import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.PERSON_ID;
import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.RELATION;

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

import org.seldavik.foundationdb.client.runtime.model.people.PeopleRelationData;
import org.seldavik.foundationdb.server.dto.people.PeopleRelation;
import org.seldavik.foundationdb.server.model.people.FullPeopleRelationMapper;
import org.seldavik.foundationdb.server.model.people.PeopleRelationMapper;
import org.seldavik.foundationdb.server.resource.AbstractRESTResource;
import org.seldavik.persistence.model.RDBMSQuery;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@RequestScoped
@Path("/people")
@Authenticated
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class PeopleRelationResource extends AbstractRESTResource {
    public static final Logger LOGGER = LoggerFactory.getLogger(PeopleRelationResource.class);

    /**
     * Serves both directions: toModel and convert for responses, and toDTO to build the entity
     * saved by the PUT.
     */
    @Inject
    PeopleRelationMapper relMapper;
    /**
     * Used only by the two /full routes.
     */
    @Inject
    FullPeopleRelationMapper fullMapper;

    @GET
    @Path("relations")
    @RolesAllowed("fdb_read_people")
    public Response relationsRoot() {
        // An empty parameter map applies no person restriction, so all relations the filter admits
        // are listed.
        List<PeopleRelation> results = dao.get(
                new RDBMSQuery<>(wrapper, filters.get(PeopleRelation.class), new MultivaluedHashMap<>()));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET People Relations: {}", wrapper);
            return Response.noContent().status(Status.NOT_FOUND).build();
        }
        return Response.ok(convert(results, relMapper)).build();
    }

    /**
     * A caller holding either fdb_read_people or fdb_read_sys is admitted, since any one listed
     * role is enough.
     */
    @GET
    @Path("relations/full")
    @RolesAllowed({"fdb_read_people", "fdb_read_sys"})
    public Response relationsFull() {
        List<PeopleRelation> results = dao.get(
                new RDBMSQuery<>(wrapper, filters.get(PeopleRelation.class), new MultivaluedHashMap<>()));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET Full People Relations: {}", wrapper);
            return Response.noContent().status(Status.NOT_FOUND).build();
        }
        return Response.ok(convert(results, fullMapper)).build();
    }

    @GET
    @Path("{personID}/relations")
    @RolesAllowed("fdb_read_people")
    public Response relations(@PathParam("personID") String personID) {
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        // The path value is passed through nonEmpty before it becomes the PERSON_ID parameter that
        // narrows the listing to one person.
        params.add(PERSON_ID.getName(), nonEmpty(PERSON_ID, personID));
        List<PeopleRelation> results = dao.get(new RDBMSQuery<>(wrapper, filters.get(PeopleRelation.class), params));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET Person Relations: {}", wrapper);
            return Response.noContent().status(Status.NOT_FOUND).build();
        }
        return Response.ok(convert(results, relMapper)).build();
    }

    @GET
    @Path("{personID}/relations/full")
    @RolesAllowed({"fdb_read_people", "fdb_read_sys"})
    public Response fullRelations(@PathParam("personID") String personID) {
        // Same person filter as the plain listing, but the rows are mapped with fullMapper.
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        params.add(PERSON_ID.getName(), nonEmpty(PERSON_ID, personID));
        List<PeopleRelation> results = dao.get(new RDBMSQuery<>(wrapper, filters.get(PeopleRelation.class), params));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET Full Person Relations: {}", wrapper);
            return Response.noContent().status(Status.NOT_FOUND).build();
        }
        return Response.ok(convert(results, fullMapper)).build();
    }

    /**
     * The personID path segment is not bound; everything saved comes from the validated body.
     */
    @PUT
    @Path("{personID}/relations")
    @RolesAllowed("fdb_write_people")
    public Response putPeopleRelation(@Valid PeopleRelationData src) {
        // relMapper.toDTO receives the dao along with the body, and its entity is handed to
        // dao.add as a one-element list with no existing-row lookup beforehand.
        List<PeopleRelation> relations = dao.add(new RDBMSQuery<>(wrapper, filters.get(PeopleRelation.class)),
            Arrays.asList(relMapper.toDTO(src, dao)));
        // Only the first returned entity is mapped back; a null or empty result from add is
        // reported as 404.
        if (relations == null || relations.isEmpty()) {
            LOGGER.error("NOT FOUND - PUT Person Relation: {}", wrapper);
            return Response.noContent().status(Status.NOT_FOUND).build();
        }
        return Response.ok(relMapper.toModel(relations.get(0))).build();
    }

    @GET
    @Path("{personID}/relations/{relationID}")
    @RolesAllowed("fdb_read_people")
    public Response relation(@PathParam("personID") String personID, @PathParam("relationID") String relationID) {
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        params.add(PERSON_ID.getName(), nonEmpty(PERSON_ID, personID));
        // The relationID path segment is queried under the RELATION parameter name, alongside the
        // person filter.
        params.add(RELATION.getName(), nonEmpty(RELATION, relationID));
        List<PeopleRelation> results = dao.get(new RDBMSQuery<>(wrapper, filters.get(PeopleRelation.class), params));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET Person Relation: {}", wrapper);
            return Response.noContent().status(Status.NOT_FOUND).build();
        }
        // If more than one row matches, only the first is returned.
        return Response.ok(relMapper.toModel(results.get(0))).build();
    }

    @DELETE
    @Path("{personID}/relations/{relationID}")
    @RolesAllowed("fdb_delete_people")
    public Response deletePeopleRelation(@PathParam("personID") String personID, @PathParam("relationID") String relationID) {
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        params.add(PERSON_ID.getName(), nonEmpty(PERSON_ID, personID));
        params.add(RELATION.getName(), nonEmpty(RELATION, relationID));
        // delete the given entities
        dao.delete(new RDBMSQuery<>(wrapper, filters.get(PeopleRelation.class), params));
        // The outcome of delete is not inspected, so the response is 200 whether or not any
        // relation matched.
        return Response.ok().build();
    }
}
