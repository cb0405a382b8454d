/*
 * Declares the MapStruct mapping from the Organization DTO to OrganizationData.
 */
package org.seldavik.foundationdb.server.model.organization;

import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationData;
import org.seldavik.foundationdb.server.dto.organization.Organization;
import org.seldavik.foundationdb.server.model.BaseEntityMapper;
import org.seldavik.persistence.config.QuarkusMappingConfig;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;

@Mapper(config = QuarkusMappingConfig.class)
public interface OrganizationMapper extends BaseEntityMapper<Organization, OrganizationData> {
    /**
     * The DTO's ts property is renamed timestamp in the record; all other properties match by
     * name.
     */
    @Override
    @Mapping(source = "ts", target = "timestamp")
    OrganizationData toModel(Organization organization);
}
