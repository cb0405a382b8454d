package org.seldavik.foundationdb.client.runtime.model.organization;

import io.quarkus.runtime.annotations.RegisterForReflection;

import java.util.Date;

/**
 * The data for an organization
 */
@RegisterForReflection
public record OrganizationData(
    Integer organizationID,
    String name1,
    String name2,
    String phone,
    String fax,
    String comments,
    Date memberSince,
    String latLong,
    String scrmGUID,
    Date timestamp) {

}
