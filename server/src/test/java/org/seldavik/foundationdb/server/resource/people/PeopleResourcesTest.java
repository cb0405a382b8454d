/*
 * Exercises each people sub-resource through the injected REST client interfaces rather than raw
 * HTTP. Every test writes a row for asmith, writes one for jdoe and replaces it, then reads it
 * back. It then checks that the per-person list holds only jdoe rows and the all-people list holds
 * both, deletes the jdoe row, and expects a 404. The nested Requests bean counts server requests
 * by path, which lets assertNotFoundAtOnce prove that the 404 took exactly one request.
 */
package org.seldavik.foundationdb.server.resource.people;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.test.junit.QuarkusTest;
import io.vertx.ext.web.Router;

import jakarta.enterprise.event.Observes;
import jakarta.inject.Singleton;
import jakarta.ws.rs.WebApplicationException;

import java.time.ZonedDateTime;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import org.eclipse.microprofile.rest.client.inject.RestClient;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.seldavik.core.service.APIMiddleware.BaseAPIParameters;
import org.seldavik.foundationdb.client.runtime.clients.people.PeopleAddressAPIClient;
import org.seldavik.foundationdb.client.runtime.clients.people.PeopleDocumentAPIClient;
import org.seldavik.foundationdb.client.runtime.clients.people.PeopleEmailsAPIClient;
import org.seldavik.foundationdb.client.runtime.clients.people.PeopleHistoryAPIClient;
import org.seldavik.foundationdb.client.runtime.clients.people.PeopleProjectAPIClient;
import org.seldavik.foundationdb.client.runtime.clients.people.PeopleRelationAPIClient;
import org.seldavik.foundationdb.client.runtime.model.people.PeopleAddressData;
import org.seldavik.foundationdb.client.runtime.model.people.PeopleDocumentData;
import org.seldavik.foundationdb.client.runtime.model.people.PeopleEmailsData;
import org.seldavik.foundationdb.client.runtime.model.people.PeopleHistoryData;
import org.seldavik.foundationdb.client.runtime.model.people.PeopleProjectData;
import org.seldavik.foundationdb.client.runtime.model.people.PeopleRelationData;
import org.seldavik.foundationdb.client.runtime.params.people.PeopleDocumentListParams;
import org.seldavik.foundationdb.client.runtime.params.people.PeopleProjectListParams;
import org.seldavik.foundationdb.client.runtime.params.people.PeopleRelationListParams;

/**
 * Each people resource job, called through the client interface the application injects (with its
 * OIDC token and retries): add, update, read one, list for a person, list all, delete, then not found.
 */
@QuarkusTest
class PeopleResourcesTest {
    /**
     * Passed to every list call, with both paging values null.
     */
    private static final BaseAPIParameters ALL = new BaseAPIParameters(null, null);
    /**
     * The project key used by the project test, both in the client calls and in the path that its
     * not-found check counts.
     */
    private static final String PROJECT = "technology.example";

    @RestClient
    PeopleEmailsAPIClient emails;
    @RestClient
    PeopleAddressAPIClient addresses;
    @RestClient
    PeopleDocumentAPIClient documents;
    @RestClient
    PeopleHistoryAPIClient histories;
    @RestClient
    PeopleProjectAPIClient projects;
    @RestClient
    PeopleRelationAPIClient relations;

