/*
 * Shared helpers for the stand-in servers in this package (SignInStandIn, BetterstackStandIn,
 * ApiRoutesStandIn). These stand in for outside services that cannot be had here; none of them is
 * the real service.
 */
package org.seldavik.foundationdb.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class StandIns {

    private StandIns() {
    }

    /** A setting: the system property NAME, else the env var NAME upper-cased with '.' as '_', else the default. */
    static String setting(String name, String defaultValue) {
        String value = System.getProperty(name);
        if (value == null || value.isBlank()) {
            value = System.getenv(name.toUpperCase().replace('.', '_'));
        }
        return value == null || value.isBlank() ? defaultValue : value.trim();
    }

    /** Starts an HTTP server on 127.0.0.1:port whose every request goes to the handler. */
    static HttpServer start(String name, int port, HttpHandler handler) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handler.handle(exchange);
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(exchange, 500, "{\"error\":\"server_error\"}");
            } finally {
                exchange.close();
            }
        });
        server.start();
        System.out.println(name + " (a stand-in, not the real service) listening on http://127.0.0.1:" + port);
        return server;
    }

    /** Sends a JSON body (or none when body is null, as for HEAD). */
    static void send(HttpExchange exchange, int status, String body) throws IOException {
        if (body == null || "HEAD".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Parses "a=1&b=2" (query string or form body), URL-decoded; a repeated name keeps its first value. */
    static Map<String, String> params(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return params;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            params.putIfAbsent(name, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return params;
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
