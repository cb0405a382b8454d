/*
 * Declares the MapStruct mapping from the slim project document DTO to ProjectDocumentData. It
 * flattens the three parts of the DTO's composite key into the record's documentID, version and
 * projectID.
 */
package org.seldavik.foundationdb.server.model.project;

import org.seldavik.foundationdb.client.runtime.model.project.ProjectDocumentData;
import org.seldavik.foundationdb.server.dto.project.SlimProjectDocument;
import org.seldavik.foundationdb.server.model.BaseEntityMapper;
import org.seldavik.persistence.config.QuarkusMappingConfig;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

@Mapper(config = QuarkusMappingConfig.class)
public interface SlimProjectDocumentMapper extends BaseEntityMapper<SlimProjectDocument, ProjectDocumentData> {

    /**
     * scannedDocumentBLOB is ignored, so a record built from a slim document never carries file
     * content, only its mime type, byte count and file name.
     */
    @Override
    @Mappings({ @Mapping(source = "compositeID.documentID", target = "documentID"),
            @Mapping(source = "compositeID.version", target = "version"),
            @Mapping(source = "compositeID.projectID", target = "projectID"),
            @Mapping(target = "scannedDocumentBLOB", ignore = true) })
    ProjectDocumentData toModel(SlimProjectDocument dtoEntity);

}
