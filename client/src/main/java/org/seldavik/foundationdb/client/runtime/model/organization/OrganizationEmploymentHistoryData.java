package org.seldavik.foundationdb.client.runtime.model.organization;

import io.quarkus.runtime.annotations.RegisterForReflection;

import java.util.Date;

/**
 * A period during which a person was employed by an organization.
 */
@RegisterForReflection
public record OrganizationEmploymentHistoryData(
    int organizationID,
    String personID,
    Date effectiveDate,
    Date expirationDate) {

}
