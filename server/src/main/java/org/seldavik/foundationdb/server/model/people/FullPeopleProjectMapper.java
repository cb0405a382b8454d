package org.seldavik.foundationdb.server.model.people;

import org.seldavik.foundationdb.client.runtime.model.full.FullPeopleProjectData;
import org.seldavik.foundationdb.server.dto.people.PeopleProject;
import org.seldavik.foundationdb.server.model.BaseEntityMapper;
import org.seldavik.foundationdb.server.model.project.ProjectMapper;
import org.seldavik.foundationdb.server.model.system.SysRelationMapper;
import org.seldavik.persistence.config.QuarkusMappingConfig;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

/**
 * Nested project, person and relation values are mapped by the listed mappers.
 */
@Mapper(config = QuarkusMappingConfig.class, uses = {
        PeopleMapper.class,
        ProjectMapper.class,
        SysRelationMapper.class
})
public interface FullPeopleProjectMapper extends BaseEntityMapper<PeopleProject, FullPeopleProjectData> {

    // The key parts are given in full. The model's "relation" field comes from the key's
    // sysRelation; inactiveDate and editBugs map by name.
    @Mappings({
            @Mapping(source = "compositeID.project", target = "project"),
            @Mapping(source = "compositeID.person", target = "person"),
            @Mapping(source = "compositeID.sysRelation", target = "relation"),
            @Mapping(source = "compositeID.activeDate", target = "activeDate")
    })
    @Override
    FullPeopleProjectData toModel(PeopleProject source);
}
