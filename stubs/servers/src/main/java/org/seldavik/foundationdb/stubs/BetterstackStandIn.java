/*
 * Stand-in for Betterstack's heartbeat endpoint, which the FoundationDB API pings to say it is up.
 * It is NOT the real service: it answers HEAD or GET /api/v1/heartbeat/{id} with 200 and prints one
 * line per heartbeat (arrival time, ISO, and the id) on stdout; anything else gets 404.
 *
 * Setting (system property, else env var): port / PORT (8181).
 */
package org.seldavik.foundationdb.stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.Instant;

public final class BetterstackStandIn {

    private static final String PREFIX = "/api/v1/heartbeat/";

    private BetterstackStandIn() {
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(StandIns.setting("port", "8181"));
        StandIns.start("BetterstackStandIn", port, BetterstackStandIn::handle);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String id = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : "";
        if (("HEAD".equals(method) || "GET".equals(method)) && !id.isEmpty() && !id.contains("/")) {
            System.out.println(Instant.now() + " heartbeat " + id);
            StandIns.send(exchange, 200, "{\"status\":\"ok\"}");
        } else {
            StandIns.send(exchange, 404, "{\"error\":\"not_found\"}");
        }
    }
}
