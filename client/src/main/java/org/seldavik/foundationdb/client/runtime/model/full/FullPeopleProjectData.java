package org.seldavik.foundationdb.client.runtime.model.full;

import io.quarkus.runtime.annotations.RegisterForReflection;

import java.util.Date;

import org.seldavik.foundationdb.client.runtime.model.people.PeopleData;
import org.seldavik.foundationdb.client.runtime.model.project.ProjectData;
import org.seldavik.foundationdb.client.runtime.model.system.SysRelationData;

/**
 * A person's relation to a project, with the project, person and relation given in full.
 */
@RegisterForReflection
public record FullPeopleProjectData(
    ProjectData project,
    PeopleData person,
    SysRelationData relation,
    Date activeDate,
    Date inactiveDate,
    boolean editBugs) {

}
