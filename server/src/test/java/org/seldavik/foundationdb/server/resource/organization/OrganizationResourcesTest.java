/*
 * Drives the four /organizations sub-resources over HTTP, with @TestSecurity granting every read,
 * write and delete role so no token is needed. Each CRUD test follows one path: a PUT that creates
 * a row, a second PUT with the same key that replaces it, and a PUT for organization 2. Then come
 * single, full and list reads, and finally a DELETE followed by a 404. The last test checks that
 * document references are validated and that empty lists give 404.
 */
package org.seldavik.foundationdb.server.resource.organization;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.everyItem;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.is;
import static org.hamcrest.Matchers.nullValue;
import static org.hamcrest.Matchers.startsWith;

import io.quarkus.test.junit.QuarkusTest;
import io.quarkus.test.security.TestSecurity;
import io.restassured.http.ContentType;
import io.restassured.response.ValidatableResponse;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The /organizations resources against the sample rows (organizations 1 and 2, people jdoe and
 * asmith, relations MEM and CM, system document DOC1 1.0, dues 1). Each test owns its own rows.
 */
@QuarkusTest
@TestSecurity(user = "tester", roles = {
        "fdb_read_organization", "fdb_write_organization", "fdb_delete_organization",
        "fdb_read_organization_documents", "fdb_write_organization_documents", "fdb_delete_organization_documents",
        "fdb_read_organization_employment", "fdb_write_organization_employment", "fdb_delete_organization_employment" })
class OrganizationResourcesTest {

    // Sends the map as a JSON body. The same PUT both inserts and updates, so a second call with
    // the same key replaces the row.
    private static ValidatableResponse put(String path, Map<String, Object> body) {
        return given().contentType(ContentType.JSON).body(body).when().put(path).then();
    }

    private static ValidatableResponse get(String path) {
        return given().when().get(path).then();
    }

    @Test
    void contactsAreAddedUpdatedListedAndDeleted() {
        put("/organizations/1/contacts", Map.of("organizationID", 1, "personID", "jdoe", "relation", "CM",
                "documentID", "D-C", "title", "Chair")).statusCode(200).body("title", is("Chair"));
        // Same organization, person and relation as above, with a new title. The single read below
        // must return a list holding only "Lead", which shows this PUT replaced the row rather
        // than adding a second one.
        put("/organizations/1/contacts", Map.of("organizationID", 1, "personID", "jdoe", "relation", "CM",
                "documentID", "D-C", "title", "Lead")).statusCode(200).body("title", is("Lead"));
        // Gives the all-organizations list a row outside organization 1. The hasItem(2) check
        // needs it, and the everyItem(is(1)) check on organization 1 must not see it.
        put("/organizations/2/contacts", Map.of("organizationID", 2, "personID", "jdoe", "relation", "CM",
                "documentID", "D-C")).statusCode(200);

        get("/organizations/1/contacts/jdoe").statusCode(200).body("title", contains("Lead"));
        get("/organizations/1/contacts/jdoe/full").statusCode(200)
                .body("[0].person.fname", is("Jane"), "[0].organization.name1", is("Example Corp"),
                        "[0].sysRelation.description", is("Committer"));
        get("/organizations/1/contacts").statusCode(200).body("organizationID", everyItem(is(1)));
        get("/organizations/contacts").statusCode(200).body("organizationID", hasItem(2));

        // The delete names organization, person and relation. The 404 after it shows jdoe had no
        // other contact in organization 1.
        given().when().delete("/organizations/1/contacts/jdoe/CM").then().statusCode(200);
        get("/organizations/1/contacts/jdoe").statusCode(404);
    }

    @Test
    void documentsAreAddedUpdatedListedAndDeleted() {
        // The blob is sent as a JSON number array, with scannedDocumentBytes holding its length of
        // 3. The reads below expect that length back on every read, but the blob itself only when
        // includeBytes=true.
        Map<String, Object> doc = Map.of("organizationID", 1, "documentID", "DOC1", "version", 1.0,
                "comments", "first", "scannedDocumentBLOB", new int[] { 1, 2, 3 }, "scannedDocumentBytes", 3);
        put("/organizations/1/documents", doc).statusCode(200).body("comments", is("first"));
        // Map.of gives an immutable map, so the update is made on a HashMap copy that changes only
        // comments.
        Map<String, Object> updated = new HashMap<>(doc);
        updated.put("comments", "second");
        put("/organizations/1/documents", updated).statusCode(200).body("comments", is("second"));
        // Organization 2 gets the same DOC1 1.0 without a blob, so the all-organizations document
        // list has a row outside organization 1.
        put("/organizations/2/documents", Map.of("organizationID", 2, "documentID", "DOC1", "version", 1.0))
                .statusCode(200);

        get("/organizations/1/documents/DOC1").statusCode(200)
                .body("comments", is("second"), "scannedDocumentBytes", is(3), "scannedDocumentBLOB", nullValue());
        get("/organizations/1/documents/DOC1?includeBytes=true").statusCode(200)
                .body("scannedDocumentBLOB", contains(1, 2, 3));
        get("/organizations/1/documents/DOC1/full").statusCode(200)
                .body("organization.name1", is("Example Corp"), "scannedDocumentBLOB", nullValue());
        get("/organizations/1/documents/full?includeBytes=true").statusCode(200)
                .body("scannedDocumentBLOB", contains(contains(1, 2, 3)));
        get("/organizations/1/documents").statusCode(200).body("organizationID", everyItem(is(1)));
        get("/organizations/documents").statusCode(200).body("organizationID", hasItem(2));

        // Documents are deleted by organization and document ID only; no version appears in the
        // path.
        given().when().delete("/organizations/1/documents/DOC1").then().statusCode(200);
        get("/organizations/1/documents/DOC1").statusCode(404);
    }

