/*
 * Declares the MapStruct mapper between People entities and PeopleData records under
 * QuarkusMappingConfig. The PersistenceDao reaches toDTO as a @Context argument, not as a mapped
 * source.
 */
package org.seldavik.foundationdb.server.model.people;

import org.seldavik.foundationdb.client.runtime.model.people.PeopleData;
import org.seldavik.foundationdb.server.dto.people.People;
import org.seldavik.foundationdb.server.model.BaseEntityMapper;
import org.seldavik.persistence.config.QuarkusMappingConfig;
import org.seldavik.persistence.dao.PersistenceDao;
import org.mapstruct.Context;
import org.mapstruct.InheritInverseConfiguration;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

@Mapper(config = QuarkusMappingConfig.class)
public interface PeopleMapper extends BaseEntityMapper<People, PeopleData> {

    /**
     * toModel takes the reverse of the toDTO configuration instead of declaring its own mappings.
     */
    @InheritInverseConfiguration()
    @Override
    PeopleData toModel(People people);

    /**
     * The entity's picture and pictureMIME are not filled from the record, so toDTO leaves them
     * unset.
     */
    @Mappings({
        @Mapping(target = "pictureMIME", ignore = true),
        @Mapping(target = "picture", ignore = true)
    })
    @Override
    People toDTO(PeopleData peopleData, @Context PersistenceDao repo);
}
