package org.seldavik.foundationdb.server.model.project;

import org.seldavik.foundationdb.client.runtime.model.project.ProjectLicenseData;
import org.seldavik.foundationdb.server.dto.project.ProjectLicense;
import org.seldavik.foundationdb.server.model.BaseEntityMapper;
import org.seldavik.persistence.config.QuarkusMappingConfig;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

/**
 * ProjectLicense MapStruct mapper interface. Responsible for rapidly converting between API DTO and relational model POJOs to remove this
 * mapping concern from the services layer.
 */
@Mapper(config = QuarkusMappingConfig.class)
public interface ProjectLicenseMapper extends BaseEntityMapper<ProjectLicense, ProjectLicenseData> {
    /**
     * Map the dto representation of a ProjectLicense to its model representation.
     *
     * @param dto the dto to map to the relational model
     * @return the relational version of the provided ProjectLicense DTO
     */
    @Override
    @Mappings({@Mapping(source = "compositeID.license.licenseID", target = "licenseID"),
        // project id
        @Mapping(source = "compositeID.project.projectID", target = "projectID")})
    ProjectLicenseData toModel(ProjectLicense dto);
}