    @Test
    void employmentHistoriesAreAddedUpdatedListedAndDeleted() {
        // startsWith is used for the dates because the response may add a time part after the
        // yyyy-MM-dd value that was sent.
        put("/organizations/1/employment_histories", Map.of("organizationID", 1, "personID", "asmith",
                "effectiveDate", "2021-03-01", "expirationDate", "2022-01-01")).statusCode(200);
        // Same organization, person and effective date, with a later expiry. Both the response and
        // the read below must show 2023-01-01, so the row was replaced and not duplicated.
        put("/organizations/1/employment_histories", Map.of("organizationID", 1, "personID", "asmith",
                "effectiveDate", "2021-03-01", "expirationDate", "2023-01-01")).statusCode(200)
                .body("expirationDate", startsWith("2023-01-01"));
        put("/organizations/2/employment_histories", Map.of("organizationID", 2, "personID", "asmith",
                "effectiveDate", "2021-03-01")).statusCode(200);

        get("/organizations/1/employment_histories/asmith").statusCode(200)
                .body("effectiveDate", startsWith("2021-03-01"), "expirationDate", startsWith("2023-01-01"));
        get("/organizations/1/employment_histories/asmith/full").statusCode(200)
                .body("person.lname", is("Smith"), "organization.organizationID", is(1));
        get("/organizations/1/employment_histories").statusCode(200).body("organizationID", everyItem(is(1)));
        get("/organizations/1/employment_histories/full").statusCode(200)
                .body("organization.organizationID", everyItem(is(1)));
        get("/organizations/employment_histories").statusCode(200).body("organizationID", hasItem(2));

        // The effective date is the last path segment of the delete, in the same yyyy-MM-dd form
        // that was written.
        given().when().delete("/organizations/1/employment_histories/asmith/2021-03-01").then().statusCode(200);
        get("/organizations/1/employment_histories/asmith").statusCode(404);
    }

    @Test
    void membershipsAreAddedUpdatedListedAndDeleted() {
        // duesTier 1 points to the dues row whose duesAmount the full read below expects to be
        // 500. The second PUT then changes only comments, from c1 to c2.
        put("/organizations/1/memberships", Map.of("organizationID", 1, "relation", "MEM", "issuesPending", false,
                "duesTier", 1, "comments", "c1", "expiryDate", "2030-06-30")).statusCode(200);
        put("/organizations/1/memberships", Map.of("organizationID", 1, "relation", "MEM", "issuesPending", false,
                "duesTier", 1, "comments", "c2", "expiryDate", "2030-06-30")).statusCode(200)
                .body("comments", is("c2"));
        // A membership for organization 2 so the all-organizations list holds a row outside
        // organization 1.
        put("/organizations/2/memberships", Map.of("organizationID", 2, "relation", "MEM", "issuesPending", false,
                "duesTier", 1)).statusCode(200);

        get("/organizations/1/memberships/MEM").statusCode(200)
                .body("comments", is("c2"), "duesTier", is(1), "expiryDate", startsWith("2030-06-30"));
        get("/organizations/1/memberships/MEM/full").statusCode(200)
                .body("relation.description", is("Member"), "dues.duesAmount", is(500));
        get("/organizations/1/memberships").statusCode(200).body("organizationID", everyItem(is(1)));
        get("/organizations/1/memberships/full").statusCode(200)
                .body("organization.organizationID", everyItem(is(1)));
        get("/organizations/memberships").statusCode(200).body("organizationID", hasItem(2));

        // Memberships are deleted by organization and relation alone.
        given().when().delete("/organizations/1/memberships/MEM").then().statusCode(200);
        get("/organizations/1/memberships/MEM").statusCode(404);
    }

    @Test
    void badDocumentReferencesGive400AndEmptyResultsGive404() {
        // An unknown documentID is refused with 400 and a message about the system document.
        put("/organizations/1/documents", Map.of("organizationID", 1, "documentID", "NO-SUCH-DOC", "version", 1.0))
                .statusCode(400).body("message", is("Document must reference a valid system document"));
        // Organization 999 has no row, so a valid DOC1 1.0 is refused with a message about the
        // organization instead.
        put("/organizations/999/documents", Map.of("organizationID", 999, "documentID", "DOC1", "version", 1.0))
                .statusCode(400).body("message", is("Document must reference a valid organization"));
        // A blank documentID is also refused with 400; only the status is checked here.
        put("/organizations/1/documents", Map.of("organizationID", 1, "documentID", " ", "version", 1.0))
                .statusCode(400);

        // For an organization with no rows, each list gives 404 rather than 200 with an empty
        // array.
        for (String list : new String[] { "contacts", "documents", "employment_histories", "memberships" }) {
            get("/organizations/999/" + list).statusCode(404);
        }
    }
}
