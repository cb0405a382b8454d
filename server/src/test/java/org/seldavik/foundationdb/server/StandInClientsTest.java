/*
 * Quarkus test that drives seven MicroProfile REST clients, each for its own kind of record, and
 * checks that a written value survives a round trip. Each test method builds one record with fixed
 * IDs, writes it, reads it back by key and lists its group. It then hands all four values to
 * assertKept, which compares them through each data class's equals. Because the list check uses
 * contains, other items in a listing do not fail a test.
 */
package org.seldavik.foundationdb.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.test.junit.QuarkusTest;

import java.util.Date;
import java.util.List;

import org.eclipse.microprofile.rest.client.inject.RestClient;
import org.junit.jupiter.api.Test;
import org.seldavik.core.service.APIMiddleware.BaseAPIParameters;
import org.seldavik.foundationdb.client.runtime.clients.organization.OrganizationRelationAPIClient;
import org.seldavik.foundationdb.client.runtime.clients.organization.OrganizationTransactionAPIClient;
import org.seldavik.foundationdb.client.runtime.clients.people.PeopleAPIClient;
import org.seldavik.foundationdb.client.runtime.clients.people.PeopleTransactionAPIClient;
import org.seldavik.foundationdb.client.runtime.clients.project.ProjectAPIClient;
import org.seldavik.foundationdb.client.runtime.clients.project.ProjectDocumentAPIClient;
import org.seldavik.foundationdb.client.runtime.clients.project.ProjectLicenseAPIClient;
import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationRelationData;
import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationTransactionData;
import org.seldavik.foundationdb.client.runtime.model.people.PeopleData;
import org.seldavik.foundationdb.client.runtime.model.people.PeopleTransactionData;
import org.seldavik.foundationdb.client.runtime.model.project.ProjectData;
import org.seldavik.foundationdb.client.runtime.model.project.ProjectDocumentData;
import org.seldavik.foundationdb.client.runtime.model.project.ProjectLicenseData;
import org.seldavik.foundationdb.client.runtime.params.people.PeopleListParams;
import org.seldavik.foundationdb.client.runtime.params.project.ProjectDocumentListParams;
import org.seldavik.foundationdb.client.runtime.params.project.ProjectListParams;

/**
 * The client interfaces whose routes this server lacks, injected as the application injects them
 * (with the OIDC token filter), against the API stand-in: PUT an item, then read it and its list.
 */
@QuarkusTest
class StandInClientsTest {
    /**
     * Both arguments are null, and this one instance is passed to every list call.
     */
    private static final BaseAPIParameters ALL = new BaseAPIParameters(null, null);
    /**
     * A fixed instant keeps the written and read-back dates comparable with equals, which for Date
     * compares milliseconds.
     */
    private static final Date WHEN = new Date(1_704_067_200_000L); // 2024-01-01T00:00:00Z

    @RestClient
    PeopleAPIClient people;
    @RestClient
    PeopleTransactionAPIClient peopleTransactions;
    @RestClient
    ProjectAPIClient projects;
    @RestClient
    ProjectDocumentAPIClient projectDocuments;
    @RestClient
    ProjectLicenseAPIClient projectLicenses;
    @RestClient
    OrganizationRelationAPIClient organizationRelations;
    @RestClient
    OrganizationTransactionAPIClient organizationTransactions;

    @Test
    void people() {
        // The first argument is the ID that getPerson reads back, so the two strings must stay
        // equal.
        PeopleData person = new PeopleData("si-person", "Sam", "Ito", "XX", true, "sam@example.org", null, null, null,
                null, null, false, false, null, WHEN, null, null, null, null);
        // Each list call returns a wrapper, and getEntity() unwraps the List that assertKept
        // searches.
        assertKept(person, people.putPerson(person), people.getPerson("si-person"),
                people.getPeople(ALL, new PeopleListParams(null)).getEntity());
    }

    @Test
    void peopleTransactions() {
        // The transaction number is an int here but a String path value in the read, so 7001 and
        // "7001" must agree.
        PeopleTransactionData item = new PeopleTransactionData("si-person", 7001);
        assertKept(item, peopleTransactions.putPersonTransaction("si-person", item),
                peopleTransactions.getPersonTransaction("si-person", "7001"),
                peopleTransactions.getPersonTransactions("si-person", ALL).getEntity());
    }

    @Test
    void projects() {
        // 1.5f is exactly representable in binary, so the float compares equal after a round trip.
        ProjectData project = new ProjectData("si.project", "Stand-in", 2, "si", "A project", null, null, WHEN, 0, true,
                null, null, 1.5f, false, false);
        assertKept(project, projects.putProject(project), projects.getProject("si.project"),
                projects.getProjects(ALL, new ProjectListParams(null)).getEntity());
    }

    @Test
    void projectDocuments() {
        // The bytes travel as a List<Byte>, whose equals compares element by element, so the
        // content must come back unchanged.
        ProjectDocumentData document = new ProjectDocumentData("si.project", "SIDOC", 1.0, null, null, null,
                List.of((byte) 4, (byte) 2), "text/plain", 2, "si.txt", "kept");
        assertKept(document, projectDocuments.putProjectDocument("si.project", document),
                projectDocuments.getProjectDocument("si.project", "SIDOC", true),
                projectDocuments.getProjectDocuments("si.project", ALL, new ProjectDocumentListParams(null, null))
                        .getEntity());
    }

    @Test
    void projectLicenses() {
        ProjectLicenseData license = new ProjectLicenseData("si.project", "EPL-2.0");
        assertKept(license, projectLicenses.putProjectLicense("si.project", license),
                projectLicenses.getProjectLicense("si.project", "EPL-2.0"),
                projectLicenses.getProjectLicenses("si.project", ALL).getEntity());
    }

    @Test
    void organizationRelations() {
        OrganizationRelationData relation = new OrganizationRelationData(7002, "MEM", WHEN);
        // The organization is an int in the record and a String in each path, so 7002 and "7002"
        // must match.
        assertKept(relation, organizationRelations.putOrganizationRelation("7002", relation),
                organizationRelations.getOrganizationRelation("7002", "MEM"),
                organizationRelations.getOrganizationRelations("7002", ALL).getEntity());
    }

    @Test
    void organizationTransactions() {
        OrganizationTransactionData transaction = new OrganizationTransactionData(7003, "MEM", 7004, "DOC1");
        // The item is read back by transaction number 7004, not by relation code, so that lookup
        // is exercised too.
        assertKept(transaction, organizationTransactions.putOrganizationTransaction("7003", transaction),
                organizationTransactions.getOrganizationTransactionByTransaction("7003", "7004"),
                organizationTransactions.getOrganizationTransactions("7003", ALL).getEntity());
    }

    /** What was PUT comes back from the PUT, from the read of one, and in the list. */
    private static <T> void assertKept(T item, T put, T one, List<T> list) {
        // All requests have already run before this call, left to right as Java evaluates
        // arguments, so the read and the list always follow the PUT.
        assertEquals(item, put);
        assertEquals(item, one);
        // contains uses each element's equals, and the message supplier runs only when the check
        // fails.
        assertTrue(list.contains(item), () -> item + " not in " + list);
    }
}
