/*
 * Builds, copies and flattens TransactionData records. A mutable builder, created empty or from an
 * existing record, is filled through Lombok's fluent chained setters and turned into a record by
 * build(). No step in this file checks for null, so any reference component may be missing. from()
 * wraps a record in a With view whose methods each return a new record with one component
 * replaced. stream() exposes the nine components as name/value pairs in declaration order.
 */
package org.seldavik.foundationdb.client.runtime.model.system;

import java.time.ZonedDateTime;
import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Stream;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.RequiredArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;

/**
 * Builder and copy helpers for {@link TransactionData}.
 */
@AllArgsConstructor(access = AccessLevel.PRIVATE)
@NoArgsConstructor(access = AccessLevel.PRIVATE)
@FieldDefaults(level = AccessLevel.PRIVATE)
@Getter
@Setter
@Accessors(fluent = true, chain = true)
public class TransactionDataBuilder {

    /**
     * Fields mirror the record's nine components in order; Lombok gives each a fluent getter and a
     * setter returning this builder, e.g. transactionId(5L).amount(12.5f).
     */
    long transactionId;

    ZonedDateTime dateTime;

    String category;

    String type;

    /**
     * transactionId, invoiceNumber and amount are primitives, so an empty builder supplies 0, 0
     * and 0.0f for them rather than null.
     */
    long invoiceNumber;

    float amount;

    String currency;

    String comments;

    String state;

    /**
     * Static factory named after the record; it passes every argument straight to the canonical
     * constructor without any check.
     */
    public static TransactionData TransactionData(long transactionId, ZonedDateTime dateTime, String category, String type, long invoiceNumber, float amount, String currency, String comments, String state) {
        return new TransactionData(transactionId, dateTime, category, type, invoiceNumber, amount, currency, comments, state);
    }

    public static TransactionDataBuilder builder() {
        return new TransactionDataBuilder();
    }

    /**
     * Copies all nine components; the ZonedDateTime reference is shared, which leaves the two
     * independent because that type is immutable.
     */
    public static TransactionDataBuilder builder(TransactionData from) {
        return new TransactionDataBuilder(from.transactionId(), from.dateTime(), from.category(), from.type(), from.invoiceNumber(), from.amount(), from.currency(), from.comments(), from.state());
    }

    /**
     * Wraps the record without copying it; the With view reads from it on each accessor call.
     */
    public static With from(TransactionData from) {
        return new _FromWith(from);
    }

    /**
     * Yields nine immutable entries in declaration order; transactionId and invoiceNumber are
     * boxed to Long and amount to Float, so a consumer casting the values must expect those
     * wrapper types.
     */
    public static Stream<Map.Entry<String, Object>> stream(TransactionData record) {
        return Stream.of(new AbstractMap.SimpleImmutableEntry<String, Object>("transactionId", record.transactionId()), new AbstractMap.SimpleImmutableEntry<String, Object>("dateTime", record.dateTime()), new AbstractMap.SimpleImmutableEntry<String, Object>("category", record.category()), new AbstractMap.SimpleImmutableEntry<String, Object>("type", record.type()), new AbstractMap.SimpleImmutableEntry<String, Object>("invoiceNumber", record.invoiceNumber()), new AbstractMap.SimpleImmutableEntry<String, Object>("amount", record.amount()), new AbstractMap.SimpleImmutableEntry<String, Object>("currency", record.currency()), new AbstractMap.SimpleImmutableEntry<String, Object>("comments", record.comments()), new AbstractMap.SimpleImmutableEntry<String, Object>("state", record.state()));
    }

    /**
     * No validation happens: builder().build() gives transactionId 0, invoiceNumber 0, amount 0.0
     * and null for dateTime, category, type, currency, comments and state.
     */
    public TransactionData build() {
        return new TransactionData(transactionId, dateTime, category, type, invoiceNumber, amount, currency, comments, state);
    }

    @Override
    public String toString() {
        return "TransactionDataBuilder[transactionId=" + transactionId + ", dateTime=" + dateTime + ", category="
                + category + ", type=" + type + ", invoiceNumber=" + invoiceNumber + ", amount=" + amount
                + ", currency=" + currency + ", comments=" + comments + ", state=" + state + "]";
    }

    /**
     * Objects.hash boxes the primitives and reads the current fields, so the value shifts after
     * any setter call; keep a builder out of hash-based collections while it is still being
     * changed.
     */
    @Override
    public int hashCode() {
        return Objects.hash(transactionId, dateTime, category, type, invoiceNumber, amount, currency, comments, state);
    }

