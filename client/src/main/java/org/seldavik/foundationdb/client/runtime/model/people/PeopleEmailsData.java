package org.seldavik.foundationdb.client.runtime.model.people;

import io.quarkus.runtime.annotations.RegisterForReflection;

/**
 * An email address of a person.
 */
@RegisterForReflection
public record PeopleEmailsData(
        String personID,
        Integer emailID,
        String email) {
}
