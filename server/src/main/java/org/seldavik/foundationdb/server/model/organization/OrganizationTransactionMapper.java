/*
 * Declares the mapping between the OrganizationTransaction DTO and the flat
 * OrganizationTransactionData record. The other conversion methods come from BaseEntityMapper;
 * only toModel is overridden, to tell the mapper where the three key parts sit inside the nested
 * composite ID.
 */
package org.seldavik.foundationdb.server.model.organization;

import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationTransactionData;
import org.seldavik.foundationdb.server.dto.organization.OrganizationTransaction;
import org.seldavik.foundationdb.server.model.BaseEntityMapper;
import org.seldavik.persistence.config.QuarkusMappingConfig;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

@Mapper(config = QuarkusMappingConfig.class)
public interface OrganizationTransactionMapper extends BaseEntityMapper<OrganizationTransaction, OrganizationTransactionData> {

    /**
     * Each source path reaches into the composite ID. The transaction source property is spelled
     * transactionId while the target is transactionID, so the two names have to be mapped
     * explicitly rather than matched by name.
     */
    @Override
    @Mappings({ @Mapping(source = "compositeID.sysRelation.relation", target = "relation"),
            @Mapping(source = "compositeID.organization.organizationID", target = "organizationID"),
            @Mapping(source = "compositeID.transaction.transactionId", target = "transactionID") })
    OrganizationTransactionData toModel(OrganizationTransaction organizationTransaction);
}
