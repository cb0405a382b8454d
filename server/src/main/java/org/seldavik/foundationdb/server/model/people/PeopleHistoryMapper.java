/*
 * Declares the MapStruct mapper between PeopleHistory entities and PeopleHistoryData records, with
 * shared settings from QuarkusMappingConfig.
 */
package org.seldavik.foundationdb.server.model.people;

import org.seldavik.foundationdb.client.runtime.model.people.PeopleHistoryData;
import org.seldavik.foundationdb.server.dto.people.PeopleHistory;
import org.seldavik.foundationdb.server.model.BaseEntityMapper;
import org.seldavik.persistence.config.QuarkusMappingConfig;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;

@Mapper(config = QuarkusMappingConfig.class)
public interface PeopleHistoryMapper extends BaseEntityMapper<PeopleHistory, PeopleHistoryData> {

    /**
     * The record's flat personID is read from the entity's nested person reference.
     */
    @Mapping(target = "personID", source = "person.personID")
    @Override
    PeopleHistoryData toModel(PeopleHistory dto);
}
