package org.seldavik.foundationdb.client.runtime.model.people;

import io.quarkus.runtime.annotations.RegisterForReflection;

/**
 * Links a transaction to a person.
 */
@RegisterForReflection
public record PeopleTransactionData(
        String peopleID,
        Integer transactionID) {
}
