/*
 * Converts organization contacts between the entity and the full contact record in both
 * directions, handing each nested organization, person and relation to its own injected mapper.
 * toDTO builds a fresh composite key from the record's nested records and copies the three plain
 * fields. toModel takes the key apart through three helpers that tolerate missing links, then
 * builds the record. No state is kept apart from the injected mappers, and a null input gives a
 * null result in both directions.
 */
package org.seldavik.foundationdb.server.model.organization;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import org.seldavik.foundationdb.client.runtime.model.full.FullOrganizationContactData;
import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationData;
import org.seldavik.foundationdb.client.runtime.model.people.PeopleData;
import org.seldavik.foundationdb.client.runtime.model.system.SysRelationData;
import org.seldavik.foundationdb.server.dto.organization.Organization;
import org.seldavik.foundationdb.server.dto.organization.OrganizationContact;
import org.seldavik.foundationdb.server.dto.organization.OrganizationContact.OrganizationContactID;
import org.seldavik.foundationdb.server.dto.people.People;
import org.seldavik.foundationdb.server.dto.system.SysRelation;
import org.seldavik.foundationdb.server.model.people.PeopleMapper;
import org.seldavik.foundationdb.server.model.system.SysRelationMapper;
import org.seldavik.persistence.dao.PersistenceDao;

/**
 * Maps organization contacts to and from the full model. Organization, person and relation live
 * inside the entity's composite key, so both directions go through that key.
 */
@ApplicationScoped
public class FullOrganizationContactMapperImpl implements FullOrganizationContactMapper {

    /**
     * Filled by injection; toModel calls all three mappers whenever the entity is non-null, so an
     * instance created with new would throw NullPointerException there.
     */
    @Inject
    private OrganizationMapper organizationMapper;
    @Inject
    private PeopleMapper peopleMapper;
    @Inject
    private SysRelationMapper sysRelationMapper;

    @Override
    public OrganizationContact toDTO(FullOrganizationContactData model, PersistenceDao repo) {
        // A null record yields a null entity rather than an empty one, so callers must be ready
        // for null.
        if ( model == null ) {
            return null;
        }

        OrganizationContact organizationContact = new OrganizationContact();

        // The key is built first and the caller's repo is passed down to the nested mappers;
        // documentID, comments and title are copied unchanged.
        organizationContact.setCompositeID( fullOrganizationContactDataToOrganizationContactID( model, repo ) );
        organizationContact.setDocumentID( model.documentID() );
        organizationContact.setComments( model.comments() );
        organizationContact.setTitle( model.title() );

        return organizationContact;
    }

    @Override
    public FullOrganizationContactData toModel(OrganizationContact organizationContact) {
        if ( organizationContact == null ) {
            return null;
        }

        OrganizationData organization = null;
        PeopleData person = null;
        SysRelationData sysRelation = null;
        String documentID = null;
        String comments = null;
        String title = null;

        // Each key part is read through a helper that returns null at the first missing link, so
        // an entity without a composite ID reaches the nested mappers as nulls.
        organization = organizationMapper.toModel( orgCompositeIDOrganization( organizationContact ) );
        person = peopleMapper.toModel( orgCompositeIDPerson( organizationContact ) );
        sysRelation = sysRelationMapper.toModel( orgCompositeIDSysRelation( organizationContact ) );
        documentID = organizationContact.getDocumentID();
        comments = organizationContact.getComments();
        title = organizationContact.getTitle();

        // Constructor arguments are positional: the three nested records first, then documentID,
        // comments and title, which are all String, so reordering the record's components would
        // misplace values without a compile error.
        FullOrganizationContactData fullOrganizationContactData = new FullOrganizationContactData( organization, person, sysRelation,
            documentID, comments, title );

        return fullOrganizationContactData;
    }

    /**
     * Builds the composite key from the model. Organization, person and relation are converted to
     * entities by the nested mappers.
     */
    protected OrganizationContactID fullOrganizationContactDataToOrganizationContactID(
        FullOrganizationContactData fullOrganizationContactData, PersistenceDao repo) {
        // toDTO has already returned on a null record, so this guard matters only to other callers
        // such as subclasses.
        if ( fullOrganizationContactData == null ) {
            return null;
        }

        OrganizationContactID organizationContactID = new OrganizationContactID();

        // The three parts are set independently, and a null nested record is handed to its mapper
        // as is; no check is made here.
        organizationContactID.setOrganization( organizationMapper.toDTO( fullOrganizationContactData.organization(), repo ) );
        organizationContactID.setPerson( peopleMapper.toDTO( fullOrganizationContactData.person(), repo ) );
        organizationContactID.setSysRelation( sysRelationMapper.toDTO( fullOrganizationContactData.sysRelation(), repo ) );

        return organizationContactID;
    }

    /**
     * Follows entity, then composite ID, then organization, and returns null if any step is
     * missing.
     */
    private Organization orgCompositeIDOrganization(OrganizationContact organizationContact) {
        if ( organizationContact == null ) {
            return null;
        }
        OrganizationContactID compositeID = organizationContact.getCompositeID();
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
     * Same walk as the organization helper: entity, then key, then person, with null at the first
     * missing link.
     */
    private People orgCompositeIDPerson(OrganizationContact organizationContact) {
        if ( organizationContact == null ) {
            return null;
        }
        OrganizationContactID compositeID = organizationContact.getCompositeID();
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
     * Same walk again, ending at the relation.
     */
    private SysRelation orgCompositeIDSysRelation(OrganizationContact organizationContact) {
        if ( organizationContact == null ) {
            return null;
        }
        OrganizationContactID compositeID = organizationContact.getCompositeID();
        if ( compositeID == null ) {
            return null;
        }
        SysRelation sysRelation = compositeID.getSysRelation();
        if ( sysRelation == null ) {
            return null;
        }
        return sysRelation;
    }
}
