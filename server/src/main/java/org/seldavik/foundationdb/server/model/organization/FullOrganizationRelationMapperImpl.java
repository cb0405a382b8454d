/*
 * Converts between the client-side FullOrganizationRelationData record and the server
 * OrganizationRelation entity, whose composite ID holds a system relation and an organization.
 * toDTO builds that key through the injected SysRelationMapper and OrganizationMapper, passing the
 * PersistenceDao along, and copies the entry date. toModel reads both key parts back through
 * null-guarding helpers and converts them with the same mappers. Null input gives null output in
 * both directions.
 */
package org.seldavik.foundationdb.server.model.organization;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.util.Date;

import org.seldavik.foundationdb.client.runtime.model.full.FullOrganizationRelationData;
import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationData;
import org.seldavik.foundationdb.client.runtime.model.system.SysRelationData;
import org.seldavik.foundationdb.server.dto.organization.Organization;
import org.seldavik.foundationdb.server.dto.organization.OrganizationRelation;
import org.seldavik.foundationdb.server.dto.organization.OrganizationRelation.OrganizationRelationID;
import org.seldavik.foundationdb.server.dto.system.SysRelation;
import org.seldavik.foundationdb.server.model.system.SysRelationMapper;
import org.seldavik.persistence.dao.PersistenceDao;

@ApplicationScoped
public class FullOrganizationRelationMapperImpl implements FullOrganizationRelationMapper {

    /**
     * Converts the organization part of the key both ways; set by the container.
     */
    @Inject
    private OrganizationMapper organizationMapper;
    /**
     * Converts the relation part of the key both ways; set by the container.
     */
    @Inject
    private SysRelationMapper sysRelationMapper;

    @Override
    public OrganizationRelation toDTO(FullOrganizationRelationData model, PersistenceDao repo) {
        if ( model == null ) {
            return null;
        }

        OrganizationRelation organizationRelation = new OrganizationRelation();

        // Relation and organization are set only through the composite ID.
        organizationRelation.setCompositeID( fullOrganizationRelationDataToOrganizationRelationID( model, repo ) );
        // The entry date is the only field outside the key and is copied without conversion.
        organizationRelation.setEntryDate( model.entryDate() );

        return organizationRelation;
    }

    @Override
    public FullOrganizationRelationData toModel(OrganizationRelation organizationRelation) {
        if ( organizationRelation == null ) {
            return null;
        }

        SysRelationData relation = null;
        OrganizationData organizationData = null;
        Date entryDate = null;

        // If the key or its relation is missing, null is what reaches sysRelationMapper.toModel.
        relation = sysRelationMapper.toModel( orgCompositeIDSysRelation( organizationRelation ) );
        organizationData = organizationMapper.toModel( orgCompositeIDOrganization( organizationRelation ) );
        entryDate = organizationRelation.getEntryDate();

        // The constructor order is organization, relation, then entry date, which differs from the
        // order of the reads above.
        FullOrganizationRelationData fullOrganizationRelationData = new FullOrganizationRelationData( organizationData, relation, entryDate );

        return fullOrganizationRelationData;
    }

    /**
     * Builds the two-part key; repo is forwarded so both nested mappers can work with persisted
     * entities.
     */
    protected OrganizationRelationID fullOrganizationRelationDataToOrganizationRelationID(FullOrganizationRelationData fullOrganizationRelationData,
            PersistenceDao repo) {
        if ( fullOrganizationRelationData == null ) {
            return null;
        }

        OrganizationRelationID organizationRelationID = new OrganizationRelationID();

        organizationRelationID.setSysRelation( sysRelationMapper.toDTO( fullOrganizationRelationData.relation(), repo ) );
        organizationRelationID.setOrganization( organizationMapper.toDTO( fullOrganizationRelationData.organization(), repo ) );

        return organizationRelationID;
    }

    /**
     * Null-safe read of compositeID.sysRelation, returning null rather than throwing when any step
     * is missing.
     */
    private SysRelation orgCompositeIDSysRelation(OrganizationRelation organizationRelation) {
        if ( organizationRelation == null ) {
            return null;
        }
        OrganizationRelationID compositeID = organizationRelation.getCompositeID();
        if ( compositeID == null ) {
            return null;
        }
        SysRelation sysRelation = compositeID.getSysRelation();
        if ( sysRelation == null ) {
            return null;
        }
        return sysRelation;
    }

    /**
     * Same null-safe path for compositeID.organization.
     */
    private Organization orgCompositeIDOrganization(OrganizationRelation organizationRelation) {
        if ( organizationRelation == null ) {
            return null;
        }
        OrganizationRelationID compositeID = organizationRelation.getCompositeID();
        if ( compositeID == null ) {
            return null;
        }
        Organization organization = compositeID.getOrganization();
        if ( organization == null ) {
            return null;
        }
        return organization;
    }
}
