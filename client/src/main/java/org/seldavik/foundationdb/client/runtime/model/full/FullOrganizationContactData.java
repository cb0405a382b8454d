package org.seldavik.foundationdb.client.runtime.model.full;

import io.quarkus.runtime.annotations.RegisterForReflection;

import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationData;
import org.seldavik.foundationdb.client.runtime.model.people.PeopleData;
import org.seldavik.foundationdb.client.runtime.model.system.SysRelationData;

/**
 * The contact data linking a person to an organization, with the organization, person and relation
 * given in full.
 */
@RegisterForReflection
public record FullOrganizationContactData(
    OrganizationData organization,
    PeopleData person,
    SysRelationData sysRelation,
    String documentID,
    String comments,
    String title) {

}
