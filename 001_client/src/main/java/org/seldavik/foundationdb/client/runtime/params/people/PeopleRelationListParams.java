package org.seldavik.foundationdb.client.runtime.params.people;

import io.quarkus.runtime.annotations.RegisterForReflection;

import jakarta.ws.rs.QueryParam;

/**
 * Query parameters for listing people's relations, by relation.
 */
@RegisterForReflection
public record PeopleRelationListParams(@QueryParam("relation") String relation) {
}
