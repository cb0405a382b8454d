/*
 * Converts employment history between the flat OrganizationEmploymentHistoryData record and the
 * DTO, whose composite key holds a People, an Organization and an effective date. toDTO builds
 * that key from stub entities that each carry only their ID. toModel flattens the key back through
 * null-safe getters that stop at the first missing link. The expiration date is the only field
 * copied outside the key.
 */
package org.seldavik.foundationdb.server.model.organization;

import jakarta.enterprise.context.ApplicationScoped;

import java.util.Date;

import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationEmploymentHistoryData;
import org.seldavik.foundationdb.server.dto.organization.Organization;
import org.seldavik.foundationdb.server.dto.organization.OrganizationEmploymentHistory;
import org.seldavik.foundationdb.server.dto.organization.OrganizationEmploymentHistory.OrganizationEmploymentHistoryID;
import org.seldavik.foundationdb.server.dto.people.People;
import org.seldavik.persistence.dao.PersistenceDao;

@ApplicationScoped
public class OrganizationEmploymentHistoryMapperImpl implements OrganizationEmploymentHistoryMapper {
    /**
     * The person and the organization in the key are brand-new objects with only their IDs set.
     * The other fields of those stubs are left at their defaults.
     */
    @Override
    public OrganizationEmploymentHistory toDTO(OrganizationEmploymentHistoryData model, PersistenceDao repo) {
        if (model == null) {
            return null;
        }

        OrganizationEmploymentHistory organizationEmploymentHistory = new OrganizationEmploymentHistory();

        organizationEmploymentHistory
                .setCompositeID(organizationEmploymentHistoryDataToOrganizationEmploymentHistoryID(model, repo));
        organizationEmploymentHistory.setExpirationDate(model.expirationDate());

        return organizationEmploymentHistory;
    }

    /**
     * A DTO whose key is missing yields a null personID, an organizationID of 0 and a null
     * effectiveDate. expirationDate is still copied.
     */
    @Override
    public OrganizationEmploymentHistoryData toModel(OrganizationEmploymentHistory organizationEmploymentHistory) {
        if (organizationEmploymentHistory == null) {
            return null;
        }

        String personID = null;
        int organizationID = 0;
        Date effectiveDate = null;
        Date expirationDate = null;

        personID = orgCompositeIDPersonPersonID(organizationEmploymentHistory);
        organizationID = orgCompositeIDOrganizationOrganizationID(organizationEmploymentHistory);
        effectiveDate = orgCompositeIDEffectiveDate(organizationEmploymentHistory);
        expirationDate = organizationEmploymentHistory.getExpirationDate();

        // The record constructor takes organizationID first, then personID, effectiveDate and
        // expirationDate.
        OrganizationEmploymentHistoryData organizationEmploymentHistoryData = new OrganizationEmploymentHistoryData(
                organizationID, personID, effectiveDate, expirationDate);

        return organizationEmploymentHistoryData;
    }

    /**
     * Makes a People stub holding only the record's personID. It serves as the person reference
     * inside the composite key.
     */
    protected People organizationEmploymentHistoryDataToPeople(
            OrganizationEmploymentHistoryData organizationEmploymentHistoryData, PersistenceDao repo) {
        if (organizationEmploymentHistoryData == null) {
            return null;
        }

        People people = new People();

        people.setPersonID(organizationEmploymentHistoryData.personID());

        return people;
    }

    /**
     * Makes an Organization stub holding only the record's organizationID.
     */
    protected Organization organizationEmploymentHistoryDataToOrganization(
            OrganizationEmploymentHistoryData organizationEmploymentHistoryData, PersistenceDao repo) {
        if (organizationEmploymentHistoryData == null) {
            return null;
        }

        Organization organization = new Organization();

        organization.setOrganizationID(organizationEmploymentHistoryData.organizationID());

        return organization;
    }

    /**
     * Assembles the key in three steps: the person stub, the organization stub, and the effective
     * date copied as is.
     */
    protected OrganizationEmploymentHistoryID organizationEmploymentHistoryDataToOrganizationEmploymentHistoryID(
            OrganizationEmploymentHistoryData organizationEmploymentHistoryData, PersistenceDao repo) {
        if (organizationEmploymentHistoryData == null) {
            return null;
        }

        OrganizationEmploymentHistoryID organizationEmploymentHistoryID = new OrganizationEmploymentHistoryID();

        organizationEmploymentHistoryID.setPerson(
                organizationEmploymentHistoryDataToPeople(organizationEmploymentHistoryData, repo));
        organizationEmploymentHistoryID.setOrganization(
                organizationEmploymentHistoryDataToOrganization(organizationEmploymentHistoryData, repo));
        organizationEmploymentHistoryID.setEffectiveDate(organizationEmploymentHistoryData.effectiveDate());

        return organizationEmploymentHistoryID;
    }

    /**
     * Follows the DTO, the key, the person and then the ID; any null link returns null.
     */
    private String orgCompositeIDPersonPersonID(OrganizationEmploymentHistory organizationEmploymentHistory) {
        if (organizationEmploymentHistory == null) {
            return null;
        }
        OrganizationEmploymentHistoryID compositeID = organizationEmploymentHistory.getCompositeID();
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
     * Returns 0 when the DTO, the key or the organization is missing.
     */
    private int orgCompositeIDOrganizationOrganizationID(OrganizationEmploymentHistory organizationEmploymentHistory) {
        if (organizationEmploymentHistory == null) {
            return 0;
        }
        OrganizationEmploymentHistoryID compositeID = organizationEmploymentHistory.getCompositeID();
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
     * Reads the effective date from the key, returning null if the DTO or the key is absent.
     */
    private Date orgCompositeIDEffectiveDate(OrganizationEmploymentHistory organizationEmploymentHistory) {
        if (organizationEmploymentHistory == null) {
            return null;
        }
        OrganizationEmploymentHistoryID compositeID = organizationEmploymentHistory.getCompositeID();
        if (compositeID == null) {
            return null;
        }
        Date effectiveDate = compositeID.getEffectiveDate();
        if (effectiveDate == null) {
            return null;
        }
        return effectiveDate;
    }
}
