package org.seldavik.foundationdb.client.runtime.model.system;

import java.time.ZonedDateTime;

/**
 * Holds information on a single transaction.
 */
public record TransactionData(long transactionId, ZonedDateTime dateTime, String category, String type,
        long invoiceNumber, float amount, String currency, String comments, String state) {

}
