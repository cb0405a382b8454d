/*
 * Runs a fixed script of REST calls given three command-line arguments. run checks and parses the
 * arguments, derives the values the calls share (two forms of the current time, an email, a
 * history id, paging parameters), then hands each client call to call as a Supplier, grouped by
 * people, projects and organizations. For each item the put comes before its get and list, which
 * ask for the same key the put used. call prints one line per call and counts failures in a field
 * that run turns into the exit code after the last call; describe turns an exception into the
 * printed error text.
 */
package org.seldavik.foundationdb.example;

import io.quarkus.runtime.QuarkusApplication;
import io.quarkus.runtime.annotations.QuarkusMain;

import jakarta.inject.Inject;
import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.Response;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.microprofile.rest.client.inject.RestClient;
import org.jboss.resteasy.reactive.RestResponse;
import org.seldavik.core.service.APIMiddleware.BaseAPIParameters;
import org.seldavik.foundationdb.client.runtime.clients.organization.OrganizationRelationAPIClient;
import org.seldavik.foundationdb.client.runtime.clients.organization.OrganizationTransactionAPIClient;
import org.seldavik.foundationdb.client.runtime.clients.people.PeopleAPIClient;
import org.seldavik.foundationdb.client.runtime.clients.people.PeopleAddressAPIClient;
import org.seldavik.foundationdb.client.runtime.clients.people.PeopleDocumentAPIClient;
import org.seldavik.foundationdb.client.runtime.clients.people.PeopleEmailsAPIClient;
import org.seldavik.foundationdb.client.runtime.clients.people.PeopleHistoryAPIClient;
import org.seldavik.foundationdb.client.runtime.clients.people.PeopleProjectAPIClient;
import org.seldavik.foundationdb.client.runtime.clients.people.PeopleRelationAPIClient;
import org.seldavik.foundationdb.client.runtime.clients.people.PeopleTransactionAPIClient;
import org.seldavik.foundationdb.client.runtime.clients.project.ProjectAPIClient;
import org.seldavik.foundationdb.client.runtime.clients.project.ProjectDocumentAPIClient;
import org.seldavik.foundationdb.client.runtime.clients.project.ProjectLicenseAPIClient;
import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationRelationData;
import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationTransactionData;
import org.seldavik.foundationdb.client.runtime.model.people.PeopleAddressDataBuilder;
import org.seldavik.foundationdb.client.runtime.model.people.PeopleDataBuilder;
import org.seldavik.foundationdb.client.runtime.model.people.PeopleDocumentData;
import org.seldavik.foundationdb.client.runtime.model.people.PeopleEmailsData;
import org.seldavik.foundationdb.client.runtime.model.people.PeopleHistoryData;
import org.seldavik.foundationdb.client.runtime.model.people.PeopleProjectData;
import org.seldavik.foundationdb.client.runtime.model.people.PeopleRelationData;
import org.seldavik.foundationdb.client.runtime.model.people.PeopleTransactionData;
import org.seldavik.foundationdb.client.runtime.model.project.ProjectDataBuilder;
import org.seldavik.foundationdb.client.runtime.model.project.ProjectDocumentData;
import org.seldavik.foundationdb.client.runtime.model.project.ProjectLicenseData;
import org.seldavik.foundationdb.client.runtime.params.people.PeopleDocumentListParams;
import org.seldavik.foundationdb.client.runtime.params.people.PeopleListParams;
import org.seldavik.foundationdb.client.runtime.params.people.PeopleProjectListParams;
import org.seldavik.foundationdb.client.runtime.params.people.PeopleRelationListParams;
import org.seldavik.foundationdb.client.runtime.params.project.ProjectDocumentListParams;
import org.seldavik.foundationdb.client.runtime.params.project.ProjectListParams;

/**
 * Example use of the client library: for a person, an organization and a project, each of the
 * thirteen clients puts one item, reads it back and reads the list it belongs to. Every answer is
 * printed on one line; a failed call prints its error and the run goes on. Exit code 0 when every
 * call succeeded, 1 otherwise.
 */
@QuarkusMain
public class FoundationDBExample implements QuarkusApplication {