    @Test
    void emails() {
        emails.putPersonEmail("asmith", new PeopleEmailsData("asmith", 102, "alex@example.org"));
        emails.putPersonEmail("jdoe", new PeopleEmailsData("jdoe", 101, "old@example.org"));
        PeopleEmailsData updated = new PeopleEmailsData("jdoe", 101, "new@example.org");
        // The PUT returns the stored row. Record equality compares every field, so this shows the
        // new email address is what was kept.
        assertEquals(updated, emails.putPersonEmail("jdoe", updated));
        assertEquals(updated, emails.getPersonEmail("jdoe", "101"));

        assertOnlyFor("jdoe", emails.getPersonEmails("jdoe", ALL).getEntity(), PeopleEmailsData::personID, updated);
        // containsAll rather than equality lets the global list hold other rows, as long as both
        // persons' rows are present.
        assertTrue(emails.getEmails(ALL).getEntity().containsAll(
                List.of(updated, new PeopleEmailsData("asmith", 102, "alex@example.org"))));

        emails.deletePersonEmail("jdoe", "101");
        // The path must be exactly the one the client requests, or the request count read by the
        // helper stays at zero.
        assertNotFoundAtOnce("/people/jdoe/emails/101", () -> emails.getPersonEmail("jdoe", "101"));
    }

    @Test
    void addresses() {
        Date when = date("2024-03-01T10:00:00Z");
        PeopleAddressData other = new PeopleAddressData("asmith", 202, "1 Side St", "", "", "Lyon", "ARA", "69001", "FR", when);
        addresses.putPersonAddress("asmith", other);
        addresses.putPersonAddress("jdoe", new PeopleAddressData("jdoe", 201, "1 Old Rd", "", "", "Ottawa", "ON", "K1A", "CA", when));
        PeopleAddressData updated = new PeopleAddressData("jdoe", 201, "2 New Rd", "Unit 3", "", "Ottawa", "ON", "K1B", "CA", when);
        assertEquals(updated, addresses.putPersonAddress("jdoe", updated));
        assertEquals(updated, addresses.getPersonAddress("jdoe", "201"));

        assertOnlyFor("jdoe", addresses.getPersonAddresses("jdoe", ALL).getEntity(), PeopleAddressData::personID, updated);
        assertTrue(addresses.getAddresses(ALL).getEntity().containsAll(List.of(updated, other)));

        addresses.deletePersonAddress("jdoe", "201");
        assertNotFoundAtOnce("/people/jdoe/addresses/201", () -> addresses.getPersonAddress("jdoe", "201"));
    }

    @Test
    void histories() {
        PeopleHistoryData other = new PeopleHistoryData(302, "asmith", "Alex", "Smyth", "alex@old.example.org");
        histories.putPersonHistory("asmith", other);
        histories.putPersonHistory("jdoe", new PeopleHistoryData(301, "jdoe", "Jane", "Roe", "jane@old.example.org"));
        PeopleHistoryData updated = new PeopleHistoryData(301, "jdoe", "Janet", "Roe", "janet@old.example.org");
        assertEquals(updated, histories.putPersonHistory("jdoe", updated));
        assertEquals(updated, histories.getPersonHistory("jdoe", "301"));

        assertOnlyFor("jdoe", histories.getPersonHistories("jdoe", ALL).getEntity(), PeopleHistoryData::personID, updated);
        assertTrue(histories.getHistories(ALL).getEntity().containsAll(List.of(updated, other)));

        histories.deletePersonHistory("jdoe", "301");
        assertNotFoundAtOnce("/people/jdoe/histories/301", () -> histories.getPersonHistory("jdoe", "301"));
    }

