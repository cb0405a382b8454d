package org.seldavik.foundationdb.server.model.project;

import org.seldavik.foundationdb.client.runtime.model.project.ProjectDocumentData;
import org.seldavik.foundationdb.server.dto.project.ProjectDocument;
import org.seldavik.foundationdb.server.model.BaseEntityMapper;
import org.seldavik.persistence.config.QuarkusMappingConfig;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

/**
 * ProjectDocument MapStruct mapper interface. Responsible for rapidly converting between API DTO and relational model
 * POJOs to remove this mapping concern from the services layer.
 */
@Mapper(config = QuarkusMappingConfig.class)
public interface ProjectDocumentMapper extends BaseEntityMapper<ProjectDocument, ProjectDocumentData> {

    /**
     * Map the dto representation of a ProjectDocument to its model representation.
     *
     * @param dto the dto to map to the relational model
     * @return the relational version of the provided ProjectDocument DTO
     */
    @Override
    @Mappings({@Mapping(source = "compositeID.documentID", target = "documentID"),
        // version
        @Mapping(source = "compositeID.version", target = "version"),
        // project id
        @Mapping(source = "compositeID.projectID", target = "projectID")})
    ProjectDocumentData toModel(ProjectDocument dto);

}
