/*
 * Declares the MapStruct mapping from the SysDocument DTO to SysDocumentData. It lifts the two
 * parts of the DTO's composite key into the record's flat documentID and version.
 */
package org.seldavik.foundationdb.server.model.system;

import org.seldavik.foundationdb.client.runtime.model.system.SysDocumentData;
import org.seldavik.foundationdb.server.dto.system.SysDocument;
import org.seldavik.foundationdb.server.model.BaseEntityMapper;
import org.seldavik.persistence.config.QuarkusMappingConfig;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

@Mapper(config = QuarkusMappingConfig.class)
public interface SysDocumentMapper extends BaseEntityMapper<SysDocument, SysDocumentData> {

    /**
     * No target is ignored here. All other record fields, including the document content, are
     * matched by name.
     */
    @Override
    @Mappings({ @Mapping(source = "compositeID.documentID", target = "documentID"),
            @Mapping(source = "compositeID.version", target = "version") })
    SysDocumentData toModel(SysDocument dtoEntity);

}
