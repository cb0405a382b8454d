package org.seldavik.foundationdb.client.runtime.params.people;

import io.quarkus.runtime.annotations.RegisterForReflection;

import jakarta.ws.rs.QueryParam;

/**
 * Query parameters for listing people documents: the document id, and whether to leave out expired
 * documents.
 */
@RegisterForReflection
public record PeopleDocumentListParams(
        @QueryParam("documentID") String documentId,
        @QueryParam("is_not_expired") Boolean isNotExpired) {
    // Declared accessors keep @QueryParam on the fields alone: the REST client reads a bean
    // parameter's annotated methods as getters only.
    public String documentId() {
        return documentId;
    }

    public Boolean isNotExpired() {
        return isNotExpired;
    }
}
