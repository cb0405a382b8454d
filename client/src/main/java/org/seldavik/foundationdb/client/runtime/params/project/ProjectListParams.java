package org.seldavik.foundationdb.client.runtime.params.project;

import io.quarkus.runtime.annotations.RegisterForReflection;

import jakarta.ws.rs.QueryParam;

/**
 * Query parameters for listing projects; the organization id is sent as organization_id.
 */
@RegisterForReflection
public record ProjectListParams(@QueryParam("organization_id") String organizationId) {
    // Declared accessors keep @QueryParam on the fields alone: the REST client reads a bean
    // parameter's annotated methods as getters only.
    public String organizationId() {
        return organizationId;
    }
}
