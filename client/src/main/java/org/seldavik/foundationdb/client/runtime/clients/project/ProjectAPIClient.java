/*
 * Declares a MicroProfile REST client for project records under /projects, bound to the fdndb-api
 * base URL, with an OIDC token on each call. The list call filters through ProjectListParams and
 * returns the whole RestResponse. The other calls address the collection root or a single project
 * ID.
 */
package org.seldavik.foundationdb.client.runtime.clients.project;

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
import org.seldavik.foundationdb.client.runtime.model.project.ProjectData;
import org.seldavik.foundationdb.client.runtime.params.project.ProjectListParams;
import org.jboss.resteasy.reactive.RestResponse;

@Path("/projects")
@ApplicationScoped
@OidcClientFilter
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@RegisterRestClient(configKey = "fdndb-api")
public interface ProjectAPIClient {

    @GET
    @Retry(maxRetries = 3)
    RestResponse<List<ProjectData>> getProjects(@BeanParam BaseAPIParameters baseParams,
            @BeanParam ProjectListParams projectParams);

    /**
     * The PUT goes to /projects itself with no ID in the path, so any identifier for the project
     * must travel inside the item body.
     */
    @PUT
    @Retry(maxRetries = 3)
    ProjectData putProject(ProjectData item);

    /**
     * Only NotFoundException ends retrying early; other failures get up to three retries.
     */
    @GET
    @Path("{projectID}")
    @Retry(abortOn = NotFoundException.class, maxRetries = 3)
    ProjectData getProject(@PathParam("projectID") String projectID);

    @DELETE
    @Path("{projectID}")
    @Retry(abortOn = NotFoundException.class, maxRetries = 3)
    void deleteProject(@PathParam("projectID") String projectID);
}
