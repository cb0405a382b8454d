package org.seldavik.foundationdb.client.runtime.model.full;

import io.quarkus.runtime.annotations.RegisterForReflection;

import java.util.Date;

import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationData;
import org.seldavik.foundationdb.client.runtime.model.people.PeopleData;

/**
 * A period during which a person was employed by an organization, with the organization and person
 * given in full.
 */
@RegisterForReflection
public record FullOrganizationEmploymentHistoryData(
    OrganizationData organization,
    PeopleData person,
    Date effectiveDate,
    Date expirationDate) {

}
