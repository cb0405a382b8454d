package org.seldavik.foundationdb.server.model.people;

import org.seldavik.foundationdb.client.runtime.model.people.PeopleDocumentData;
import org.seldavik.foundationdb.server.dto.people.SlimPeopleDocument;
import org.seldavik.foundationdb.server.model.BaseEntityMapper;
import org.seldavik.persistence.config.QuarkusMappingConfig;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

/**
 * Maps the slim document variant, which has no BLOB field. The key parts are lifted out of
 * compositeID, and scannedDocumentBLOB is ignored so the model's BLOB is left null. The DTO
 * direction uses default mapping.
 */
@Mapper(config = QuarkusMappingConfig.class)
public interface SlimPeopleDocumentMapper extends BaseEntityMapper<SlimPeopleDocument, PeopleDocumentData> {
    /**
     * Map the dto representation of a SlimPeopleDocument to its model representation.
     *
     * @param dto the dto to map to the relational model
     * @return the relational version of the provided SlimPeopleDocument DTO
     */
    @Override
    @Mappings({@Mapping(source = "compositeID.documentID", target = "documentID"),
        // version
        @Mapping(source = "compositeID.version", target = "version"),
        // person ID
        @Mapping(source = "compositeID.personID", target = "personID"),
        // effective date
        @Mapping(source = "compositeID.effectiveDate", target = "effectiveDate"),
        // ignore the target default properties since we have no target in the DTO
        @Mapping(target = "scannedDocumentBLOB", ignore = true)
    })
    PeopleDocumentData toModel(SlimPeopleDocument dto);
}
