/*
 * Checks the refusal statuses of the /people resources using raw JSON bodies. Blank keys, a null
 * effective date, unknown people and unknown system documents or versions give 400. Lists that
 * find nothing give 404, and a missing role gives 403. The class grants read, write and delete on
 * people and their documents, and rolesAreChecked overrides that with fdb_read_sys alone.
 */
package org.seldavik.foundationdb.server.resource.people;

import static io.restassured.RestAssured.given;
import static io.restassured.http.ContentType.JSON;

import io.quarkus.test.junit.QuarkusTest;
import io.quarkus.test.security.TestSecurity;

import org.junit.jupiter.api.Test;

/**
 * The refusals of the people resources: blank keys, unknown people and system documents, empty
 * results, and the roles.
 */
@QuarkusTest
@TestSecurity(user = "tester", roles = { "fdb_read_people", "fdb_write_people", "fdb_delete_people",
        "fdb_read_people_documents", "fdb_write_people_documents", "fdb_delete_people_documents", "fdb_read_project",
        "fdb_read_sys" })
class PeopleErrorPathsTest {

    @Test
    void blankKeyIs400() {
        put("/people/x/emails", "{\"personID\":\" \",\"emailID\":901,\"email\":\"a@example.org\"}", 400);
        put("/people/x/addresses", "{\"personID\":\"\",\"addressID\":901}", 400);
        put("/people/x/projects", "{\"personID\":\"\",\"projectID\":\"technology.example\",\"relation\":\"CM\","
                + "\"activeDate\":\"2024-09-01T00:00:00Z\"}", 400);
        put("/people/x/documents", document("jdoe", " ", 1.0, "\"2024-09-01T00:00:00Z\""), 400);
        // A body with valid keys but effectiveDate set to the bare JSON literal null is also
        // refused with 400.
        put("/people/x/documents", document("jdoe", "DOC1", 1.0, "null"), 400);
        // The blank person goes in as a path template value, so RestAssured encodes it into the
        // URL instead of leaving a bare space.
        given().get("/people/{person}/emails", " ").then().statusCode(400);
    }

    @Test
    void unknownPersonIs400() {
        put("/people/nobody/emails", "{\"personID\":\"nobody\",\"emailID\":902,\"email\":\"n@example.org\"}", 400);
        put("/people/nobody/addresses", "{\"personID\":\"nobody\",\"addressID\":902,\"city\":\"Nowhere\"}", 400);
        put("/people/nobody/projects", "{\"personID\":\"nobody\",\"projectID\":\"technology.example\","
                + "\"relation\":\"CM\",\"activeDate\":\"2024-09-02T00:00:00Z\"}", 400);
        put("/people/nobody/documents", document("nobody", "DOC1", 1.0, "\"2024-09-02T00:00:00Z\""), 400);
    }

    @Test
    void unknownSystemDocumentOrVersionIs400() {
        put("/people/jdoe/documents", document("jdoe", "NODOC", 1.0, "\"2024-09-03T00:00:00Z\""), 400);
        // DOC1 with version 2.0 is refused just like an unknown document ID.
        put("/people/jdoe/documents", document("jdoe", "DOC1", 2.0, "\"2024-09-03T00:00:00Z\""), 400);
    }

    @Test
    void nothingFoundIs404() {
        // The projects and relations lists are tried in both plain and full form.
        for (String list : new String[] { "emails", "addresses", "documents", "histories", "projects", "projects/full",
                "relations", "relations/full" }) {
            given().get("/people/nobody/" + list).then().statusCode(404);
        }
    }

    @Test
    @TestSecurity(user = "reader", roles = { "fdb_read_sys" })
    void rolesAreChecked() {
        // With only fdb_read_sys, the full relations list still reaches the lookup and answers
        // 404. The plain relations list and the email write are refused with 403.
        given().get("/people/nobody/relations/full").then().statusCode(404);
        given().get("/people/nobody/relations").then().statusCode(403);
        put("/people/jdoe/emails", "{\"personID\":\"jdoe\",\"emailID\":903,\"email\":\"r@example.org\"}", 403);
    }

    private static void put(String path, String body, int status) {
        given().contentType(JSON).body(body).put(path).then().statusCode(status);
    }

    // Builds the body by string concatenation. effectiveDate is pasted in raw, so callers pass it
    // already quoted, or as null.
    private static String document(String person, String document, double version, String effectiveDate) {
        return "{\"personID\":\"" + person + "\",\"documentID\":\"" + document + "\",\"version\":" + version
                + ",\"effectiveDate\":" + effectiveDate + ",\"comments\":\"refused\"}";
    }
}
