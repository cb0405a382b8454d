/*
 * Declares the MapStruct mapper between PeopleRelation entities and PeopleRelationData records
 * under QuarkusMappingConfig.
 */
package org.seldavik.foundationdb.server.model.people;

import org.seldavik.foundationdb.client.runtime.model.people.PeopleRelationData;
import org.seldavik.foundationdb.server.dto.people.PeopleRelation;
import org.seldavik.foundationdb.server.model.BaseEntityMapper;
import org.seldavik.persistence.config.QuarkusMappingConfig;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

@Mapper(config = QuarkusMappingConfig.class)
public interface PeopleRelationMapper extends BaseEntityMapper<PeopleRelation, PeopleRelationData> {

    @Mappings({
            // toModel pulls the relation name and the person ID out of the entity's composite key;
            // entryDate and documentID map by matching name.
            @Mapping(target = "relation", source = "compositeID.sysRelation.relation"),
            @Mapping(target = "personID", source = "compositeID.person.personID")
    })
    @Override
    PeopleRelationData toModel(PeopleRelation dto);
}
