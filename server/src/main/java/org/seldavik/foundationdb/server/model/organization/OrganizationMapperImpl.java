/*
 * Copies organization fields one for one between the OrganizationData record and the Organization
 * DTO. The only differences are that the DTO's ts is the record's timestamp, and a null
 * organizationID is not passed on to the DTO.
 */
package org.seldavik.foundationdb.server.model.organization;

import jakarta.enterprise.context.ApplicationScoped;

import java.util.Date;

import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationData;
import org.seldavik.foundationdb.server.dto.organization.Organization;
import org.seldavik.persistence.dao.PersistenceDao;

@ApplicationScoped
public class OrganizationMapperImpl implements OrganizationMapper {
    /**
     * Builds a new Organization and copies the timestamp and each descriptive field across.
     */
    @Override
    public Organization toDTO(OrganizationData model, PersistenceDao repo) {
        if (model == null) {
            return null;
        }

        Organization organization = new Organization();

        organization.setTs(model.timestamp());
        // The ID is set only when present. With a null ID, the DTO keeps whatever its constructor
        // gave it.
        if (model.organizationID() != null) {
            organization.setOrganizationID(model.organizationID());
        }
        organization.setName1(model.name1());
        organization.setName2(model.name2());
        organization.setPhone(model.phone());
        organization.setFax(model.fax());
        organization.setComments(model.comments());
        organization.setMemberSince(model.memberSince());
        organization.setLatLong(model.latLong());
        organization.setScrmGUID(model.scrmGUID());

        return organization;
    }

    /**
     * Reads every DTO property into a local. No field is transformed along the way.
     */
    @Override
    public OrganizationData toModel(Organization organization) {
        if (organization == null) {
            return null;
        }

        Date timestamp = null;
        Integer organizationID = null;
        String name1 = null;
        String name2 = null;
        String phone = null;
        String fax = null;
        String comments = null;
        Date memberSince = null;
        String latLong = null;
        String scrmGUID = null;

        timestamp = organization.getTs();
        organizationID = organization.getOrganizationID();
        name1 = organization.getName1();
        name2 = organization.getName2();
        phone = organization.getPhone();
        fax = organization.getFax();
        comments = organization.getComments();
        memberSince = organization.getMemberSince();
        latLong = organization.getLatLong();
        scrmGUID = organization.getScrmGUID();

        // The timestamp goes last in the constructor, even though it is read first.
        OrganizationData organizationData = new OrganizationData(organizationID, name1, name2, phone, fax, comments,
                memberSince, latLong, scrmGUID, timestamp);

        return organizationData;
    }
}
