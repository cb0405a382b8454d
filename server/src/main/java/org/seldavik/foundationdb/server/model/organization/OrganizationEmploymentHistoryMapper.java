/*
 * Declares the MapStruct mapping from the OrganizationEmploymentHistory DTO to its flat data
 * record, pulling the record's key fields out of the DTO's nested composite key.
 */
package org.seldavik.foundationdb.server.model.organization;

import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationEmploymentHistoryData;
import org.seldavik.foundationdb.server.dto.organization.OrganizationEmploymentHistory;
import org.seldavik.foundationdb.server.model.BaseEntityMapper;
import org.seldavik.persistence.config.QuarkusMappingConfig;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

@Mapper(config = QuarkusMappingConfig.class)
public interface OrganizationEmploymentHistoryMapper
        extends BaseEntityMapper<OrganizationEmploymentHistory, OrganizationEmploymentHistoryData> {
    /**
     * The source paths reach into the key: personID comes through its person, organizationID
     * through its organization, and effectiveDate straight from the key. Other properties, such as
     * expirationDate, map by matching name.
     */
    @Override
    @Mappings({ @Mapping(source = "compositeID.person.personID", target = "personID"),
            @Mapping(source = "compositeID.organization.organizationID", target = "organizationID"),
            @Mapping(source = "compositeID.effectiveDate", target = "effectiveDate") })
    OrganizationEmploymentHistoryData toModel(OrganizationEmploymentHistory organizationEmploymentHistory);
}
