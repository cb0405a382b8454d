/*
 * Converts between the flat OrganizationRelationData record and the OrganizationRelation DTO,
 * whose key is a composite ID holding a SysRelation and an Organization. toDTO builds that nested
 * key from the record through the protected helpers, creating fresh stub objects that carry only
 * the relation text and the organization ID, then copies the entry date. toModel goes the other
 * way through the private null-checked getters, which fall back to null or 0 whenever a link in
 * the chain is missing. The class keeps no state, so the two directions can be called in any
 * order.
 */
package org.seldavik.foundationdb.server.model.organization;

import jakarta.enterprise.context.ApplicationScoped;

import java.util.Date;

import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationRelationData;
import org.seldavik.foundationdb.server.dto.organization.Organization;
import org.seldavik.foundationdb.server.dto.organization.OrganizationRelation;
import org.seldavik.foundationdb.server.dto.organization.OrganizationRelation.OrganizationRelationID;
import org.seldavik.foundationdb.server.dto.system.SysRelation;
import org.seldavik.persistence.dao.PersistenceDao;

/**
 * One shared instance per application; safe to share only because the class has no fields.
 */
@ApplicationScoped
public class OrganizationRelationMapperImpl implements OrganizationRelationMapper {

    /**
     * Returns null for a null model; otherwise the DTO gets a new composite ID plus the entry
     * date. For example, a record with organizationID 7 and relation "A" yields
     * compositeID.sysRelation.relation "A" and compositeID.organization.organizationID 7.
     */
    @Override
    public OrganizationRelation toDTO(OrganizationRelationData model, PersistenceDao repo) {
        if (model == null) {
            return null;
        }

        OrganizationRelation organizationRelation = new OrganizationRelation();

        organizationRelation.setCompositeID(organizationRelationDataToOrganizationRelationID(model, repo));
        organizationRelation.setEntryDate(model.entryDate());

        return organizationRelation;
    }

    /**
     * Flattens the DTO back into a record. A DTO whose composite ID is null maps to (0, null,
     * entryDate), because each helper stops at the first missing link and returns its default.
     */
    @Override
    public OrganizationRelationData toModel(OrganizationRelation organizationRelation) {
        if (organizationRelation == null) {
            return null;
        }

        String relation = null;
        int organizationID = 0;
        Date entryDate = null;

        relation = orgCompositeIDSysRelationRelation(organizationRelation);
        organizationID = orgCompositeIDOrganizationOrganizationID(organizationRelation);
        entryDate = organizationRelation.getEntryDate();

        // The record constructor takes organizationID first, then relation, then entryDate, which
        // differs from the order the values were read in.
        OrganizationRelationData organizationRelationData = new OrganizationRelationData(organizationID, relation, entryDate);

        return organizationRelationData;
    }

    /**
     * Builds a new SysRelation that holds only the relation string; none of its other fields are
     * set, and nothing is looked up.
     */
    protected SysRelation organizationRelationDataToSysRelation(OrganizationRelationData organizationRelationData,
            PersistenceDao repo) {
        if (organizationRelationData == null) {
            return null;
        }

        SysRelation sysRelation = new SysRelation();

        sysRelation.setRelation(organizationRelationData.relation());

        return sysRelation;
    }

    /**
     * Creates a new Organization with only its ID set, so the key refers to an organization by
     * number alone.
     */
    protected Organization organizationRelationDataToOrganization(OrganizationRelationData organizationRelationData,
            PersistenceDao repo) {
        if (organizationRelationData == null) {
            return null;
        }

        Organization organization = new Organization();

        organization.setOrganizationID(organizationRelationData.organizationID());

        return organization;
    }

    /**
     * For a non-null record, both parts of the key are always non-null, because each helper
     * returns null only when the record itself is null.
     */
    protected OrganizationRelationID organizationRelationDataToOrganizationRelationID(OrganizationRelationData organizationRelationData,
            PersistenceDao repo) {
        if (organizationRelationData == null) {
            return null;
        }

        OrganizationRelationID organizationRelationID = new OrganizationRelationID();

        organizationRelationID.setSysRelation(organizationRelationDataToSysRelation(organizationRelationData, repo));
        organizationRelationID.setOrganization(organizationRelationDataToOrganization(organizationRelationData, repo));

        return organizationRelationID;
    }

    /**
     * Follows compositeID, then sysRelation, then relation, and returns null as soon as any step
     * is null.
     */
    private String orgCompositeIDSysRelationRelation(OrganizationRelation organizationRelation) {
        if (organizationRelation == null) {
            return null;
        }
        OrganizationRelationID compositeID = organizationRelation.getCompositeID();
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

    /**
     * The result is a primitive int, so 0 stands for a missing composite ID or organization and
     * cannot be told apart from a real ID of 0.
     */
    private int orgCompositeIDOrganizationOrganizationID(OrganizationRelation organizationRelation) {
        if (organizationRelation == null) {
            return 0;
        }
        OrganizationRelationID compositeID = organizationRelation.getCompositeID();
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

}
