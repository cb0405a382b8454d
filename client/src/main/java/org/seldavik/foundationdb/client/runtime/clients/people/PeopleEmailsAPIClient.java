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
import org.seldavik.foundationdb.client.runtime.model.people.PeopleEmailsData;
import org.jboss.resteasy.reactive.RestResponse;

/**
 * Manages calls to FDNDB relating to people emails.
 */
@OidcClientFilter
@Path("/people")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@ApplicationScoped
@RegisterRestClient(configKey = "fdndb-api")
public interface PeopleEmailsAPIClient {

    /**
     * Gets a list of all emails.
     *
     * @param rawParams an object representation of all parameters sent when
     * @return emails known to FDNDB
     */
    @GET
    @Path("emails")
    @Retry(maxRetries = 3)
    RestResponse<List<PeopleEmailsData>> getEmails(@BeanParam BaseAPIParameters rawParams);

    /**
     * Gets a list of all emails for a person.
     *
     * @param personID ID of person who's emails are being fetched
     * @param rawParams an object representation of all parameters sent when
     * @return emails associated with a person
     */
    @GET
    @Path("{personID}/emails")
    @Retry(maxRetries = 3)
    RestResponse<List<PeopleEmailsData>> getPersonEmails(@PathParam("personID") String personID, @BeanParam BaseAPIParameters rawParams);

    /**
     * Inserts the email data into person tree.
     *
     * @param personID ID of person who's emails are being modified
     * @param email the email data
     * @return email received from FDNDB for a person
     */
    @PUT
    @Path("{personID}/emails")
    @Retry(maxRetries = 3)
    PeopleEmailsData putPersonEmail(@PathParam("personID") String personID, PeopleEmailsData email);

    /**
     * Gets a specific email for a person.
     *
     * @param personID personID of person who's emails are fetched
     * @param emailID ID for the email being fetched
     * @return the email for a person
     */
    @GET
    @Path("{personID}/emails/{emailID}")
    @Retry(abortOn = { NotFoundException.class }, maxRetries = 3)
    PeopleEmailsData getPersonEmail(@PathParam("personID") String personID, @PathParam("emailID") String emailID);

    /**
     * Deletes a specific email for a person.
     *
     * @param personID personID of person who's email is deleted
     * @param emailID ID for the email being deleted
     */
    @DELETE
    @Path("{personID}/emails/{emailID}")
    @Retry(abortOn = { NotFoundException.class }, maxRetries = 3)
    void deletePersonEmail(@PathParam("personID") String personID, @PathParam("emailID") String emailID);

}
