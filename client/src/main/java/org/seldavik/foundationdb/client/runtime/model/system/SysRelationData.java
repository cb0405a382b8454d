package org.seldavik.foundationdb.client.runtime.model.system;

import io.quarkus.runtime.annotations.RegisterForReflection;

import jakarta.annotation.Nonnull;

/**
 * Represents a system relation entry.
 */
@RegisterForReflection
public record SysRelationData(@Nonnull String relation, @Nonnull String description, boolean active, String type,
        String sortOrder) {

}
