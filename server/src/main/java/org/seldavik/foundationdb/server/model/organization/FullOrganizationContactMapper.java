/*
 * Declares how an organization contact entity becomes the full contact record, in which
 * organization, person and relation are whole nested records rather than bare IDs. The reverse
 * direction, with its PersistenceDao context, is inherited from BaseEntityMapper.
 * FullOrganizationContactMapperImpl in this package implements both directions by following these
 * declarations.
 */
package org.seldavik.foundationdb.server.model.organization;

import org.seldavik.foundationdb.client.runtime.model.full.FullOrganizationContactData;
import org.seldavik.foundationdb.server.dto.organization.OrganizationContact;
import org.seldavik.foundationdb.server.model.BaseEntityMapper;
import org.seldavik.foundationdb.server.model.people.PeopleMapper;
import org.seldavik.foundationdb.server.model.system.SysRelationMapper;
import org.seldavik.persistence.config.QuarkusMappingConfig;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

/**
 * Nested organization, person and relation values are mapped by the listed mappers.
 */
@Mapper(config = QuarkusMappingConfig.class, uses = {
        OrganizationMapper.class,
        PeopleMapper.class,
        SysRelationMapper.class
})
public interface FullOrganizationContactMapper extends BaseEntityMapper<OrganizationContact, FullOrganizationContactData> {

    // Organization, person and relation all sit inside the composite key.
    @Mappings({
            // Each source path starts at compositeID, so all three values are read from the
            // entity's key object; documentID, comments and title are not listed because they
            // match by name.
            @Mapping(source = "compositeID.organization", target = "organization"),
            @Mapping(source = "compositeID.person", target = "person"),
            @Mapping(source = "compositeID.sysRelation", target = "sysRelation")
    })
    @Override
    FullOrganizationContactData toModel(OrganizationContact source);
}
