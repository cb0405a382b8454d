/*
 * Declares the MapStruct mapping contract between the OrganizationMembership entity and the
 * FullOrganizationMembershipData record, inheriting the toDTO and toModel pair from
 * BaseEntityMapper; only toModel is given explicit source paths.
 */
package org.seldavik.foundationdb.server.model.organization;

import org.seldavik.foundationdb.client.runtime.model.full.FullOrganizationMembershipData;
import org.seldavik.foundationdb.server.dto.organization.OrganizationMembership;
import org.seldavik.foundationdb.server.model.BaseEntityMapper;
import org.seldavik.foundationdb.server.model.system.SysRelationMapper;
import org.seldavik.persistence.config.QuarkusMappingConfig;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

/**
 * MapStruct delegates nested organization and relation conversions to the mappers listed in uses;
 * the shared Quarkus config sets the common mapping options.
 */
@Mapper(config = QuarkusMappingConfig.class, uses = {
        OrganizationMapper.class,
        SysRelationMapper.class
})
public interface FullOrganizationMembershipMapper extends BaseEntityMapper<OrganizationMembership, FullOrganizationMembershipData> {

    @Mappings({
            // The relation sits inside the composite ID under a different name, so it needs an
            // explicit path; an organization read from the same nested key is flattened onto the
            // record's organization field.
            @Mapping(source = "compositeID.sysRelation", target = "relation"),
            @Mapping(source = "compositeID.organization", target = "organization"),
    })
    @Override
    FullOrganizationMembershipData toModel(OrganizationMembership source);
}
