/*
 * Converts between the client-side FullOrganizationEmploymentHistoryData record and the server
 * OrganizationEmploymentHistory entity, whose key is a composite ID of person, organization and
 * effective date. toDTO builds that composite ID by handing the person and organization to the
 * injected PeopleMapper and OrganizationMapper, passing the PersistenceDao through to them, and
 * copies only the expiration date outside the key. toModel walks back through the composite ID
 * with null-guarding helpers and calls the same two mappers in the opposite direction. Both
 * directions return null for null input.
 */
package org.seldavik.foundationdb.server.model.organization;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.util.Date;

import org.seldavik.foundationdb.client.runtime.model.full.FullOrganizationEmploymentHistoryData;
import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationData;
import org.seldavik.foundationdb.client.runtime.model.people.PeopleData;
import org.seldavik.foundationdb.server.dto.organization.Organization;
import org.seldavik.foundationdb.server.dto.organization.OrganizationEmploymentHistory;
import org.seldavik.foundationdb.server.dto.organization.OrganizationEmploymentHistory.OrganizationEmploymentHistoryID;
import org.seldavik.foundationdb.server.dto.people.People;
import org.seldavik.foundationdb.server.model.people.PeopleMapper;
import org.seldavik.persistence.dao.PersistenceDao;

@ApplicationScoped
public class FullOrganizationEmploymentHistoryMapperImpl implements FullOrganizationEmploymentHistoryMapper {

    /**
     * Converts the organization part of the composite key in both directions; set by the
     * container, so the mapper only works as an injected bean, not when built with new.
     */
    @Inject
    private OrganizationMapper organizationMapper;
    /**
     * Converts the person part of the composite key in both directions, injected the same way.
     */
    @Inject
    private PeopleMapper peopleMapper;

    @Override
    public OrganizationEmploymentHistory toDTO(FullOrganizationEmploymentHistoryData model, PersistenceDao repo) {
        // A null record maps to a null entity rather than to an empty one.
        if ( model == null ) {
            return null;
        }

        OrganizationEmploymentHistory organizationEmploymentHistory = new OrganizationEmploymentHistory();

        // The person, organization and effective date all live inside the composite ID, so they
        // are set through it and not on the entity itself.
        organizationEmploymentHistory.setCompositeID( fullOrganizationEmploymentHistoryDataToOrganizationEmploymentHistoryID( model, repo ) );
        // The expiration date is the only field copied directly; it stays the same Date reference,
        // with no time-zone conversion.
        organizationEmploymentHistory.setExpirationDate( model.expirationDate() );

        return organizationEmploymentHistory;
    }

    @Override
    public FullOrganizationEmploymentHistoryData toModel(OrganizationEmploymentHistory organizationEmploymentHistory) {
        if ( organizationEmploymentHistory == null ) {
            return null;
        }

        // These locals start as null so that any field the helpers cannot reach stays null in the
        // built record.
        PeopleData person = null;
        OrganizationData organization = null;
        Date effectiveDate = null;
        Date expirationDate = null;

        // If the composite ID or its person is missing, the helper yields null and that null is
        // what peopleMapper.toModel receives.
        person = peopleMapper.toModel( orgCompositeIDPerson( organizationEmploymentHistory ) );
        organization = organizationMapper.toModel( orgCompositeIDOrganization( organizationEmploymentHistory ) );
        // The effective date is part of the key, so it too is read through the composite ID, while
        // the expiration date below is read from the entity.
        effectiveDate = orgCompositeIDEffectiveDate( organizationEmploymentHistory );
        expirationDate = organizationEmploymentHistory.getExpirationDate();

        // The record constructor takes the organization before the person, the reverse of the
        // order in which they were read; swapping these arguments would still compile only if the
        // types matched, so keep this order.
        FullOrganizationEmploymentHistoryData fullOrganizationEmploymentHistoryData = new FullOrganizationEmploymentHistoryData( organization, person, effectiveDate, expirationDate );

        return fullOrganizationEmploymentHistoryData;
    }

    /**
     * Builds the composite key from the record; repo is passed on so the nested mappers can
     * resolve their entities through the persistence layer.
     */
    protected OrganizationEmploymentHistoryID fullOrganizationEmploymentHistoryDataToOrganizationEmploymentHistoryID(FullOrganizationEmploymentHistoryData fullOrganizationEmploymentHistoryData, PersistenceDao repo) {
        if ( fullOrganizationEmploymentHistoryData == null ) {
            return null;
        }

        OrganizationEmploymentHistoryID organizationEmploymentHistoryID = new OrganizationEmploymentHistoryID();

        // Each key part is converted separately, so a null person or organization in the record is
        // handed to the nested mapper as null.
        organizationEmploymentHistoryID.setPerson( peopleMapper.toDTO( fullOrganizationEmploymentHistoryData.person(), repo ) );
        organizationEmploymentHistoryID.setOrganization( organizationMapper.toDTO( fullOrganizationEmploymentHistoryData.organization(), repo ) );
        organizationEmploymentHistoryID.setEffectiveDate( fullOrganizationEmploymentHistoryData.effectiveDate() );

        return organizationEmploymentHistoryID;
    }

    /**
     * Null-safe read of compositeID.person: returns null when the entity, its composite ID or the
     * person is missing instead of throwing.
     */
    private People orgCompositeIDPerson(OrganizationEmploymentHistory organizationEmploymentHistory) {
        if ( organizationEmploymentHistory == null ) {
            return null;
        }
        OrganizationEmploymentHistoryID compositeID = organizationEmploymentHistory.getCompositeID();
        if ( compositeID == null ) {
            return null;
        }
        People person = compositeID.getPerson();
        if ( person == null ) {
            return null;
        }
        return person;
    }

    /**
     * Same null-safe path as the person helper, but for compositeID.organization.
     */
    private Organization orgCompositeIDOrganization(OrganizationEmploymentHistory organizationEmploymentHistory) {
        if ( organizationEmploymentHistory == null ) {
            return null;
        }
        OrganizationEmploymentHistoryID compositeID = organizationEmploymentHistory.getCompositeID();
        if ( compositeID == null ) {
            return null;
        }
        Organization organization = compositeID.getOrganization();
        if ( organization == null ) {
            return null;
        }
        return organization;
    }

    /**
     * Same null-safe path for compositeID.effectiveDate; the final null check returns the same
     * value either way.
     */
    private Date orgCompositeIDEffectiveDate(OrganizationEmploymentHistory organizationEmploymentHistory) {
        if ( organizationEmploymentHistory == null ) {
            return null;
        }
        OrganizationEmploymentHistoryID compositeID = organizationEmploymentHistory.getCompositeID();
        if ( compositeID == null ) {
            return null;
        }
        Date effectiveDate = compositeID.getEffectiveDate();
        if ( effectiveDate == null ) {
            return null;
        }
        return effectiveDate;
    }
}
