/*
 * Runs the heartbeat against a local HTTP server that records each request. The test profile sets
 * the heartbeat id and adds Recorder, which starts that server and overrides the heartbeat REST
 * client URL to point at it. Recorder also injects its shared request list into the test's
 * requests field. The test then calls heartbeat directly, once with the enabled flag on and once
 * with it off, and compares what the server received.
 */
package org.seldavik.foundationdb.server.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;

import io.quarkus.arc.ClientProxy;
import io.quarkus.test.common.QuarkusTestResourceLifecycleManager;
import io.quarkus.test.junit.QuarkusTest;
import io.quarkus.test.junit.QuarkusTestProfile;
import io.quarkus.test.junit.TestProfile;

import jakarta.inject.Inject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;

/**
 * The heartbeat against a recording HTTP server standing in for Betterstack.
 */
@QuarkusTest
@TestProfile(HeartbeatTaskTest.Profile.class)
class HeartbeatTaskTest {

    /** "METHOD path" of each request the recording server got; injected by {@link Recorder}. */
    List<String> requests;

    @Inject
    HeartbeatTask task;

    @Test
    void heartbeatSendsTheIdWhenEnabledAndNothingWhenDisabled() {
        // Unwraps the CDI client proxy so that heartbeatEnabled is read and written on the real
        // bean instance, not on the proxy's own field.
        HeartbeatTask target = ClientProxy.unwrap(task);
        boolean configured = target.heartbeatEnabled;
        // The finally block restores the configured flag even if an assertion fails, so later
        // tests in the same application see it unchanged.
        try {
            // Clears requests recorded before this point, such as any from a scheduled run, so
            // only this call is compared.
            requests.clear();
            target.heartbeatEnabled = true;
            target.heartbeat();
            // Exactly one HEAD request is expected, with the profile's id hb-test-id as the last
            // path segment.
            assertEquals(List.of("HEAD /api/v1/heartbeat/hb-test-id"), requests);

            requests.clear();
            target.heartbeatEnabled = false;
            // With the flag off, heartbeat must send nothing at all.
            target.heartbeat();
            assertEquals(List.of(), requests);
        } finally {
            target.heartbeatEnabled = configured;
        }
    }

    public static class Profile implements QuarkusTestProfile {
        @Override
        public Map<String, String> getConfigOverrides() {
            return Map.of("eclipse.health.heartbeat.id", "hb-test-id");
        }

        @Override
        public List<TestResourceEntry> testResources() {
            return List.of(new TestResourceEntry(Recorder.class));
        }
    }

    /** Starts the recording server on a free loopback port and points the betterstack client at it. */
    public static class Recorder implements QuarkusTestResourceLifecycleManager {
        private final List<String> requests = new CopyOnWriteArrayList<>();
        private HttpServer server;

        @Override
        public Map<String, String> start() {
            try {
                // Port 0 on the loopback address lets the system pick a free port; the real port
                // is read back when the URL is built.
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.createContext("/", exchange -> {
                requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
                // A length of -1 sends a 200 with no response body.
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            });
            server.start();
            // Runs before the application starts, so the heartbeat client is created with this
            // URL.
            return Map.of("quarkus.rest-client.betterstack.url",
                    "http://127.0.0.1:" + server.getAddress().getPort());
        }

        @Override
        public void inject(TestInjector testInjector) {
            // Puts this same list instance into any List-typed field of the test, which is how the
            // test sees what the server recorded.
            testInjector.injectIntoFields(requests, new TestInjector.MatchesType(List.class));
        }

        @Override
        public void stop() {
            // A delay of 0 stops the server at once without waiting for open exchanges.
            server.stop(0);
        }
    }
}
