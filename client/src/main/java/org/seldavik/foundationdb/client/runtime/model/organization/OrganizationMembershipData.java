package org.seldavik.foundationdb.client.runtime.model.organization;

import io.quarkus.runtime.annotations.RegisterForReflection;

import java.util.Date;

/**
 * The membership of an organization under a given relation; duesTier is the ID of the dues level.
 */
@RegisterForReflection
public record OrganizationMembershipData(
    int organizationID,
    String relation,
    Date entryDate,
    Date expiryDate,
    String comments,
    Boolean issuesPending,
    int duesTier,
    String renewalProb,
    Integer invoiceMonth) {

}
