package org.seldavik.foundationdb.server.model.people;

import org.seldavik.foundationdb.client.runtime.model.people.PeopleDocumentData;
import org.seldavik.foundationdb.server.dto.people.PeopleDocument;
import org.seldavik.foundationdb.server.model.BaseEntityMapper;
import org.seldavik.persistence.config.QuarkusMappingConfig;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

/**
 * Maps the full document, scanned bytes included. The key parts are lifted out of compositeID; the
 * other fields map by name.
 */
@Mapper(config = QuarkusMappingConfig.class)
public interface PeopleDocumentMapper extends BaseEntityMapper<PeopleDocument, PeopleDocumentData> {

    @Override
    @Mappings({@Mapping(source = "compositeID.documentID", target = "documentID"),
        @Mapping(source = "compositeID.version", target = "version"),
        @Mapping(source = "compositeID.personID", target = "personID"),
        @Mapping(source = "compositeID.effectiveDate", target = "effectiveDate")
    })
    PeopleDocumentData toModel(PeopleDocument dto);
}
