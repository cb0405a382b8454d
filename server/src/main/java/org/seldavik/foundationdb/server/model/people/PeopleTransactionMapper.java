/*
 * Declares the MapStruct mapper between PeopleTransaction entities and PeopleTransactionData
 * records under QuarkusMappingConfig.
 */
package org.seldavik.foundationdb.server.model.people;

import org.seldavik.foundationdb.client.runtime.model.people.PeopleTransactionData;
import org.seldavik.foundationdb.server.dto.people.PeopleTransaction;
import org.seldavik.foundationdb.server.model.BaseEntityMapper;
import org.seldavik.persistence.config.QuarkusMappingConfig;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

@Mapper(config = QuarkusMappingConfig.class)
public interface PeopleTransactionMapper extends BaseEntityMapper<PeopleTransaction, PeopleTransactionData> {

    @Mappings({
            // toModel reads both record IDs from the entity's composite key: peopleID comes from
            // the person's personID, and transactionID comes from the key's transaction through
            // its transactionId property.
            @Mapping(target = "peopleID", source = "compositeID.person.personID"),
            @Mapping(target = "transactionID", source = "compositeID.transaction.transactionId")
    })
    @Override
    PeopleTransactionData toModel(PeopleTransaction dto);
}
