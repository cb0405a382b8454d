package org.seldavik.foundationdb.server.model.project;

import org.seldavik.foundationdb.client.runtime.model.project.ProjectData;
import org.seldavik.foundationdb.server.dto.project.Project;
import org.seldavik.foundationdb.server.model.BaseEntityMapper;
import org.seldavik.persistence.config.QuarkusMappingConfig;
import org.mapstruct.Mapper;

/**
 * Projects MapStruct mapper interface. Responsible for rapidly converting between API DTO and relational model POJOs to remove this mapping
 * concern from the services layer.
 */
@Mapper(config = QuarkusMappingConfig.class)
public interface ProjectMapper extends BaseEntityMapper<Project, ProjectData> {}
