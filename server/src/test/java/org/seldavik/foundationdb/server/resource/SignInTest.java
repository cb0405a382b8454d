/*
 * Runs the secured people endpoints with real bearer tokens rather than an injected test identity.
 * Three cases are checked: a request with no token gets 401, a reader token can read but gets 403
 * on a write, and a token with no roles gets 403.
 */
package org.seldavik.foundationdb.server.resource;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.anyOf;
import static org.hamcrest.Matchers.is;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;

import org.junit.jupiter.api.Test;

/**
 * Sign-in with real bearer tokens from the sign-in stand-in on localhost:8180 (stubs/servers).
 */
@QuarkusTest
class SignInTest {

    /**
     * Gets a token through the client-credentials grant, using the client name plus "-secret" as
     * the secret. statusCode(200) makes a failed token request fail the test here rather than show
     * up later as a confusing 401.
     */
    private static String token(String client) {
        return given().auth().preemptive().basic(client, client + "-secret")
                .formParam("grant_type", "client_credentials")
                .when().post("http://localhost:8180/token")
                .then().statusCode(200).extract().path("access_token");
    }

    @Test
    void noTokenIsRefusedWith401() {
        given().when().get("/people/emails").then().statusCode(401);
    }

    @Test
    void readerTokenReadsButMayNotWrite() {
        String token = token("fdb-reader");
        // Either 200 or 404 shows the read role was accepted; 404 only means no email rows
        // matched.
        given().auth().oauth2(token).when().get("/people/emails").then().statusCode(anyOf(is(200), is(404)));
        given().auth().oauth2(token).contentType(ContentType.JSON)
                .body("{\"personID\":\"jdoe\",\"emailID\":1,\"email\":\"jdoe@example.org\"}")
                .when().put("/people/jdoe/emails").then().statusCode(403);
    }

    @Test
    void tokenWithoutRolesIsRefusedWith403() {
        given().auth().oauth2(token("fdb-norole")).when().get("/people/emails").then().statusCode(403);
    }
}
