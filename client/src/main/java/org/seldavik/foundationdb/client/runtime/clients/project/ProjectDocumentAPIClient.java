/*
 * Declares a MicroProfile REST client for documents attached to projects, using the fdndb-api base
 * URL and the OIDC client filter. Both list calls share ProjectDocumentListParams and return the
 * whole RestResponse. Single-document calls address /projects/{projectID}/documents/{documentID}.
 * Fetching one document also takes an includeBytes flag that is passed through as a query
 * parameter.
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
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

import java.util.List;

import org.eclipse.microprofile.faulttolerance.Retry;
import org.eclipse.microprofile.rest.client.inject.RegisterRestClient;
import org.seldavik.core.service.APIMiddleware.BaseAPIParameters;
import org.seldavik.foundationdb.client.runtime.model.project.ProjectDocumentData;
import org.seldavik.foundationdb.client.runtime.params.project.ProjectDocumentListParams;
import org.jboss.resteasy.reactive.RestResponse;

@Path("/projects")
@ApplicationScoped
@OidcClientFilter
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@RegisterRestClient(configKey = "fdndb-api")
public interface ProjectDocumentAPIClient {

    /**
     * Lists /projects/documents across every project; getProjectDocuments applies the same filters
     * under a single project's path.
     */
    @GET
    @Path("documents")
    @Retry(maxRetries = 3)
    RestResponse<List<ProjectDocumentData>> getDocuments(@BeanParam BaseAPIParameters baseParams,
            @BeanParam ProjectDocumentListParams projectDocumentParams);

    @GET
    @Path("{projectID}/documents")
    @Retry(maxRetries = 3)
    RestResponse<List<ProjectDocumentData>> getProjectDocuments(@PathParam("projectID") String projectID,
            @BeanParam BaseAPIParameters baseParams, @BeanParam ProjectDocumentListParams projectDocumentParams);

    @PUT
    @Path("{projectID}/documents")
    @Retry(maxRetries = 3)
    ProjectDocumentData putProjectDocument(@PathParam("projectID") String projectID, ProjectDocumentData item);

    /**
     * includeBytes is a primitive boolean, so it can never be null and is always sent in the
     * query, as in /projects/p1/documents/d7?includeBytes=false.
     */
    @GET
    @Path("{projectID}/documents/{documentID}")
    @Retry(abortOn = NotFoundException.class, maxRetries = 3)
    ProjectDocumentData getProjectDocument(@PathParam("projectID") String projectID,
            @PathParam("documentID") String documentID, @QueryParam("includeBytes") boolean includeBytes);

    /**
     * Retrying stops on NotFoundException, so deleting a missing document fails after one attempt,
     * while other failures are tried up to four times in all.
     */
    @DELETE
    @Path("{projectID}/documents/{documentID}")
    @Retry(abortOn = NotFoundException.class, maxRetries = 3)
    void deleteProjectDocument(@PathParam("projectID") String projectID,
            @PathParam("documentID") String documentID);
}
