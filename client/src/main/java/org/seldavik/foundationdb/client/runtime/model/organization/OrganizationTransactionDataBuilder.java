package org.seldavik.foundationdb.client.runtime.model.organization;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Stream;

/**
 * Builder for OrganizationTransactionData.
 */
public class OrganizationTransactionDataBuilder {
    /**
     * Fields start at Java defaults (0 or null). build() runs no checks, so a bare builder()
     * yields a record with organizationID 0, transactionID 0 and null strings.
     */
    private int organizationID;

    private String relation;

    private int transactionID;

    private String documentID;

    /**
     * Used by builder(). Every property keeps its default until a setter runs.
     */
    private OrganizationTransactionDataBuilder() {
    }

    /**
     * Stores the values as given, with no null checks. Shared by builder(from) and With.with().
     */
    private OrganizationTransactionDataBuilder(int organizationID, String relation, int transactionID, String documentID) {
        this.organizationID = organizationID;
        this.relation = relation;
        this.transactionID = transactionID;
        this.documentID = documentID;
    }

    /**
     * Static factory named after the record type. It passes its arguments through unchanged and
     * accepts null relation and documentID.
     */
    public static OrganizationTransactionData OrganizationTransactionData(int organizationID, String relation, int transactionID, String documentID) {
        return new OrganizationTransactionData( organizationID, relation, transactionID, documentID);
    }

    /**
     * Creates a new builder for a {@link OrganizationTransactionData}.
     * @return The newly created builder.
     */
    public static OrganizationTransactionDataBuilder builder() {
        return new OrganizationTransactionDataBuilder();
    }

    /**
     * Creates a new builder for a {@link OrganizationTransactionData} pre-filled with the values from a
     * {@link OrganizationTransactionData} object.
     * @param from The record used to prefill the builder
     * @return The newly created builder, pre-filled with the values from the provided record.
     */
    public static OrganizationTransactionDataBuilder builder(OrganizationTransactionData from) {
        // Reads from through its accessors, so a null from throws NullPointerException here. The
        // new builder is separate, and setting it never changes from.
        return new OrganizationTransactionDataBuilder(from.organizationID(), from.relation(), from.transactionID(), from.documentID());
    }

    /**
     * Provides a way to perform modifications to a {@link OrganizationTransactionData} in a lambda expression.
     * @param from The record to modify
     * @return An instance of {@link With}, with methods mirroring those of the {@link OrganizationTransactionDataBuilder}, but with a {@code with} prefix and
     *         returning the desired record.
     */
    public static With from(OrganizationTransactionData from) {
        // The wrapper only reads from. Each with... call makes a new record and leaves from as it
        // was.
        return new _FromWith(from);
    }

    /**
     * Yields the four properties in declaration order, keyed by component name, with the ints
     * boxed to Integer. SimpleImmutableEntry accepts null values, so a null relation or documentID
     * appears as an entry with a null value rather than being left out.
     */
    public static Stream<Map.Entry<String, Object>> stream(OrganizationTransactionData record) {
        return Stream.of(new AbstractMap.SimpleImmutableEntry<>("organizationID", record.organizationID()), new AbstractMap.SimpleImmutableEntry<>("relation", record.relation()), new AbstractMap.SimpleImmutableEntry<>("transactionID", record.transactionID()), new AbstractMap.SimpleImmutableEntry<>("documentID", record.documentID()));
    }

    /**
     * Returns a new instance of the {@link OrganizationTransactionData} record the {@link OrganizationTransactionDataBuilder} is currently building.
     * @return A new instance of {@link OrganizationTransactionData}.
     */
    public OrganizationTransactionData build() {
        // Each call makes a new record from the current values. One builder can produce several
        // records, and later setter calls do not affect records already built.
        return new OrganizationTransactionData(organizationID, relation, transactionID, documentID);
    }
    /**
     * {@inheritDoc}
     */

    @Override
    public String toString() {
        // The prefix names the builder, not the record, so printed output shows which of the two
        // it came from. Null strings print as "null".
        return "OrganizationTransactionDataBuilder[organizationID=" + organizationID + ", relation=" + relation + ", transactionID=" + transactionID + ", documentID=" + documentID + "]";
    }
    /**
     * {@inheritDoc}
     */

    @Override
    public int hashCode() {
        // Hash and equality follow the current field values, which the setters change in place. A
        // builder used as a map or set key stops matching after a setter call.
        return Objects.hash(organizationID, relation, transactionID, documentID);
    }
    /**
     * {@inheritDoc}
     */

    @Override
    public boolean equals(Object o) {
        // Compares all four properties. The ints use ==, and the strings use Objects.equals, so
        // two null values count as equal.
        return this == o ||
                o instanceof OrganizationTransactionDataBuilder r &&
                (organizationID == r.organizationID
                         && Objects.equals(relation, r.relation)
                         && transactionID == r.transactionID
                         && Objects.equals(documentID, r.documentID));
    }

    /**
     * Updates the {@code organizationID} property and returns a reference to the builder.
     * @param organizationID The updated property value
     * @return A builder instance with the {@code organizationID} property updated.
     */
    public OrganizationTransactionDataBuilder organizationID(int organizationID) {
        // Setters return this so calls can be chained, e.g.
        // builder().organizationID(1).transactionID(2).build().
        this.organizationID = organizationID;
        return this;
    }

    /**
     * Returns the current value of the {@code organizationID} property.
     * @return The current value of the {@code organizationID} property.
     */
    public int organizationID() {
        return organizationID;
    }

