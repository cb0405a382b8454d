package org.seldavik.foundationdb.client.runtime.model.full;

import io.quarkus.runtime.annotations.RegisterForReflection;

import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationData;
import org.seldavik.foundationdb.client.runtime.model.system.SysRelationData;
import org.seldavik.foundationdb.client.runtime.model.system.TransactionData;

/**
 * A transaction of an organization, with the organization, relation and transaction given in full.
 */
@RegisterForReflection
public record FullOrganizationTransactionData(
    OrganizationData organization,
    SysRelationData relation,
    TransactionData transaction,
    String documentID) {

}
