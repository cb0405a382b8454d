/*
 * Declares the MapStruct mapping contract between the OrganizationTransaction entity and the
 * FullOrganizationTransactionData record, inheriting the toDTO and toModel pair from
 * BaseEntityMapper; only toModel is given explicit source paths.
 */
package org.seldavik.foundationdb.server.model.organization;

import org.seldavik.foundationdb.client.runtime.model.full.FullOrganizationTransactionData;
import org.seldavik.foundationdb.server.dto.organization.OrganizationTransaction;
import org.seldavik.foundationdb.server.model.BaseEntityMapper;
import org.seldavik.foundationdb.server.model.system.SysRelationMapper;
import org.seldavik.persistence.config.QuarkusMappingConfig;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

/**
 * The organization and relation inside the key are converted by the listed mappers, under the
 * shared Quarkus mapping config.
 */
@Mapper(config = QuarkusMappingConfig.class, uses = {
        OrganizationMapper.class,
        SysRelationMapper.class
})
public interface FullOrganizationTransactionMapper extends BaseEntityMapper<OrganizationTransaction, FullOrganizationTransactionData> {
    
    @Mappings({
        // All three key parts are lifted from the composite ID to top-level record fields:
        // sysRelation becomes relation, while organization and transaction keep their names.
        @Mapping(source = "compositeID.sysRelation", target = "relation"),
        @Mapping(source = "compositeID.organization", target = "organization"),
        @Mapping(source = "compositeID.transaction", target = "transaction")
    })
    @Override
    FullOrganizationTransactionData toModel(OrganizationTransaction source);
}
