/*
 * Sends a heartbeat with the configured id through the injected Betterstack REST client on a
 * schedule, or only logs a trace line when disabled.
 */
package org.seldavik.foundationdb.server.tasks;

import io.quarkus.scheduler.Scheduled;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.ws.rs.core.Response;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.rest.client.inject.RestClient;
import org.seldavik.foundationdb.server.api.BetterstackAPI;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * HTTP task to send a "heartbeat" to Betterstack to indicate that the service is up and healthy. 
 */
@ApplicationScoped
public class HeartbeatTask {
    private static final Logger LOGGER = LoggerFactory.getLogger(HeartbeatTask.class);

    /**
     * If this property is unset, the literal "nil" is sent as the id.
     */
    @ConfigProperty(name = "eclipse.health.heartbeat.id", defaultValue = "nil")
    String heartbeatId;

    /**
     * Defaults to true, so heartbeats go out unless the property is set to false.
     */
    @ConfigProperty(name = "eclipse.health.heartbeat.enabled", defaultValue = "true")
    boolean heartbeatEnabled;
    
    @RestClient
    BetterstackAPI api;

    /**
     * Runs first after a delay of 2, then every five minutes.
     */
    @Scheduled(delay = 2, every = "5m")
    public void heartbeat() {
        if (heartbeatEnabled) {
            Response r = api.sendHeartbeat(heartbeatId);
            // simple result checking, just to allow logging
            if (r.getStatus() != Response.Status.OK.getStatusCode()) {
                // Any status other than 200 reaches this warning, including other 2xx codes such
                // as 204.
                LOGGER.warn("Heartbeat to Betterstack was unsuccessful");
            }
            r.close();
        } else {
            LOGGER.trace("Heartbeat for FoundationDB is disabled, skipping HEAD request to upstream");
        }
    }
    
}
