package org.seldavik.foundationdb.client.runtime.params.project;

import io.quarkus.runtime.annotations.RegisterForReflection;

import jakarta.ws.rs.QueryParam;

/**
 * Bean class containing the optional parameters for querying the project documents endpoint.
 * 
 */
@RegisterForReflection
public record ProjectDocumentListParams(
        @QueryParam("documentID") String documentId,
        @QueryParam("is_not_expired") Boolean isNotExpired
) {
    // Declared accessors keep @QueryParam on the fields alone: the REST client reads a bean
    // parameter's annotated methods as getters only.
    public String documentId() {
        return documentId;
    }

    public Boolean isNotExpired() {
        return isNotExpired;
    }
}