    /** The system document and relation that the README's SQL inserts. */
    static final String DOCUMENT = "DOC1";
    /**
     * Sent as the version of every person and project document, alongside DOCUMENT as the document
     * ID.
     */
    static final double DOCUMENT_VERSION = 1.0;
    /**
     * Reused as the relation of the person project, person relation, organization relation and
     * organization transaction, so changing it changes all four.
     */
    static final String RELATION = "MEM";

    /**
     * Each client field is injected by the container before run is called; run uses each one for a
     * put, a get and a list.
     */
    @Inject
    @RestClient
    PeopleAPIClient people;
    @Inject
    @RestClient
    PeopleAddressAPIClient addresses;
    @Inject
    @RestClient
    PeopleDocumentAPIClient personDocuments;
    @Inject
    @RestClient
    PeopleEmailsAPIClient emails;
    @Inject
    @RestClient
    PeopleHistoryAPIClient histories;
    @Inject
    @RestClient
    PeopleProjectAPIClient personProjects;
    @Inject
    @RestClient
    PeopleRelationAPIClient personRelations;
    @Inject
    @RestClient
    PeopleTransactionAPIClient personTransactions;
    @Inject
    @RestClient
    ProjectAPIClient projects;
    @Inject
    @RestClient
    ProjectDocumentAPIClient projectDocuments;
    @Inject
    @RestClient
    ProjectLicenseAPIClient licenses;
    @Inject
    @RestClient
    OrganizationRelationAPIClient organizationRelations;
    @Inject
    @RestClient
    OrganizationTransactionAPIClient organizationTransactions;

    /**
     * Raised by call for each call that throws and read only once, at the end of run, so it covers
     * the whole script.
     */
    private int failures;

    @Override
    public int run(String... args) {
        // Exit code 2 keeps a usage error apart from failed calls (1). The pattern allows an
        // optional minus sign and digits only: "-7" passes, "7a" or "7.0" is refused before
        // parseInt sees it.
        if (args.length != 3 || !args[1].matches("-?\\d+")) {
            System.err.println("Usage: PERSON_ID ORGANIZATION_ID(int) PROJECT_ID");
            return 2;
        }
        String personID = args[0];
        int organizationID = Integer.parseInt(args[1]);
        // The organization goes in the path as typed and in the body as a number: for "042" the
        // path gets "042" and the records get 42.
        String organization = args[1];
        String projectID = args[2];
        // Both times drop sub-second parts; now fills the Date fields and zonedNow, taken in UTC,
        // fills the ZonedDateTime fields.
        Date now = Date.from(Instant.now().truncatedTo(ChronoUnit.SECONDS));
        ZonedDateTime zonedNow = ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS);
        String email = personID + "@example.org";
        // Passed to every list call, with both of its arguments null.
        BaseAPIParameters allPages = new BaseAPIParameters(null, null);

        // People
        call("PeopleAPIClient.putPerson", () -> people.putPerson(PeopleDataBuilder.builder()
                .personID(personID).fname("Example").lname("Person").type("XX").email(email).build()));
        // Reads back the person just put; if the put failed this usually fails too, and each
        // failure is counted on its own.
        call("PeopleAPIClient.getPerson", () -> people.getPerson(personID));
        call("PeopleAPIClient.getPeople", () -> people.getPeople(allPages, new PeopleListParams(null)));

        call("PeopleAddressAPIClient.putPersonAddress", () -> addresses.putPersonAddress(personID,
                PeopleAddressDataBuilder.builder().personID(personID).addressID(1).address1("1 Example Street")
                        .address2("").address3("").city("Ottawa").provStateRegion("ON").postalCode("K1A 0A1")
                        .cCode("CA").timestamp(now).build()));
        // The key "1" is addressID 1 from the put, given as text for the path.
        call("PeopleAddressAPIClient.getPersonAddress", () -> addresses.getPersonAddress(personID, "1"));
        call("PeopleAddressAPIClient.getPersonAddresses", () -> addresses.getPersonAddresses(personID, allPages));

