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
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

import java.util.List;

import org.eclipse.microprofile.faulttolerance.Retry;
import org.eclipse.microprofile.rest.client.inject.RegisterRestClient;
import org.seldavik.core.service.APIMiddleware.BaseAPIParameters;
import org.seldavik.foundationdb.client.runtime.model.people.PeopleDocumentData;
import org.seldavik.foundationdb.client.runtime.params.people.PeopleDocumentListParams;
import org.jboss.resteasy.reactive.RestResponse;

/**
 * Calls the FDNDB person document endpoints through the "fdndb-api" REST client with an OIDC
 * access token, retrying each call up to three more times. Deletion is soft: the effective date is
 * sent as its own path segment.
 */
@OidcClientFilter
@Path("/people")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@ApplicationScoped
@RegisterRestClient(configKey = "fdndb-api")
public interface PeopleDocumentAPIClient {

  /**
   * Base and document-specific parameters are both sent as query values on the request.
   */
  @GET
  @Path("documents")
  @Retry(maxRetries = 3)
  RestResponse<List<PeopleDocumentData>> getDocuments(@BeanParam BaseAPIParameters baseParams,
      @BeanParam PeopleDocumentListParams listParams);

  /**
   * Lists one person's documents, filtered by the same parameters as the list across all people.
   */
  @GET
  @Path("{personID}/documents")
  @Retry(maxRetries = 3)
  RestResponse<List<PeopleDocumentData>> getPersonDocuments(@PathParam("personID") String personID,
      @BeanParam BaseAPIParameters baseParams, @BeanParam PeopleDocumentListParams listParams);

  /**
   * Retried on any failure, not only on errors other than 404.
   */
  @PUT
  @Path("{personID}/documents")
  @Retry(maxRetries = 3)
  PeopleDocumentData putPersonDocument(@PathParam("personID") String personID, PeopleDocumentData document);

  /**
   * Fetch the document from FDNDB.
   *
   * @param personID the ID of the person the document is for.
   * @param documentID the ID for the document, usually used as a file name.
   * @param includeBytes flag to indicate whether to include bytes for downloads.
   * @return the person document received from fdndb.
   */
  @GET
  @Path("{personID}/documents/{documentID}")
  @Retry(abortOn = { NotFoundException.class }, maxRetries = 3)
  PeopleDocumentData getPersonDocument(@PathParam("personID") String personID, @PathParam("documentID") String documentID,
      @QueryParam("include_bytes") boolean includeBytes);

  /**
   * Attempts to soft delete a document, marking it for deletion using the "effectiveDate" path param.
   *
   * @param personID the ID of the person the document is connected to
   * @param documentID the name of the document that is to be deleted
   * @param effectiveDate the date as to which the document should be hidden on.
   */
  @DELETE
  @Path("{personID}/documents/{documentID}/{effectiveDate}")
  @Retry(abortOn = { NotFoundException.class }, maxRetries = 3)
  void deletePersonDocument(@PathParam("personID") String personID, @PathParam("documentID") String documentID,
      @PathParam("effectiveDate") String effectiveDate);
}
