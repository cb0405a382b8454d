/*
 * REST endpoints under /people link people to projects, with plain and full listings for all
 * people or one person, a single link by person and project, an upsert and a delete. Reads build a
 * parameter map, query the inherited dao through the PeopleProject filter and map entities with
 * projectMapper, or with fullProjectMapper on the /full routes. A link's key has four parts,
 * namely person, project, relation and active date. The write therefore looks up all four before
 * deciding whether to update or create, while single reads and deletes filter by person and
 * project only. A null or empty query result yields 404 with no body.
 */
package org.seldavik.foundationdb.server.resource.people;

import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.ACTIVE_DATE;
import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.PERSON_ID;
import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.PROJECT_ID;
import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.RELATION;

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

import org.seldavik.foundationdb.client.runtime.model.people.PeopleProjectData;
import org.seldavik.foundationdb.server.dto.people.People;
import org.seldavik.foundationdb.server.dto.people.PeopleProject;
import org.seldavik.foundationdb.server.dto.people.PeopleProject.PeopleProjectID;
import org.seldavik.foundationdb.server.dto.project.Project;
import org.seldavik.foundationdb.server.dto.system.SysRelation;
import org.seldavik.foundationdb.server.model.people.FullPeopleProjectMapper;
import org.seldavik.foundationdb.server.model.people.PeopleProjectMapper;
import org.seldavik.foundationdb.server.resource.AbstractRESTResource;
import org.seldavik.persistence.model.RDBMSQuery;
import org.seldavik.utils.helper.DateTimeHelper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@RequestScoped
@Path("/people")
@Authenticated
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class PeopleProjectResource extends AbstractRESTResource {
    public static final Logger LOGGER = LoggerFactory.getLogger(PeopleProjectResource.class);
    /**
     * Maps entities to the basic client model; used by the non-full reads and to answer the PUT.
     */
    @Inject
    PeopleProjectMapper projectMapper;
    /**
     * Maps entities for the /full routes only.
     */
    @Inject
    FullPeopleProjectMapper fullProjectMapper;

    @GET
    @Path("projects")
    @RolesAllowed("fdb_read_people")
    public Response projectsRoot() {
        // An empty parameter map applies no person restriction, so every link the filter admits is
        // returned.
        List<PeopleProject> results = dao.get(
                new RDBMSQuery<>(wrapper, filters.get(PeopleProject.class), new MultivaluedHashMap<>()));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET People Projects: {}", wrapper);
            return Response.noContent().status(Status.NOT_FOUND).build();
        }
        return Response.ok(convert(results, projectMapper)).build();
    }

    @GET
    @Path("projects/full")
    @RolesAllowed({"fdb_read_people", "fdb_read_project", "fdb_read_sys"})
    public Response projectsRootFull() {
        List<PeopleProject> results = dao.get(
                new RDBMSQuery<>(wrapper, filters.get(PeopleProject.class), new MultivaluedHashMap<>()));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET Full People Projects: {}", wrapper);
            return Response.noContent().status(Status.NOT_FOUND).build();
        }
        return Response.ok(convert(results, fullProjectMapper)).build();
    }

    @GET
    @Path("{personID}/projects")
    @RolesAllowed("fdb_read_people")
    public Response projects(@PathParam("personID") String personID) {
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        // The path value goes through nonEmpty before becoming the PERSON_ID parameter; the
        // results are mapped with the basic mapper.
        params.add(PERSON_ID.getName(), nonEmpty(PERSON_ID, personID));
        List<PeopleProject> results = dao.get(new RDBMSQuery<>(wrapper, filters.get(PeopleProject.class), params));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET Person Projects: {}", wrapper);
            return Response.noContent().status(Status.NOT_FOUND).build();
        }
        return Response.ok(convert(results, projectMapper)).build();
    }

    /**
     * Same query as the person listing above, but mapped with fullProjectMapper and open to any
     * one of the three listed roles.
     */
    @GET
    @Path("{personID}/projects/full")
    @RolesAllowed({"fdb_read_people", "fdb_read_project", "fdb_read_sys"})
    public Response projectsFull(@PathParam("personID") String personID) {
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        params.add(PERSON_ID.getName(), nonEmpty(PERSON_ID, personID));
        List<PeopleProject> results = dao.get(new RDBMSQuery<>(wrapper, filters.get(PeopleProject.class), params));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET Full Person Projects: {}", wrapper);
            return Response.noContent().status(Status.NOT_FOUND).build();
        }
        return Response.ok(convert(results, fullProjectMapper)).build();
    }

    /**
     * The personID path segment is not bound; all four key parts come from the validated body.
     */
    @PUT
    @Path("{personID}/projects")
    @RolesAllowed("fdb_write_people")
    public Response putPeopleProject(@Valid PeopleProjectData src) {
        PeopleProject ref;
        // find current value, if not making a new one (all vectors are required to uniquely identify a DB
        // column add)
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        // These body values enter the query without the nonEmpty pass that the GET and DELETE
        // handlers apply. The active date is rendered as an RFC 3339 string so it fits the
        // string-valued parameter map.
        params.add(PERSON_ID.getName(), src.personID());
        params.add(PROJECT_ID.getName(), src.projectID());
        params.add(RELATION.getName(), src.relation());
        params.add(ACTIVE_DATE.getName(), DateTimeHelper.toRFC3339(src.activeDate()));

        List<PeopleProject> results = dao.get(new RDBMSQuery<>(wrapper, filters.get(PeopleProject.class), params));
        // With no match, a new link is built whose composite ID holds references looked up from
        // each body ID. When one or more rows match, the first is reused and only its writable
        // fields change.
        if (results == null || results.isEmpty()) {
            ref = new PeopleProject();
            PeopleProjectID id = new PeopleProjectID();
            id.setActiveDate(src.activeDate());
            id.setPerson(dao.getReference(src.personID(), People.class));
            id.setProject(dao.getReference(src.projectID(), Project.class));
            id.setSysRelation(dao.getReference(src.relation(), SysRelation.class));
            // If any key part's reference is not stored, the request is rejected with 400 before
            // anything is saved.
            if (id.getPerson() == null || id.getProject() == null
                    || id.getSysRelation() == null) {
                throw new BadRequestException(
                        "People project entries require a valid person, project, and relation reference");
            }
            ref.setCompositeID(id);
        } else {
            ref = results.get(0);
        }
        // update values
        ref.setEditBugs(src.editBugs());
        ref.setInactiveDate(src.inactiveDate());

        // save value to DB, and return result
        List<PeopleProject> projects = dao.add(new RDBMSQuery<>(wrapper, filters.get(PeopleProject.class)),
                Arrays.asList(ref));

        // dao.add gets a one-element list; the first returned entity answers the request, and a
        // null or empty result is reported as 404.
        if (projects == null || projects.isEmpty()) {
            LOGGER.error("NOT FOUND - PUT Person Project: {}", wrapper);
            return Response.noContent().status(Status.NOT_FOUND).build();
        }
        return Response.ok(projectMapper.toModel(projects.get(0))).build();
    }

    @GET
    @Path("{personID}/projects/{projectID}")
    @RolesAllowed("fdb_read_people")
    public Response project(@PathParam("personID") String personID, @PathParam("projectID") String projectID) {
        // Relation and active date are not in this query. A person linked to one project under
        // several relations or dates therefore yields several rows, and only the first is
        // returned.
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        params.add(PERSON_ID.getName(), nonEmpty(PERSON_ID, personID));
        params.add(PROJECT_ID.getName(), nonEmpty(PROJECT_ID, projectID));
        List<PeopleProject> results = dao.get(new RDBMSQuery<>(wrapper, filters.get(PeopleProject.class), params));
        if (results == null || results.isEmpty()) {
            LOGGER.error("NOT FOUND - GET Person Project: {}", wrapper);
            return Response.noContent().status(Status.NOT_FOUND).build();
        }
        return Response.ok(projectMapper.toModel(results.get(0))).build();
    }

    @DELETE
    @Path("{personID}/projects/{projectID}")
    @RolesAllowed("fdb_delete_people")
    public Response deletePeopleProject(@PathParam("personID") String personID,
            @PathParam("projectID") String projectID) {
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        params.add(PERSON_ID.getName(), nonEmpty(PERSON_ID, personID));
        params.add(PROJECT_ID.getName(), nonEmpty(PROJECT_ID, projectID));
        // The delete query does not narrow by relation or active date, and the response is 200
        // without checking what, if anything, was removed.
        dao.delete(new RDBMSQuery<>(wrapper, filters.get(PeopleProject.class), params));
        return Response.ok().build();
    }
}