    @Test
    void documents() {
        ZonedDateTime effective = ZonedDateTime.parse("2024-04-01T00:00:00Z");
        List<Byte> bytes = List.of((byte) 1, (byte) 2, (byte) 3);
        documents.putPersonDocument("asmith", document("asmith", effective, bytes, "theirs"));
        documents.putPersonDocument("jdoe", document("jdoe", effective, bytes, "first"));
        PeopleDocumentData saved = documents.putPersonDocument("jdoe", document("jdoe", effective, bytes, "second"));
        assertEquals("second", saved.comments());
        // isEqual compares instants, so the check still passes if the server returns the same
        // moment in another zone.
        assertTrue(effective.isEqual(saved.effectiveDate()));

        // Passing false leaves the blob out of the response; the call below passes true and gets
        // the same three bytes back.
        PeopleDocumentData slim = documents.getPersonDocument("jdoe", "DOC1", false);
        assertEquals("second", slim.comments());
        assertNull(slim.scannedDocumentBLOB());
        assertEquals(bytes, documents.getPersonDocument("jdoe", "DOC1", true).scannedDocumentBLOB());

        List<PeopleDocumentData> mine = documents
                .getPersonDocuments("jdoe", ALL, new PeopleDocumentListParams(null, null)).getEntity();
        // With no item given, only the person is checked. The size check below shows the second
        // PUT replaced the first DOC1 row rather than adding one.
        assertOnlyFor("jdoe", mine, PeopleDocumentData::personID, null);
        assertEquals(1, mine.size());
        // Filters the global list by documentID. The sorted person list must then be exactly
        // asmith and jdoe, one DOC1 row each.
        List<PeopleDocumentData> all = documents.getDocuments(ALL, new PeopleDocumentListParams("DOC1", null)).getEntity();
        assertTrue(all.stream().allMatch(d -> d.documentID().equals("DOC1")));
        assertEquals(List.of("asmith", "jdoe"), all.stream().map(PeopleDocumentData::personID).sorted().toList());

        // Deletes by person, document and the effective date as an ISO instant, the same date that
        // was written.
        documents.deletePersonDocument("jdoe", "DOC1", "2024-04-01T00:00:00Z");
        assertNotFoundAtOnce("/people/jdoe/documents/DOC1", () -> documents.getPersonDocument("jdoe", "DOC1", false));
    }

    @Test
    void projects() {
        Date active = date("2024-05-01T00:00:00Z");
        PeopleProjectData other = new PeopleProjectData(PROJECT, "asmith", "MEM", active, null, false);
        projects.putPersonProject("asmith", other);
        projects.putPersonProject("jdoe", new PeopleProjectData(PROJECT, "jdoe", "CM", active, null, false));
        PeopleProjectData updated = new PeopleProjectData(PROJECT, "jdoe", "CM", active, date("2025-05-01T00:00:00Z"), true);
        assertEquals(updated, projects.putPersonProject("jdoe", updated));
        assertEquals(updated, projects.getPersonProject("jdoe", PROJECT));

        PeopleProjectListParams none = new PeopleProjectListParams(null, null);
        assertOnlyFor("jdoe", projects.getPersonProjects("jdoe", ALL, none).getEntity(), PeopleProjectData::personID, updated);
        // Filtering by project and relation CM returns only the jdoe row, because asmith's row
        // uses MEM.
        assertEquals(List.of(updated),
                projects.getProjects(ALL, new PeopleProjectListParams(PROJECT, "CM")).getEntity());
        assertTrue(projects.getProjects(ALL, none).getEntity().containsAll(List.of(updated, other)));
        // The full form joins each row with its person, project and relation. Jane, Example and
        // Committer are the names those joins are expected to bring back for jdoe's CM row.
        var full = projects.getPersonProjectsFull("jdoe", ALL, none).getEntity();
        assertEquals(1, full.size());
        assertEquals("Jane", full.get(0).person().fname());
        assertEquals("Example", full.get(0).project().name());
        assertEquals("Committer", full.get(0).relation().description());

        projects.deletePersonProject("jdoe", PROJECT);
        assertNotFoundAtOnce("/people/jdoe/projects/" + PROJECT, () -> projects.getPersonProject("jdoe", PROJECT));
    }