        call("PeopleDocumentAPIClient.putPersonDocument", () -> personDocuments.putPersonDocument(personID,
                new PeopleDocumentData(personID, DOCUMENT, DOCUMENT_VERSION, zonedNow, zonedNow, null, null, null,
                        null, null, "Example document")));
        call("PeopleDocumentAPIClient.getPersonDocument",
                () -> personDocuments.getPersonDocument(personID, DOCUMENT, false));
        call("PeopleDocumentAPIClient.getPersonDocuments", () -> personDocuments.getPersonDocuments(personID,
                allPages, new PeopleDocumentListParams(null, null)));

        call("PeopleEmailsAPIClient.putPersonEmail",
                () -> emails.putPersonEmail(personID, new PeopleEmailsData(personID, 1, email)));
        call("PeopleEmailsAPIClient.getPersonEmail", () -> emails.getPersonEmail(personID, "1"));
        call("PeopleEmailsAPIClient.getPersonEmails", () -> emails.getPersonEmails(personID, allPages));

        // History ids are shared by all people, and a stored history keeps its person: one id per person
        int historyID = personID.hashCode() & Integer.MAX_VALUE;
        // Clearing the sign bit keeps the id non-negative: a hashCode of -5 (0xFFFFFFFB) becomes
        // 0x7FFFFFFB, which is 2147483643; the same personID always gives the same id.
        call("PeopleHistoryAPIClient.putPersonHistory", () -> histories.putPersonHistory(personID,
                new PeopleHistoryData(historyID, personID, "Example", "Person", email)));
        // The get and the put use the same derived id, turned into its decimal text.
        call("PeopleHistoryAPIClient.getPersonHistory",
                () -> histories.getPersonHistory(personID, Integer.toString(historyID)));
        call("PeopleHistoryAPIClient.getPersonHistories", () -> histories.getPersonHistories(personID, allPages));

        // The inactive date is null, so the relation is sent with no end date.
        call("PeopleProjectAPIClient.putPersonProject", () -> personProjects.putPersonProject(personID,
                new PeopleProjectData(projectID, personID, RELATION, now, null, false)));
        call("PeopleProjectAPIClient.getPersonProject", () -> personProjects.getPersonProject(personID, projectID));
        call("PeopleProjectAPIClient.getPersonProjects", () -> personProjects.getPersonProjects(personID, allPages,
                new PeopleProjectListParams(null, null)));

        call("PeopleRelationAPIClient.putPersonRelation", () -> personRelations.putPersonRelation(personID,
                new PeopleRelationData(personID, RELATION, now, DOCUMENT)));
        call("PeopleRelationAPIClient.getPersonRelation",
                () -> personRelations.getPersonRelation(personID, RELATION));
        call("PeopleRelationAPIClient.getPersonRelations", () -> personRelations.getPersonRelations(personID,
                allPages, new PeopleRelationListParams(null)));

        // Transaction 1 is used again by the organization transaction below, read back there under
        // "1".
        call("PeopleTransactionAPIClient.putPersonTransaction",
                () -> personTransactions.putPersonTransaction(personID, new PeopleTransactionData(personID, 1)));
        call("PeopleTransactionAPIClient.getPersonTransaction",
                () -> personTransactions.getPersonTransaction(personID, "1"));
        call("PeopleTransactionAPIClient.getPersonTransactions",
                () -> personTransactions.getPersonTransactions(personID, allPages));

        // Projects
        call("ProjectAPIClient.putProject", () -> projects.putProject(ProjectDataBuilder.builder()
                .projectID(projectID).name("Example project").level(1).parentProjectID("")
                .description("A project made by the example").dateActive(now).active(true).build()));
        // Asks for the project by the same projectID the put just sent.
        call("ProjectAPIClient.getProject", () -> projects.getProject(projectID));
        call("ProjectAPIClient.getProjects", () -> projects.getProjects(allPages, new ProjectListParams(null)));

        call("ProjectDocumentAPIClient.putProjectDocument", () -> projectDocuments.putProjectDocument(projectID,
                new ProjectDocumentData(projectID, DOCUMENT, DOCUMENT_VERSION, zonedNow, zonedNow, null, null, null,
                        null, null, "Example document")));
        call("ProjectDocumentAPIClient.getProjectDocument",
                () -> projectDocuments.getProjectDocument(projectID, DOCUMENT, false));
        call("ProjectDocumentAPIClient.getProjectDocuments", () -> projectDocuments.getProjectDocuments(projectID,
                allPages, new ProjectDocumentListParams(null, null)));

