/*
 * Stand-in for the outside org.seldavik.http library, which cannot be had here: only the members
 * this project calls.
 */
package org.seldavik.http.model;

import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

/**
 * An error answer: its HTTP status and a message, sent as JSON.
 */
public record WebError(int status, String message) {

    public Response asResponse() {
        return Response.status(status).entity(this).type(MediaType.APPLICATION_JSON_TYPE).build();
    }
}