    /**
     * Updates the {@code relation} property and returns a reference to the builder.
     * @param relation The updated property value
     * @return A builder instance with the {@code relation} property updated.
     */
    public OrganizationTransactionDataBuilder relation(String relation) {
        this.relation = relation;
        return this;
    }

    /**
     * Returns the current value of the {@code relation} property.
     * @return The current value of the {@code relation} property.
     */
    public String relation() {
        return relation;
    }

    /**
     * Updates the {@code transactionID} property and returns a reference to the builder.
     * @param transactionID The updated property value
     * @return A builder instance with the {@code transactionID} property updated.
     */
    public OrganizationTransactionDataBuilder transactionID(int transactionID) {
        this.transactionID = transactionID;
        return this;
    }

    /**
     * Returns the current value of the {@code transactionID} property.
     * @return The current value of the {@code transactionID} property.
     */
    public int transactionID() {
        return transactionID;
    }

    /**
     * Updates the {@code documentID} property and returns a reference to the builder.
     * @param documentID The updated property value
     * @return A builder instance with the {@code documentID} property updated.
     */
    public OrganizationTransactionDataBuilder documentID(String documentID) {
        this.documentID = documentID;
        return this;
    }

    /**
     * Returns the current value of the {@code documentID} property.
     * @return The current value of the {@code documentID} property.
     */
    public String documentID() {
        return documentID;
    }

    /**
     * Implementations supply the four accessors. The default methods derive new records from them
     * and never modify the source.
     */
    public interface With {
        /**
         * Returns the current value of the {@code organizationID} property.
         * @return The current value of the {@code organizationID} property.
         */
        int organizationID();

        /**
         * Returns the current value of the {@code relation} property.
         * @return The current value of the {@code relation} property.
         */
        String relation();

        /**
         * Returns the current value of the {@code transactionID} property.
         * @return The current value of the {@code transactionID} property.
         */
        int transactionID();

        /**
         * Returns the current value of the {@code documentID} property.
         * @return The current value of the {@code documentID} property.
         */
        String documentID();

        /**
         * Creates a new builder from the current record.
         * @return A pre-configured builder of the associated type.
         */
        default OrganizationTransactionDataBuilder with() {
            // Copies the current values into a new builder, so edits to it never reach the source.
            return new OrganizationTransactionDataBuilder(organizationID(), relation(), transactionID(), documentID());
        }

        /**
         * Provides a way to perform modifications to a {@link OrganizationTransactionData} in a lambda expression.
         * @param consumer The consumer performing modifications on the provided builder.
         * @return A new {@link OrganizationTransactionData} built after the modifications were applied.
         */
        default OrganizationTransactionData with(Consumer<OrganizationTransactionDataBuilder> consumer) {
            // The consumer edits a fresh builder and cannot reach the source record. The record is
            // built only after the consumer returns.
            OrganizationTransactionDataBuilder builder = with();
            consumer.accept(builder);
            return builder.build();
        }

        /**
         * Returns an instance of the result type of this With object using the {@code organizationID} value provided as argument.
         * @param organizationID New value for the {@code organizationID} property.
         * @return An instance of the result type of this With object holding the new value for the {@code organizationID} property.
         */
        default OrganizationTransactionData withOrganizationID(int organizationID) {
            // Replaces one property and copies the other three through the accessors. No value is
            // null-checked, unlike the people address builder.
            return new OrganizationTransactionData(organizationID, relation(), transactionID(), documentID());
        }
        /**
         * Returns an instance of the result type of this With object using the {@code relation} value provided as argument.
         * @param relation New value for the {@code relation} property.
         * @return An instance of the result type of this With object holding the new value for the {@code relation} property.
         */
        default OrganizationTransactionData withRelation(String relation) {
            return new OrganizationTransactionData(organizationID(), relation, transactionID(), documentID());
        }
        /**
         * Returns an instance of the result type of this With object using the {@code transactionID} value provided as argument.
         * @param transactionID New value for the {@code transactionID} property.
         * @return An instance of the result type of this With object holding the new value for the {@code transactionID} property.
         */
        default OrganizationTransactionData withTransactionID(int transactionID) {
            return new OrganizationTransactionData(organizationID(), relation(), transactionID, documentID());
        }
        /**
         * Returns an instance of the result type of this With object using the {@code documentID} value provided as argument.
         * @param documentID New value for the {@code documentID} property.
         * @return An instance of the result type of this With object holding the new value for the {@code documentID} property.
         */
        default OrganizationTransactionData withDocumentID(String documentID) {
            return new OrganizationTransactionData(organizationID(), relation(), transactionID(), documentID);
        }
    }

    /**
     * Read-only view over one record. The field is final and every accessor delegates to it.
     */
    private static final class _FromWith implements With {
        private final OrganizationTransactionData from;

        private _FromWith(OrganizationTransactionData from) {
            this.from = from;
        }

        /**
         * Returns the current value of the {@code organizationID} property.
         * @return The current value of the {@code organizationID} property.
         */
        @Override
        public int organizationID() {
            return from.organizationID();
        }

        /**
         * Returns the current value of the {@code relation} property.
         * @return The current value of the {@code relation} property.
         */
        @Override
        public String relation() {
            return from.relation();
        }

        /**
         * Returns the current value of the {@code transactionID} property.
         * @return The current value of the {@code transactionID} property.
         */
        @Override
        public int transactionID() {
            return from.transactionID();
        }

        /**
         * Returns the current value of the {@code documentID} property.
         * @return The current value of the {@code documentID} property.
         */
        @Override
        public String documentID() {
            return from.documentID();
        }
    }
}
