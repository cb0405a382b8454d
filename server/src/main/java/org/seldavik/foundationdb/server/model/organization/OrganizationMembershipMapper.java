/*
 * Declares the MapStruct mapping from OrganizationMembership to its data record, flattening both
 * the nested key and the dues reference.
 */
package org.seldavik.foundationdb.server.model.organization;

import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationMembershipData;
import org.seldavik.foundationdb.server.dto.organization.OrganizationMembership;
import org.seldavik.foundationdb.server.model.BaseEntityMapper;
import org.seldavik.persistence.config.QuarkusMappingConfig;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

@Mapper(config = QuarkusMappingConfig.class)
public interface OrganizationMembershipMapper
        extends BaseEntityMapper<OrganizationMembership, OrganizationMembershipData> {
    /**
     * relation comes through the key's sysRelation, and organizationID through the key's
     * organization. The dues entity's duesID becomes duesTier. Any other field maps by name.
     */
    @Override
    @Mappings({ @Mapping(source = "compositeID.sysRelation.relation", target = "relation"),
            @Mapping(source = "compositeID.organization.organizationID", target = "organizationID"),
            @Mapping(source = "dues.duesID", target = "duesTier") })
    OrganizationMembershipData toModel(OrganizationMembership organizationMembership);
}
