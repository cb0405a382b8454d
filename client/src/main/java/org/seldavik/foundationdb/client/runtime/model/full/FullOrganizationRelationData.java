package org.seldavik.foundationdb.client.runtime.model.full;

import io.quarkus.runtime.annotations.RegisterForReflection;

import java.util.Date;

import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationData;
import org.seldavik.foundationdb.client.runtime.model.system.SysRelationData;

/**
 * A relation held by an organization, with the organization and relation given in full.
 */
@RegisterForReflection
public record FullOrganizationRelationData(
    OrganizationData organization,
    SysRelationData relation,
    Date entryDate) {

}
