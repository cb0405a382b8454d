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
import org.seldavik.foundationdb.client.runtime.model.people.PeopleData;
import org.seldavik.foundationdb.client.runtime.params.people.PeopleListParams;
import org.jboss.resteasy.reactive.RestResponse;

/**
 * Manages calls to FDNDB relating to people.
 */
@OidcClientFilter
@Path("/people")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@ApplicationScoped
@RegisterRestClient(configKey = "fdndb-api")
public interface PeopleAPIClient {

  /**
   * Fetch set of people from FDNDB.
   *
   * @param rawParams the HTTP request pagination and common query parameters
   * @param rawListParams the people specific parameters
   * @return list of people from FDNDB.
   */
  @GET
  @Retry(maxRetries = 3)
  RestResponse<List<PeopleData>> getPeople(@BeanParam BaseAPIParameters rawParams, @BeanParam PeopleListParams rawListParams);

  /**
   * Puts a person profile to FDNDB.
   *
   * @param person the person profile
   * @return the person profile received from FDNDB
   */
  @PUT
  @Retry(maxRetries = 3)
  PeopleData putPerson(PeopleData person);

  /**
   * Fetch a person by id from FDNDB.
   *
   * @param personId the people ID associated with the person.
   * @return the person profile received from FDNDB
   */
  @GET
  @Path("{personID}")
  @Retry(abortOn = { NotFoundException.class }, maxRetries = 3)
  PeopleData getPerson(@PathParam("personID") String personId);

  /**
   * Deletes a person by id from FDNDB.
   *
   * @param personID the people ID associated with the person.
   */
  @DELETE
  @Path("{personID}")
  @Retry(abortOn = { NotFoundException.class }, maxRetries = 3)
  void deletePerson(@PathParam("personID") String personID);

}
