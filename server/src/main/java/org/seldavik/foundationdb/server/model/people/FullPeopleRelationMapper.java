package org.seldavik.foundationdb.server.model.people;

import org.seldavik.foundationdb.client.runtime.model.full.FullPeopleRelationData;
import org.seldavik.foundationdb.server.dto.people.PeopleRelation;
import org.seldavik.foundationdb.server.model.BaseEntityMapper;
import org.seldavik.foundationdb.server.model.system.SysRelationMapper;
import org.seldavik.persistence.config.QuarkusMappingConfig;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

/**
 * Nested person and relation values are mapped by the listed mappers.
 */
@Mapper(config = QuarkusMappingConfig.class, uses = {
        PeopleMapper.class,
        SysRelationMapper.class
})
public interface FullPeopleRelationMapper extends BaseEntityMapper<PeopleRelation, FullPeopleRelationData> {

    // The model's "relation" field comes from the key's sysRelation; entryDate and documentID map
    // by name.
    @Mappings({
            @Mapping(source = "compositeID.person", target = "person"),
            @Mapping(source = "compositeID.sysRelation", target = "relation")
    })
    @Override
    FullPeopleRelationData toModel(PeopleRelation source);
}
