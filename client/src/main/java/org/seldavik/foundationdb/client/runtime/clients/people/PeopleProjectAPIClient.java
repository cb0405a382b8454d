package org.seldavik.foundationdb.client.runtime.clients.people;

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
import org.seldavik.foundationdb.client.runtime.model.full.FullPeopleProjectData;
import org.seldavik.foundationdb.client.runtime.model.people.PeopleProjectData;
import org.seldavik.foundationdb.client.runtime.params.people.PeopleProjectListParams;
import org.jboss.resteasy.reactive.RestResponse;

/**
 * Manages calls to FDNDB relating to people projects.
 */
@OidcClientFilter
@Path("/people")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@ApplicationScoped
@RegisterRestClient(configKey = "fdndb-api")
public interface PeopleProjectAPIClient {

    /**
     * Fetches projects associated with everyone with set parameters.
     *
     * @param rawParams pagination and common parameters
     * @param rawListParams the people specific parameters
     * @return list of projects associated with everyone
     */
    @GET
    @Path("projects")
    @Retry(maxRetries = 3)
    RestResponse<List<PeopleProjectData>> getProjects(@BeanParam BaseAPIParameters rawParams, @BeanParam PeopleProjectListParams rawListParams);

    /**
     * Fetches full project associated with everyone with set parameters.
     *
     * @param rawParams pagination and common parameters
     * @param rawListParams the people specific parameters
     * @return list of projects associated with everyone
     */
    @GET
    @Path("projects/full")
    @Retry(maxRetries = 3)
    RestResponse<List<FullPeopleProjectData>> getProjectsFull(@BeanParam BaseAPIParameters rawParams, @BeanParam PeopleProjectListParams rawListParams);

    /**
     * Fetches projects associated specific person.
     *
     * @param personID ID of person who's projects are being fetched
     * @param rawParams pagination and common parameters
     * @param rawListParams the people specific parameters
     * @return list of projects associated with person
     */
    @GET
    @Path("{personID}/projects")
    @Retry(maxRetries = 3)
    RestResponse<List<PeopleProjectData>> getPersonProjects(@PathParam("personID") String personID, @BeanParam BaseAPIParameters rawParams,
            @BeanParam PeopleProjectListParams rawListParams);

    /**
     * Fetches full project associated specific person.
     *
     * @param personID ID of person who's projects are being fetched
     * @param rawParams pagination and common parameters
     * @param rawListParams the people specific parameters
     * @return list of projects associated with person
     */
    @GET
    @Path("{personID}/projects/full")
    @Retry(maxRetries = 3)
    RestResponse<List<FullPeopleProjectData>> getPersonProjectsFull(@PathParam("personID") String personID,
            @BeanParam BaseAPIParameters rawParams, @BeanParam PeopleProjectListParams rawListParams);

    /**
     * Puts person project record into person tree.
     *
     * @param personID ID of person who's projects are being modified
     * @param personProject the person project data
     * @return person project data for a person
     */
    @PUT
    @Path("{personID}/projects")
    @Retry(maxRetries = 3)
    PeopleProjectData putPersonProject(@PathParam("personID") String personID, PeopleProjectData personProject);

    /**
     * Fetches a specific project associated for a person.
     *
     * @param personID ID of person who's project is being fetched
     * @param projectID ID of the project being fetched
     * @return a specific project associated for a person
     */
    @GET
    @Path("{personID}/projects/{projectID}")
    @Retry(abortOn = { NotFoundException.class }, maxRetries = 3)
    PeopleProjectData getPersonProject(@PathParam("personID") String personID, @PathParam("projectID") String projectID);

    /**
     * Deletes a specific project associated for a person.
     *
     * @param personID ID of person who's project is being deleted
     * @param projectID ID of the project being deleted
     */
    @DELETE
    @Path("{personID}/projects/{projectID}")
    @Retry(abortOn = { NotFoundException.class }, maxRetries = 3)
    void deletePersonProject(@PathParam("personID") String personID, @PathParam("projectID") String projectID);

}
