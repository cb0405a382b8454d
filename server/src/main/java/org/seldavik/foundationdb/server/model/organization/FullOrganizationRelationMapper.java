/*
 * Declares the MapStruct mapping contract between the OrganizationRelation entity and the
 * FullOrganizationRelationData record, inheriting the toDTO and toModel pair from
 * BaseEntityMapper; only toModel has explicit source paths.
 */
package org.seldavik.foundationdb.server.model.organization;

import org.seldavik.foundationdb.client.runtime.model.full.FullOrganizationRelationData;
import org.seldavik.foundationdb.server.dto.organization.OrganizationRelation;
import org.seldavik.foundationdb.server.model.BaseEntityMapper;
import org.seldavik.foundationdb.server.model.system.SysRelationMapper;
import org.seldavik.persistence.config.QuarkusMappingConfig;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

/**
 * Nested organization and relation values are converted by the listed mappers, under the shared
 * Quarkus mapping config.
 */
@Mapper(config = QuarkusMappingConfig.class, uses = {
        OrganizationMapper.class,
        SysRelationMapper.class
})
public interface FullOrganizationRelationMapper extends BaseEntityMapper<OrganizationRelation, FullOrganizationRelationData> {

    @Mappings({
            // The relation sits inside the composite key under the name sysRelation, so it is
            // mapped explicitly, and the nested organization is lifted to the top-level field.
            @Mapping(source = "compositeID.sysRelation", target = "relation"),
            @Mapping(source = "compositeID.organization", target = "organization"),
    })
    @Override
    FullOrganizationRelationData toModel(OrganizationRelation source);
}
