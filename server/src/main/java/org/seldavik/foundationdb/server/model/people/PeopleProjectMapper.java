/*
 * Declares the MapStruct mapper between PeopleProject entities, which are keyed by a composite ID,
 * and flat PeopleProjectData records.
 */
package org.seldavik.foundationdb.server.model.people;

import org.seldavik.foundationdb.client.runtime.model.people.PeopleProjectData;
import org.seldavik.foundationdb.server.dto.people.PeopleProject;
import org.seldavik.foundationdb.server.model.BaseEntityMapper;
import org.seldavik.persistence.config.QuarkusMappingConfig;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

@Mapper(config = QuarkusMappingConfig.class)
public interface PeopleProjectMapper extends BaseEntityMapper<PeopleProject, PeopleProjectData> {

    @Override
    @Mappings({
            // toModel flattens the four key parts: the project and person IDs, the relation name
            // from sysRelation, and the active date. inactiveDate and editBugs map by matching
            // name.
            @Mapping(target = "projectID", source = "compositeID.project.projectID"),
            @Mapping(target = "personID", source = "compositeID.person.personID"),
            @Mapping(target = "relation", source = "compositeID.sysRelation.relation"),
            @Mapping(target = "activeDate", source = "compositeID.activeDate")
    })
    PeopleProjectData toModel(PeopleProject dto);
}
