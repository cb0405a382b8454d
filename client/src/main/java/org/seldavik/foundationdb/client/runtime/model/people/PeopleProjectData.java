package org.seldavik.foundationdb.client.runtime.model.people;

import io.quarkus.runtime.annotations.RegisterForReflection;

import java.util.Date;

/**
 * A person's relation to a project, from the active date until the inactive date.
 */
@RegisterForReflection
public record PeopleProjectData(
        String projectID,
        String personID,
        String relation,
        Date activeDate,
        Date inactiveDate,
        boolean editBugs) {
}