    @Test
    void relations() {
        Date entered = date("2024-06-01T00:00:00Z");
        PeopleRelationData other = new PeopleRelationData("asmith", "MEM", entered, "DOC1");
        relations.putPersonRelation("asmith", other);
        relations.putPersonRelation("jdoe", new PeopleRelationData("jdoe", "CM", entered, null));
        PeopleRelationData updated = new PeopleRelationData("jdoe", "CM", date("2024-07-01T00:00:00Z"), "DOC1");
        assertEquals(updated, relations.putPersonRelation("jdoe", updated));
        assertEquals(updated, relations.getPersonRelation("jdoe", "CM"));

        PeopleRelationListParams none = new PeopleRelationListParams(null);
        assertOnlyFor("jdoe", relations.getPersonRelations("jdoe", ALL, none).getEntity(), PeopleRelationData::personID, updated);
        // Filtering by relation CM excludes asmith's MEM row, so exactly the updated jdoe row
        // remains.
        assertEquals(List.of(updated), relations.getRelations(ALL, new PeopleRelationListParams("CM")).getEntity());
        assertTrue(relations.getRelations(ALL, none).getEntity().containsAll(List.of(updated, other)));
        var full = relations.getPersonRelationsFull("jdoe", ALL, none).getEntity();
        assertEquals(1, full.size());
        assertEquals("Jane", full.get(0).person().fname());
        assertEquals("Committer", full.get(0).relation().description());

        relations.deletePersonRelation("jdoe", "CM");
        assertNotFoundAtOnce("/people/jdoe/relations/CM", () -> relations.getPersonRelation("jdoe", "CM"));
    }

    /**
     * Builds a DOC1 version 1.0 document whose three dates come from effective, the last one five
     * years later. The byte count is taken from the list, so it is 3 in these tests, and only
     * person and comments vary between calls.
     */
    private static PeopleDocumentData document(String person, ZonedDateTime effective, List<Byte> bytes, String comments) {
        return new PeopleDocumentData(person, "DOC1", 1.0, effective, effective, effective.plusYears(5), bytes,
                "application/pdf", bytes.size(), "agreement.pdf", comments);
    }

    private static Date date(String text) {
        // Parses ISO text with a zone and converts it through its instant. For example,
        // 2024-03-01T10:00:00Z becomes that exact moment whatever the JVM's default zone is.
        return Date.from(ZonedDateTime.parse(text).toInstant());
    }

    /** The list holds the item (when given) and nothing of another person. */
    private static <T> void assertOnlyFor(String person, List<T> list, Function<T, String> personOf, T item) {
        // allMatch passes on an empty list, so when an item is given it is the contains check
        // below that proves the list is not empty.
        assertTrue(list.stream().allMatch(i -> person.equals(personOf.apply(i))), () -> "not only " + person + ": " + list);
        if (item != null) {
            assertTrue(list.contains(item), () -> item + " not in " + list);
        }
    }

    /** The call fails with 404 after a single request: the client's retries stop on a 404. */
    private static void assertNotFoundAtOnce(String path, Executable call) {
        // Counts are cumulative across the run, so only the difference is checked. For example, a
        // count of 2 before and 3 after gives the required 1.
        int before = Requests.count(path);
        WebApplicationException e = assertThrows(WebApplicationException.class, call);
        assertEquals(404, e.getResponse().getStatus());
        // A difference above 1 would mean the client sent more than one request for the 404.
        assertEquals(1, Requests.count(path) - before, () -> "requests to " + path);
    }

    /** Counts the requests the server receives, by path. */
    @Singleton
    static class Requests {
        /**
         * Static so the static count method can read it without the bean. ConcurrentHashMap
         * because route handlers may run on several threads at once.
         */
        private static final Map<String, Integer> BY_PATH = new ConcurrentHashMap<>();

        /**
         * Observing the Router at startup installs the counting handler before any test request is
         * served.
         */
        void onStart(@Observes Router router) {
            // route() with no path matches every request, and order Integer.MIN_VALUE puts it
            // ahead of the other routes. Requests are therefore counted even when a later handler
            // refuses them.
            router.route().order(Integer.MIN_VALUE).handler(rc -> {
                // merge starts a new path at 1 and adds 1 on each later request.
                BY_PATH.merge(rc.request().path(), 1, Integer::sum);
                // Passes the request on so it is still served normally.
                rc.next();
            });
        }

        static int count(String path) {
            return BY_PATH.getOrDefault(path, 0);
        }
    }
}
