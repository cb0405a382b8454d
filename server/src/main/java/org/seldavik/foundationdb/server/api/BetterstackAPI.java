package org.seldavik.foundationdb.server.api;

import jakarta.ws.rs.HEAD;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.core.Response;

import org.eclipse.microprofile.rest.client.inject.RegisterRestClient;

/**
 * Betterstack's heartbeat endpoint, which tells Betterstack that this service is up.
 */
@Path("/api/v1/heartbeat")
@RegisterRestClient(configKey = "betterstack")
public interface BetterstackAPI {

    /**
     * @param id the heartbeat's id at Betterstack
     */
    @HEAD
    @Path("{id}")
    Response sendHeartbeat(@PathParam("id") String id);
}
