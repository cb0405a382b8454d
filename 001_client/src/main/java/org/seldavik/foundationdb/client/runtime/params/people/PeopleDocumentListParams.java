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
}
