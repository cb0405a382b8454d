package org.seldavik.foundationdb.server.model.people;

import org.seldavik.foundationdb.client.runtime.model.people.PeopleAddressData;
import org.seldavik.foundationdb.server.dto.people.PeopleAddress;
import org.seldavik.foundationdb.server.model.BaseEntityMapper;
import org.seldavik.persistence.config.QuarkusMappingConfig;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

@Mapper(config = QuarkusMappingConfig.class)
public interface PeopleAddressMapper extends BaseEntityMapper<PeopleAddress, PeopleAddressData> {

    @Mappings({
            // Person ID and address number come from the composite key. The address lines, city,
            // region, postal code, country code and timestamp map by name.
            @Mapping(target = "personID", source = "compositeID.person.personID"),
            @Mapping(target = "addressID", source = "compositeID.addressID")
    })
    @Override
    PeopleAddressData toModel(PeopleAddress dto);
}
