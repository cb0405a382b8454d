package org.seldavik.foundationdb.client.runtime.params.people;

import io.quarkus.runtime.annotations.RegisterForReflection;

import jakarta.ws.rs.QueryParam;

/**
 * Query parameters for listing people's project relations, by project and by relation.
 */
@RegisterForReflection
public record PeopleProjectListParams(
        @QueryParam("project_id") String projectId,
        @QueryParam("relation") String relation) {
}
