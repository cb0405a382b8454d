/*
 * Immutable record of one person's details; five text components are annotated non-null, but the
 * record runs no checks itself, and all the other components except three primitive booleans may
 * hold null.
 */
package org.seldavik.foundationdb.client.runtime.model.people;

import io.quarkus.runtime.annotations.RegisterForReflection;

import jakarta.annotation.Nonnull;

import java.util.Date;

/**
 * Registers the record for reflection so Quarkus native builds keep its constructor and accessors.
 */
@RegisterForReflection
public record PeopleData(
        @Nonnull String personID,
        @Nonnull String fname,
        @Nonnull String lname,
        @Nonnull String type,
        boolean member,
        @Nonnull String email,
        String phone,
        String fax,
        String mobile,
        String comments,
        String provisioning,
        boolean unixAcctCreated,
        boolean issuesPending,
        String memberPassword,
        Date memberSince,
        String latitude,
        String longitude,
        String blog,
        String scrmGuid) {
}
