package org.seldavik.foundationdb.client.runtime.model.organization;

import io.quarkus.runtime.annotations.RegisterForReflection;

import java.util.Date;

/**
 * A relation held by an organization, with the date it was entered.
 */
@RegisterForReflection
public record OrganizationRelationData(
    int organizationID,
    String relation,
    Date entryDate) {

}