    /**
     * Compares builder state field by field, with primitives by == and references by
     * Objects.equals, so two builders holding null in the same fields are equal.
     */
    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof TransactionDataBuilder r && (transactionId == r.transactionId
                && Objects.equals(dateTime, r.dateTime) && Objects.equals(category, r.category)
                && Objects.equals(type, r.type) && invoiceNumber == r.invoiceNumber && amount == r.amount
                && Objects.equals(currency, r.currency) && Objects.equals(comments, r.comments)
                && Objects.equals(state, r.state));
    }

    /**
     * Copy-with view over the nine components; implementors supply the accessors and inherit
     * default methods that never modify the source.
     */
    public interface With {

        long transactionId();

        ZonedDateTime dateTime();

        String category();

        String type();

        long invoiceNumber();

        float amount();

        String currency();

        String comments();

        String state();

        /**
         * Prefills a new builder from the accessors through the private constructor, which the
         * interface may call because it is nested in the builder class.
         */
        default TransactionDataBuilder with() {
            return new TransactionDataBuilder(transactionId(), dateTime(), category(), type(), invoiceNumber(), amount(), currency(), comments(), state());
        }

        /**
         * Changes several components at once: the consumer edits the prefilled builder and build()
         * makes the record, e.g. from(t).with(b -> b.amount(9.5f).state("s")) keeps the other
         * seven components of t.
         */
        default TransactionData with(Consumer<TransactionDataBuilder> consumer) {
            TransactionDataBuilder builder = with();
            consumer.accept(builder);
            return builder.build();
        }

        /**
         * Each single-component method builds the record directly from the other eight accessors
         * plus the new value, bypassing the builder, and accepts any value, null included.
         */
        default TransactionData withTransactionId(long transactionId) {
            return new TransactionData(transactionId, dateTime(), category(), type(), invoiceNumber(), amount(), currency(), comments(), state());
        }

        default TransactionData withDateTime(ZonedDateTime dateTime) {
            return new TransactionData(transactionId(), dateTime, category(), type(), invoiceNumber(), amount(), currency(), comments(), state());
        }

        default TransactionData withCategory(String category) {
            return new TransactionData(transactionId(), dateTime(), category, type(), invoiceNumber(), amount(), currency(), comments(), state());
        }

        default TransactionData withType(String type) {
            return new TransactionData(transactionId(), dateTime(), category(), type, invoiceNumber(), amount(), currency(), comments(), state());
        }

        default TransactionData withInvoiceNumber(long invoiceNumber) {
            return new TransactionData(transactionId(), dateTime(), category(), type(), invoiceNumber, amount(), currency(), comments(), state());
        }

        default TransactionData withAmount(float amount) {
            return new TransactionData(transactionId(), dateTime(), category(), type(), invoiceNumber(), amount, currency(), comments(), state());
        }

        default TransactionData withCurrency(String currency) {
            return new TransactionData(transactionId(), dateTime(), category(), type(), invoiceNumber(), amount(), currency, comments(), state());
        }

        default TransactionData withComments(String comments) {
            return new TransactionData(transactionId(), dateTime(), category(), type(), invoiceNumber(), amount(), currency(), comments, state());
        }

        default TransactionData withState(String state) {
            return new TransactionData(transactionId(), dateTime(), category(), type(), invoiceNumber(), amount(), currency(), comments(), state);
        }

    }

    /**
     * Backs from() by forwarding every With accessor to the wrapped record; Lombok generates the
     * private constructor for the final field.
     */
    @RequiredArgsConstructor(access = AccessLevel.PRIVATE)
    private static final class _FromWith implements With {

        private final TransactionData from;

        @Override
        public long transactionId() {
            return from.transactionId();
        }

        @Override
        public ZonedDateTime dateTime() {
            return from.dateTime();
        }

        @Override
        public String category() {
            return from.category();
        }

        @Override
        public String type() {
            return from.type();
        }

        @Override
        public long invoiceNumber() {
            return from.invoiceNumber();
        }

        @Override
        public float amount() {
            return from.amount();
        }

        @Override
        public String currency() {
            return from.currency();
        }

        @Override
        public String comments() {
            return from.comments();
        }

        @Override
        public String state() {
            return from.state();
        }

    }

}