        call("ProjectLicenseAPIClient.putProjectLicense",
                () -> licenses.putProjectLicense(projectID, new ProjectLicenseData(projectID, "EPL-2.0")));
        call("ProjectLicenseAPIClient.getProjectLicense", () -> licenses.getProjectLicense(projectID, "EPL-2.0"));
        call("ProjectLicenseAPIClient.getProjectLicenses", () -> licenses.getProjectLicenses(projectID, allPages));

        // Organizations
        call("OrganizationRelationAPIClient.putOrganizationRelation", () -> organizationRelations
                .putOrganizationRelation(organization, new OrganizationRelationData(organizationID, RELATION, now)));
        // Asks under the same relation the put used, with the organization as typed.
        call("OrganizationRelationAPIClient.getOrganizationRelation",
                () -> organizationRelations.getOrganizationRelation(organization, RELATION));
        call("OrganizationRelationAPIClient.getOrganizationRelations",
                () -> organizationRelations.getOrganizationRelations(organization, allPages));

        // The organization is sent twice, as the path text and as organizationID inside the
        // record.
        call("OrganizationTransactionAPIClient.putOrganizationTransaction",
                () -> organizationTransactions.putOrganizationTransaction(organization,
                        new OrganizationTransactionData(organizationID, RELATION, 1, DOCUMENT)));
        call("OrganizationTransactionAPIClient.getOrganizationTransactionByTransaction",
                () -> organizationTransactions.getOrganizationTransactionByTransaction(organization, "1"));
        call("OrganizationTransactionAPIClient.getOrganizationTransactions",
                () -> organizationTransactions.getOrganizationTransactions(organization, allPages));

        // One or more counted failures give 1; a clean run gives 0.
        return failures == 0 ? 0 : 1;
    }

    /** Makes one call and prints its answer, a list as its size and items, or its error. */
    private void call(String name, Supplier<?> call) {
        String answer;
        try {
            // The lambda only runs here, inside the try, so an exception thrown by the client is
            // caught below instead of ending run.
            Object result = call.get();
            // A RestResponse is unwrapped to its entity, so the line shows the data rather than
            // the response wrapper.
            if (result instanceof RestResponse<?> response) {
                result = response.getEntity();
            }
            // A list prints its size first, e.g. "2 [a, b]"; anything else, null included, goes
            // through String.valueOf, so a null answer prints "null".
            answer = result instanceof List<?> list ? list.size() + " " + list : String.valueOf(result);
        } catch (RuntimeException e) {
            failures++;
            answer = "FAILED " + describe(e);
        }
        System.out.println(name + ": " + answer);
    }

    /** An HTTP error as its status and body; any other error as its class, message and root cause. */
    private static String describe(RuntimeException e) {
        // The response check keeps a WebApplicationException with no response on the generic path
        // below.
        if (e instanceof WebApplicationException web && web.getResponse() != null) {
            Response response = web.getResponse();
            String body = "";
            try {
                // readEntity can throw, for example when the body has already been read; the catch
                // then leaves the body empty so the status still prints.
                body = response.hasEntity() ? " " + response.readEntity(String.class) : "";
            } catch (RuntimeException unreadable) {
                // the status alone then
            }
            // Collapsing whitespace keeps a multi-line body on one printed line: "a\n  b" becomes
            // "a b".
            return web.getClass().getName() + ": HTTP " + response.getStatus() + body.replaceAll("\\s+", " ");
        }
        Throwable root = e;
        // Walks to the last cause; the self check stops a throwable whose cause is itself from
        // looping forever.
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        String text = e.getClass().getName() + ": " + e.getMessage();
        // Only an exception with a cause gets the suffix, e.g. "(cause: java.io.IOException:
        // refused)" after the wrapper's own class and message.
        if (root != e) {
            text += " (cause: " + root.getClass().getName() + ": " + root.getMessage() + ")";
        }
        // The message may span lines too, so it is collapsed the same way as an HTTP body.
        return text.replaceAll("\\s+", " ");
    }
}
