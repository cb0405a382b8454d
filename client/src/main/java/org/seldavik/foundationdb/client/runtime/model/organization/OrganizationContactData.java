package org.seldavik.foundationdb.client.runtime.model.organization;

import io.quarkus.runtime.annotations.RegisterForReflection;

import jakarta.annotation.Nonnull;

/**
 * The contact data linking a person to an organization
 */
@RegisterForReflection
public record OrganizationContactData(
    int organizationID,
    @Nonnull String personID,
    @Nonnull String relation,
    @Nonnull String documentID,
    String comments,
    String title) {

}
