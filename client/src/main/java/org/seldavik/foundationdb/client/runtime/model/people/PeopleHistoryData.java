package org.seldavik.foundationdb.client.runtime.model.people;

import io.quarkus.runtime.annotations.RegisterForReflection;

/**
 * A past name and email of a person.
 */
@RegisterForReflection
public record PeopleHistoryData(
        Integer historyID,
        String personID,
        String fname,
        String lname,
        String email) {
}
