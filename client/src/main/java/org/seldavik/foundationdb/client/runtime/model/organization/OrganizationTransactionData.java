package org.seldavik.foundationdb.client.runtime.model.organization;

import io.quarkus.runtime.annotations.RegisterForReflection;

/**
 * Links a transaction to an organization under a given relation.
 */
@RegisterForReflection
public record OrganizationTransactionData(
    int organizationID,
    String relation,
    int transactionID,
    String documentID) {

}
