/*
 * MapStruct mapper from the PeopleEmails entity to PeopleEmailsData, overriding BaseEntityMapper's
 * toModel so the key's person ID and email number reach flat record fields.
 */
package org.seldavik.foundationdb.server.model.people;

import org.seldavik.foundationdb.client.runtime.model.people.PeopleEmailsData;
import org.seldavik.foundationdb.server.dto.people.PeopleEmails;
import org.seldavik.foundationdb.server.model.BaseEntityMapper;
import org.seldavik.persistence.config.QuarkusMappingConfig;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

/**
 * It declares no uses clause, so the person is read by property path, not through PeopleMapper.
 */
@Mapper(config = QuarkusMappingConfig.class)
public interface PeopleEmailsMapper extends BaseEntityMapper<PeopleEmails, PeopleEmailsData> {

    @Mappings({
            // Person ID and email number come from the composite key; email maps by name.
            @Mapping(target = "personID", source = "compositeID.person.personID"),
            @Mapping(target = "emailID", source = "compositeID.emailID")
    })
    @Override
    PeopleEmailsData toModel(PeopleEmails dto);
}
