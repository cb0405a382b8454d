/*
 * Declares the MapStruct mapping from the OrganizationRelation DTO to its data record, lifting
 * fields out of the nested composite key.
 */
package org.seldavik.foundationdb.server.model.organization;

import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationRelationData;
import org.seldavik.foundationdb.server.dto.organization.OrganizationRelation;
import org.seldavik.foundationdb.server.model.BaseEntityMapper;
import org.seldavik.persistence.config.QuarkusMappingConfig;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

@Mapper(config = QuarkusMappingConfig.class)
public interface OrganizationRelationMapper extends BaseEntityMapper<OrganizationRelation, OrganizationRelationData> {
    /**
     * relation is read through the key's sysRelation, and organizationID through the key's
     * organization. Any other record fields map by name.
     */
    @Override
    @Mappings({ @Mapping(source = "compositeID.sysRelation.relation", target = "relation"),
            @Mapping(source = "compositeID.organization.organizationID", target = "organizationID"), })
    OrganizationRelationData toModel(OrganizationRelation organizationRelation);
}
