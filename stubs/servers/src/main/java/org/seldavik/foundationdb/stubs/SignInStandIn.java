/*
 * Stand-in for the OpenID Connect sign-in server (token issuer) that the FoundationDB API and its
 * clients talk to. It is NOT the real service: it only does OIDC discovery, a JWKS and the OAuth2
 * client-credentials grant, for clients listed in a plain properties file, with an RSA key made
 * afresh at each start.
 *
 * Settings (system property, else env var): port / PORT (8180), issuer / ISSUER
 * (http://localhost:PORT), clients.file / CLIENTS_FILE (clients.properties, else
 * stubs/servers/clients.properties, relative to the working directory).
 */
package org.seldavik.foundationdb.stubs;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.jose4j.jwk.JsonWebKey;
import org.jose4j.jwk.JsonWebKeySet;
import org.jose4j.jwk.RsaJsonWebKey;
import org.jose4j.jwk.RsaJwkGenerator;
import org.jose4j.jws.AlgorithmIdentifiers;
import org.jose4j.jws.JsonWebSignature;
import org.jose4j.jwt.JwtClaims;
import org.jose4j.lang.JoseException;

public final class SignInStandIn {

    private static final int EXPIRES_IN = 300;
    private static final ObjectMapper JSON = new ObjectMapper();

    private final String issuer;
    private final Properties clients;
    private final RsaJsonWebKey key;

    private SignInStandIn(String issuer, Properties clients, RsaJsonWebKey key) {
        this.issuer = issuer;
        this.clients = clients;
        this.key = key;
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(StandIns.setting("port", "8180"));
        String issuer = StandIns.setting("issuer", "http://localhost:" + port).replaceAll("/+$", "");
        Path file = Path.of(StandIns.setting("clients.file",
                Files.exists(Path.of("clients.properties")) ? "clients.properties" : "stubs/servers/clients.properties"));
        Properties clients = new Properties();
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            clients.load(in);
        }
        // The key lives only in memory and /jwks publishes just this one, so tokens signed before
        // a restart no longer verify afterwards, whereas a real sign-in server keeps its signing
        // keys across restarts.
        RsaJsonWebKey key = RsaJwkGenerator.generateJwk(2048);
        key.setKeyId("stand-in-" + Long.toHexString(System.currentTimeMillis()));
        key.setAlgorithm(AlgorithmIdentifiers.RSA_USING_SHA256);
        key.setUse("sig");
        SignInStandIn standIn = new SignInStandIn(issuer, clients, key);
        StandIns.start("SignInStandIn", port, standIn::handle);
        System.out.println("issuer " + issuer + ", clients from " + file.toAbsolutePath() + ": "
                + clients.stringPropertyNames().stream().filter(n -> n.endsWith(".secret"))
                        .map(n -> n.substring(0, n.length() - 7)).sorted().toList());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        if ("GET".equals(method) && path.equals("/.well-known/openid-configuration")) {
            StandIns.send(exchange, 200, discovery());
        } else if ("GET".equals(method) && path.equals("/jwks")) {
            StandIns.send(exchange, 200, new JsonWebKeySet(key).toJson(JsonWebKey.OutputControlLevel.PUBLIC_ONLY));
        } else if ("POST".equals(method) && path.equals("/token")) {
            token(exchange);
        } else {
            StandIns.send(exchange, 404, "{\"error\":\"not_found\"}");
        }
    }

    private String discovery() {
        ObjectNode d = JSON.createObjectNode();
        d.put("issuer", issuer);
        d.put("authorization_endpoint", issuer + "/token");
        d.put("token_endpoint", issuer + "/token");
        d.put("jwks_uri", issuer + "/jwks");
        d.putArray("response_types_supported").add("code").add("token");
        d.putArray("subject_types_supported").add("public");
        d.putArray("id_token_signing_alg_values_supported").add("RS256");
        d.putArray("grant_types_supported").add("client_credentials");
        d.putArray("token_endpoint_auth_methods_supported").add("client_secret_basic").add("client_secret_post");
        d.putArray("scopes_supported").add("openid");
        d.putArray("claims_supported").add("iss").add("sub").add("azp").add("iat").add("exp").add("jti")
                .add("groups").add("scope");
        return d.toString();
    }

    private void token(HttpExchange exchange) throws IOException {
        Map<String, String> form = StandIns.params(
                new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String clientId = form.get("client_id");
        String secret = form.get("client_secret");
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.regionMatches(true, 0, "Basic ", 0, 6)) {
            String pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
            int colon = pair.indexOf(':');
            clientId = StandIns.decode(colon < 0 ? pair : pair.substring(0, colon));
            secret = colon < 0 ? "" : StandIns.decode(pair.substring(colon + 1));
        }
        String expected = clientId == null ? null : clients.getProperty(clientId + ".secret");
        if (expected == null || !expected.equals(secret)) {
            System.out.println("refused client " + clientId + ": unknown client or wrong secret");
            exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"sign-in stand-in\"");
            StandIns.send(exchange, 401, "{\"error\":\"invalid_client\"}");
            return;
        }
        if (!"client_credentials".equals(form.get("grant_type"))) {
            StandIns.send(exchange, 400, "{\"error\":\"unsupported_grant_type\"}");
            return;
        }
        List<String> roles = Arrays.stream(clients.getProperty(clientId + ".roles", "").split(","))
                .map(String::trim).filter(r -> !r.isEmpty()).toList();
        JwtClaims claims = new JwtClaims();
        claims.setIssuer(issuer);
        claims.setSubject(clientId);
        claims.setClaim("azp", clientId);
        claims.setIssuedAtToNow();
        // Every token lives a fixed 300 seconds (300 / 60f = 5 minutes), whatever the client asks
        // for.
        claims.setExpirationTimeMinutesInTheFuture(EXPIRES_IN / 60f);
        claims.setGeneratedJwtId();
        claims.setStringListClaim("groups", roles);
        String scope = form.get("scope");
        if (scope != null && !scope.isBlank()) {
            claims.setClaim("scope", scope);
        }
        JsonWebSignature jws = new JsonWebSignature();
        jws.setPayload(claims.toJson());
        jws.setKey(key.getPrivateKey());
        jws.setKeyIdHeaderValue(key.getKeyId());
        jws.setAlgorithmHeaderValue(AlgorithmIdentifiers.RSA_USING_SHA256);
        jws.setHeader("typ", "JWT");
        ObjectNode body = JSON.createObjectNode();
        try {
            body.put("access_token", jws.getCompactSerialization());
        } catch (JoseException e) {
            throw new IllegalStateException(e);
        }
        body.put("token_type", "Bearer");
        body.put("expires_in", EXPIRES_IN);
        if (scope != null && !scope.isBlank()) {
            body.put("scope", scope);
        }
        System.out.println("issued token to " + clientId + " roles=" + roles);
        StandIns.send(exchange, 200, body.toString());
    }
}
