/*
 * Declares how an employment history entity becomes its full record. The nested organization and
 * person are turned into whole records by the listed mappers, and the reverse direction is
 * inherited from BaseEntityMapper.
 */
package org.seldavik.foundationdb.server.model.organization;

import org.seldavik.foundationdb.client.runtime.model.full.FullOrganizationEmploymentHistoryData;
import org.seldavik.foundationdb.server.dto.organization.OrganizationEmploymentHistory;
import org.seldavik.foundationdb.server.model.BaseEntityMapper;
import org.seldavik.foundationdb.server.model.people.PeopleMapper;
import org.seldavik.persistence.config.QuarkusMappingConfig;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

/**
 * Nested organization and person values are mapped by the listed mappers.
 */
@Mapper(config = QuarkusMappingConfig.class, uses = {
        OrganizationMapper.class,
        PeopleMapper.class
})
public interface FullOrganizationEmploymentHistoryMapper
        extends BaseEntityMapper<OrganizationEmploymentHistory, FullOrganizationEmploymentHistoryData> {

    // Person, organization and effective date all sit inside the composite key.
    @Mappings({
            // Each source path starts at compositeID, so person, organization and effective date
            // are all read from the entity's key object; unlisted record fields map by matching
            // name.
            @Mapping(source = "compositeID.person", target = "person"),
            @Mapping(source = "compositeID.organization", target = "organization"),
            @Mapping(source = "compositeID.effectiveDate", target = "effectiveDate")
    })
    @Override
    FullOrganizationEmploymentHistoryData toModel(OrganizationEmploymentHistory source);
}
