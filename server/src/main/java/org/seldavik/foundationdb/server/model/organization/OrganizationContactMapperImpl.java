/*
 * Converts organization contacts between the entity and the flat contact record. Going to the
 * entity, each of the three flat IDs is wrapped in a new stub object, and the stubs are gathered
 * into a fresh composite key. Going back, three helpers walk the key and pull out the IDs.
 * Document ID, comments and title are copied unchanged in both directions, and a null input gives
 * a null result.
 */
package org.seldavik.foundationdb.server.model.organization;

import jakarta.enterprise.context.ApplicationScoped;

import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationContactData;
import org.seldavik.foundationdb.server.dto.organization.Organization;
import org.seldavik.foundationdb.server.dto.organization.OrganizationContact;
import org.seldavik.foundationdb.server.dto.organization.OrganizationContact.OrganizationContactID;
import org.seldavik.foundationdb.server.dto.people.People;
import org.seldavik.foundationdb.server.dto.system.SysRelation;
import org.seldavik.persistence.dao.PersistenceDao;

/**
 * Maps organization contacts between entity and data record. The entity's key nests an
 * Organization, a People and a SysRelation that hold only their IDs, while the record carries
 * those IDs flat.
 */
@ApplicationScoped
public class OrganizationContactMapperImpl implements OrganizationContactMapper {
    @Override
    public OrganizationContact toDTO(OrganizationContactData model, PersistenceDao repo) {
        if (model == null) {
            return null;
        }

        OrganizationContact organizationContact = new OrganizationContact();

        // The stub builders set only IDs, so the key's organization, person and relation carry no
        // other data.
        organizationContact.setCompositeID(organizationContactDataToOrganizationContactID(model, repo));
        organizationContact.setDocumentID(model.documentID());
        organizationContact.setComments(model.comments());
        organizationContact.setTitle(model.title());

        return organizationContact;
    }

    @Override
    public OrganizationContactData toModel(OrganizationContact organizationContact) {
        if (organizationContact == null) {
            return null;
        }

        // Organization ID is a primitive int, so with no key or no organization it becomes 0.
        // Person ID and relation stay null in that case.
        int organizationID = 0;
        String personID = null;
        String relation = null;
        String documentID = null;
        String comments = null;
        String title = null;

        // Example: a key holding organization 42 and no person gives organizationID 42 and
        // personID null; a contact with no key gives 0 and null.
        organizationID = orgCompositeIDOrganizationOrganizationID(organizationContact);
        personID = orgCompositeIDPersonPersonID(organizationContact);
        relation = orgCompositeIDSysRelationRelation(organizationContact);
        documentID = organizationContact.getDocumentID();
        comments = organizationContact.getComments();
        title = organizationContact.getTitle();

        // Person ID, relation and document ID are all strings, so a swap here would compile
        // silently.
        OrganizationContactData organizationContactData = new OrganizationContactData(organizationID, personID,
                relation, documentID, comments, title);

        return organizationContactData;
    }

    /**
     * Builds an Organization with only the organization ID set.
     */
    protected Organization organizationContactDataToOrganization(OrganizationContactData organizationContactData,
            PersistenceDao repo) {
        // Reached through the key builder only after toDTO's own null check, so this guard matters
        // only to other callers.
        if (organizationContactData == null) {
            return null;
        }

        Organization organization = new Organization();

        // A record made from a contact that had no key carries 0 here, so the round trip gives an
        // Organization stub with ID 0 rather than no organization.
        organization.setOrganizationID(organizationContactData.organizationID());

        return organization;
    }

    /**
     * Builds a People with only the person ID set; nothing else is filled in.
     */
    protected People organizationContactDataToPeople(OrganizationContactData organizationContactData,
            PersistenceDao repo) {
        if (organizationContactData == null) {
            return null;
        }

        People people = new People();

        // A null personID still produces a People stub, with its ID left null.
        people.setPersonID(organizationContactData.personID());

        return people;
    }

    /**
     * Stub holding only the relation value.
     */
    protected SysRelation organizationContactDataToSysRelation(OrganizationContactData organizationContactData,
            PersistenceDao repo) {
        if (organizationContactData == null) {
            return null;
        }

        SysRelation sysRelation = new SysRelation();

        // As with the person, a null relation still yields a stub rather than no SysRelation.
        sysRelation.setRelation(organizationContactData.relation());

        return sysRelation;
    }

    /**
     * Once the record is non-null, all three stubs are always created, so the key never has a null
     * part, even when the record's IDs are null or 0.
     */
    protected OrganizationContactID organizationContactDataToOrganizationContactID(
            OrganizationContactData organizationContactData, PersistenceDao repo) {
        if (organizationContactData == null) {
            return null;
        }

        OrganizationContactID organizationContactID = new OrganizationContactID();

        organizationContactID.setOrganization(organizationContactDataToOrganization(organizationContactData, repo));
        organizationContactID.setPerson(organizationContactDataToPeople(organizationContactData, repo));
        organizationContactID.setSysRelation(organizationContactDataToSysRelation(organizationContactData, repo));

        return organizationContactID;
    }

    /**
     * Returns 0 at each missing link because the result is an int, so a real organization ID of 0
     * and a missing one look alike.
     */
    private int orgCompositeIDOrganizationOrganizationID(OrganizationContact organizationContact) {
        if (organizationContact == null) {
            return 0;
        }
        OrganizationContactID compositeID = organizationContact.getCompositeID();
        if (compositeID == null) {
            return 0;
        }
        Organization organization = compositeID.getOrganization();
        if (organization == null) {
            return 0;
        }
        int organizationID = organization.getOrganizationID();
        return organizationID;
    }

    /**
     * Follows compositeID, then person, then personID, and returns null at the first missing link.
     */
    private String orgCompositeIDPersonPersonID(OrganizationContact organizationContact) {
        if (organizationContact == null) {
            return null;
        }
        OrganizationContactID compositeID = organizationContact.getCompositeID();
        if (compositeID == null) {
            return null;
        }
        People person = compositeID.getPerson();
        if (person == null) {
            return null;
        }
        String personID = person.getPersonID();
        if (personID == null) {
            return null;
        }
        return personID;
    }

    /**
     * Same walk as the person helper, ending at the relation code.
     */
    private String orgCompositeIDSysRelationRelation(OrganizationContact organizationContact) {
        if (organizationContact == null) {
            return null;
        }
        OrganizationContactID compositeID = organizationContact.getCompositeID();
        if (compositeID == null) {
            return null;
        }
        SysRelation sysRelation = compositeID.getSysRelation();
        if (sysRelation == null) {
            return null;
        }
        String relation = sysRelation.getRelation();
        if (relation == null) {
            return null;
        }
        return relation;
    }
}
