package org.seldavik.foundationdb.client.runtime.model.people;

import io.quarkus.runtime.annotations.RegisterForReflection;

import jakarta.annotation.Nonnull;

import java.util.Date;

/**
 * Represents a person's address.
 */
@RegisterForReflection
public record PeopleAddressData(
        @Nonnull String personID,
        int addressID,
        @Nonnull String address1,
        @Nonnull String address2,
        @Nonnull String address3,
        @Nonnull String city,
        @Nonnull String provStateRegion,
        @Nonnull String postalCode,
        @Nonnull String cCode,
        @Nonnull Date timestamp
        ) {
}
