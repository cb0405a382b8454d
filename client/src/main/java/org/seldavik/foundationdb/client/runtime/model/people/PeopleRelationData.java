package org.seldavik.foundationdb.client.runtime.model.people;

import io.quarkus.runtime.annotations.RegisterForReflection;

import java.util.Date;

/**
 * A relation held by a person, with the date it was entered and the document backing it.
 */
@RegisterForReflection
public record PeopleRelationData(
        String personID,
        String relation,
        Date entryDate,
        String documentID) {
}
