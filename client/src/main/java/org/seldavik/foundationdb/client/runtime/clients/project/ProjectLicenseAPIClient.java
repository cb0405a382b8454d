/*
 * Declares a MicroProfile REST client for licenses held by projects, bound to the fdndb-api base
 * URL, with OIDC tokens added by the client filter. The list calls take only the shared base
 * parameters and return the whole RestResponse. Single-license calls address
 * /projects/{projectID}/licenses/{licenseID} and return the decoded body.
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
import org.seldavik.foundationdb.client.runtime.model.project.ProjectLicenseData;
import org.jboss.resteasy.reactive.RestResponse;

@Path("/projects")
@ApplicationScoped
@OidcClientFilter
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@RegisterRestClient(configKey = "fdndb-api")
public interface ProjectLicenseAPIClient {

    /**
     * Lists /projects/licenses over all projects; unlike the document client, it has no
     * license-specific filter group.
     */
    @GET
    @Path("licenses")
    @Retry(maxRetries = 3)
    RestResponse<List<ProjectLicenseData>> getLicenses(@BeanParam BaseAPIParameters baseParams);

    @GET
    @Path("{projectID}/licenses")
    @Retry(maxRetries = 3)
    RestResponse<List<ProjectLicenseData>> getProjectLicenses(@PathParam("projectID") String projectID,
            @BeanParam BaseAPIParameters baseParams);

    /**
     * Sends item as JSON to one project's license collection and returns the server's reply, with
     * up to three retries on failure.
     */
    @PUT
    @Path("{projectID}/licenses")
    @Retry(maxRetries = 3)
    ProjectLicenseData putProjectLicense(@PathParam("projectID") String projectID, ProjectLicenseData item);

    @GET
    @Path("{projectID}/licenses/{licenseID}")
    @Retry(abortOn = NotFoundException.class, maxRetries = 3)
    ProjectLicenseData getProjectLicense(@PathParam("projectID") String projectID,
            @PathParam("licenseID") String licenseID);

    /**
     * NotFoundException is raised to the caller without retrying, while other errors are retried
     * up to three times.
     */
    @DELETE
    @Path("{projectID}/licenses/{licenseID}")
    @Retry(abortOn = NotFoundException.class, maxRetries = 3)
    void deleteProjectLicense(@PathParam("projectID") String projectID, @PathParam("licenseID") String licenseID);
}
