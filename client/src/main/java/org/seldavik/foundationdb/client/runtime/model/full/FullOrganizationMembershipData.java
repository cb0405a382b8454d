package org.seldavik.foundationdb.client.runtime.model.full;

import io.quarkus.runtime.annotations.RegisterForReflection;

import java.util.Date;

import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationData;
import org.seldavik.foundationdb.client.runtime.model.system.SysDuesData;
import org.seldavik.foundationdb.client.runtime.model.system.SysRelationData;

/**
 * The membership of an organization, with the organization, relation and dues level given in full.
 */
@RegisterForReflection
public record FullOrganizationMembershipData(
    OrganizationData organization,
    SysRelationData relation,
    Date entryDate,
    Date expiryDate,
    String comments,
    Boolean issuesPending,
    SysDuesData dues,
    String renewalProb,
    Integer invoiceMonth) {

}
