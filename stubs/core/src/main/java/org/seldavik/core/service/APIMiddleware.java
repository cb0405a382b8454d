/*
 * Stand-in for the outside org.seldavik.core library, which cannot be had here: only the members
 * this project calls.
 */
package org.seldavik.core.service;

import io.quarkus.runtime.annotations.RegisterForReflection;

import jakarta.ws.rs.QueryParam;

/**
 * Common parts of the FoundationDB API calls.
 */
public final class APIMiddleware {

    private APIMiddleware() {
    }

    /**
     * The common query parameters that every list call sends: the page to read and its size. A null
     * value is not sent, and the server then returns every match.
     */
    @RegisterForReflection
    public record BaseAPIParameters(@QueryParam("page") Integer page, @QueryParam("pagesize") Integer pageSize) {
        // Declared accessors keep @QueryParam on the fields alone: the REST client reads a bean
        // parameter's annotated methods as getters only.
        public Integer page() {
            return page;
        }

        public Integer pageSize() {
            return pageSize;
        }
    }
}
