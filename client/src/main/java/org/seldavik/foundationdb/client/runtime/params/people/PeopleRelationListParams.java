package org.seldavik.foundationdb.client.runtime.params.people;

import io.quarkus.runtime.annotations.RegisterForReflection;

import jakarta.ws.rs.QueryParam;

/**
 * Query parameters for listing people's relations, by relation.
 */
@RegisterForReflection
public record PeopleRelationListParams(@QueryParam("relation") String relation) {
    // Declared accessors keep @QueryParam on the fields alone: the REST client reads a bean
    // parameter's annotated methods as getters only.
    public String relation() {
        return relation;
    }
}
