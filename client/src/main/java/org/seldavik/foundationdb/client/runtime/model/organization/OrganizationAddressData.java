package org.seldavik.foundationdb.client.runtime.model.organization;

import io.quarkus.runtime.annotations.RegisterForReflection;

import java.util.Date;

/**
 * The address data for an organization
 */
@RegisterForReflection
public record OrganizationAddressData(
    int organizationID,
    int addressID,
    String address1,
    String address2,
    String address3,
    String city,
    String provStateRegion,
    String postalCode,
    String cCode,
    Date timestamp) {

}
