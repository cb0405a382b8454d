package org.seldavik.foundationdb.server.model.organization;

import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationContactData;
import org.seldavik.foundationdb.server.dto.organization.OrganizationContact;
import org.seldavik.foundationdb.server.model.BaseEntityMapper;
import org.seldavik.persistence.config.QuarkusMappingConfig;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

@Mapper(config = QuarkusMappingConfig.class)
public interface OrganizationContactMapper extends BaseEntityMapper<OrganizationContact, OrganizationContactData> {
    /**
     * Flattens the key into the organization ID, the person ID and the relation code. Document ID,
     * comments and title map by matching name.
     */
    @Override
    @Mappings({ @Mapping(source = "compositeID.organization.organizationID", target = "organizationID"),
            @Mapping(source = "compositeID.person.personID", target = "personID"),
            @Mapping(source = "compositeID.sysRelation.relation", target = "relation") })
    OrganizationContactData toModel(OrganizationContact organizationContact);
}
