package org.seldavik.foundationdb.client.runtime.model.people;

import java.util.AbstractMap;
import java.util.Date;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Stream;

/**
 * Builder for PeopleAddressData.
 */
public class PeopleAddressDataBuilder {
    /**
     * Every field except addressID starts as null. build() rejects null for each of those nine, so
     * a builder from builder() needs all nine set before build() succeeds. addressID defaults to
     * 0.
     */
    private String personID;

    private int addressID;

    private String address1;

    private String address2;

    private String address3;

    private String city;

    private String provStateRegion;

    private String postalCode;

    private String cCode;

    private Date timestamp;

    /**
     * Starts empty. See the field note for what build() then requires.
     */
    private PeopleAddressDataBuilder() {
    }

    /**
     * Stores the values as given, without null checks. The checks run later, in build() or the
     * with... methods. The Date is kept as the same instance passed in.
     */
    private PeopleAddressDataBuilder(String personID, int addressID, String address1, String address2, String address3, String city, String provStateRegion,
            String postalCode, String cCode, Date timestamp) {
        this.personID = personID;
        this.addressID = addressID;
        this.address1 = address1;
        this.address2 = address2;
        this.address3 = address3;
        this.city = city;
        this.provStateRegion = provStateRegion;
        this.postalCode = postalCode;
        this.cCode = cCode;
        this.timestamp = timestamp;
    }

    /**
     * Checks the nine reference arguments in parameter order before creating the record, so the
     * message names the first null one. For example, with city and cCode both null it reports
     * "city is required". addressID is an int and cannot be null.
     */
    public static PeopleAddressData PeopleAddressData(String personID, int addressID, String address1, String address2, String address3, String city,
            String provStateRegion, String postalCode, String cCode, Date timestamp) {
        Objects.requireNonNull(personID, "personID is required");
        Objects.requireNonNull(address1, "address1 is required");
        Objects.requireNonNull(address2, "address2 is required");
        Objects.requireNonNull(address3, "address3 is required");
        Objects.requireNonNull(city, "city is required");
        Objects.requireNonNull(provStateRegion, "provStateRegion is required");
        Objects.requireNonNull(postalCode, "postalCode is required");
        Objects.requireNonNull(cCode, "cCode is required");
        Objects.requireNonNull(timestamp, "timestamp is required");
        return new PeopleAddressData( personID, addressID, address1, address2, address3, city, provStateRegion, postalCode, cCode, timestamp);
    }

    /**
     * Creates a new builder for a {@link PeopleAddressData}.
     * @return The newly created builder.
     */
    public static PeopleAddressDataBuilder builder() {
        // All reference fields are null at this point, so build() throws until every one of them
        // is set.
        return new PeopleAddressDataBuilder();
    }

    /**
     * Creates a new builder for a {@link PeopleAddressData} pre-filled with the values from a {@link PeopleAddressData}
     * object.
     * @param from The record used to prefill the builder
     * @return The newly created builder, pre-filled with the values from the provided record.
     */
    public static PeopleAddressDataBuilder builder(PeopleAddressData from) {
        // No null checks run here. A record that holds nulls yields a builder that fails in
        // build() until those values are replaced.
        return new PeopleAddressDataBuilder(from.personID(), from.addressID(), from.address1(), from.address2(), from.address3(), from.city(), from.provStateRegion(),
                from.postalCode(), from.cCode(), from.timestamp());
    }

    /**
     * Provides a way to perform modifications to a {@link PeopleAddressData} in a lambda expression.
     * @param from The record to modify
     * @return An instance of {@link With}, with methods mirroring those of the {@link PeopleAddressDataBuilder}, but
     * with a {@code with} prefix and returning the desired record.
     */
    public static With from(PeopleAddressData from) {
        // The wrapper only reads from. Each with... call makes a new record and leaves from
        // unchanged.
        return new _FromWith(from);
    }

    /**
     * Ten entries in declaration order, keyed by component name. addressID is boxed to Integer,
     * and timestamp is the record's own Date instance.
     */
    public static Stream<Map.Entry<String, Object>> stream(PeopleAddressData record) {
        return Stream.of(new AbstractMap.SimpleImmutableEntry<>("personID", record.personID()), new AbstractMap.SimpleImmutableEntry<>("addressID", record.addressID()),
                new AbstractMap.SimpleImmutableEntry<>("address1", record.address1()), new AbstractMap.SimpleImmutableEntry<>("address2", record.address2()),
                new AbstractMap.SimpleImmutableEntry<>("address3", record.address3()), new AbstractMap.SimpleImmutableEntry<>("city", record.city()),
                new AbstractMap.SimpleImmutableEntry<>("provStateRegion", record.provStateRegion()), new AbstractMap.SimpleImmutableEntry<>("postalCode", record.postalCode()),
                new AbstractMap.SimpleImmutableEntry<>("cCode", record.cCode()), new AbstractMap.SimpleImmutableEntry<>("timestamp", record.timestamp()));
    }

    /**
     * Returns a new instance of the {@link PeopleAddressData} record the {@link PeopleAddressDataBuilder} is currently
     * building.
     * @return A new instance of {@link PeopleAddressData}.
     */
    public PeopleAddressData build() {
        // Same checks in the same order as the static factory. A half-filled builder therefore
        // fails here, not when it is created or set, and the NullPointerException names the first
        // missing field in this order.
        Objects.requireNonNull(personID, "personID is required");
        Objects.requireNonNull(address1, "address1 is required");
        Objects.requireNonNull(address2, "address2 is required");
        Objects.requireNonNull(address3, "address3 is required");
        Objects.requireNonNull(city, "city is required");
        Objects.requireNonNull(provStateRegion, "provStateRegion is required");
        Objects.requireNonNull(postalCode, "postalCode is required");
        Objects.requireNonNull(cCode, "cCode is required");
        Objects.requireNonNull(timestamp, "timestamp is required");
        // Each call makes a new record, so later setter calls do not affect records already built.
        return new PeopleAddressData(personID, addressID, address1, address2, address3, city, provStateRegion, postalCode, cCode, timestamp);
    }
    /**
     * {@inheritDoc}
     */

    @Override
    public String toString() {
        // Values are concatenated as they are, so unset fields print as "null" and addressID
        // prints 0 when unset.
        return "PeopleAddressDataBuilder[" + "personID=" + personID + ", " + "addressID=" + addressID + ", " + "address1=" + address1 + ", " + "address2=" + address2
                + ", " + "address3=" + address3 + ", " + "city=" + city + ", " + "provStateRegion=" + provStateRegion + ", " + "postalCode=" + postalCode + ", "
                + "cCode=" + cCode + ", " + "timestamp=" + timestamp + "]";
    }
    /**
     * {@inheritDoc}
     */

    @Override
    public int hashCode() {
        // Hash and equality follow the current field values, which the setters change in place. A
        // builder used as a map or set key stops matching after a setter call.
        return Objects.hash(personID, addressID, address1, address2, address3, city, provStateRegion, postalCode, cCode, timestamp);
    }
    /**
     * {@inheritDoc}
     */

    @Override
    public boolean equals(Object o) {
        // addressID is compared with ==. The other fields use Objects.equals, so two nulls match,
        // and Date values match when they hold the same time.
        return this == o || o instanceof PeopleAddressDataBuilder r
                && (Objects.equals(personID, r.personID) && addressID == r.addressID && Objects.equals(address1, r.address1)
                        && Objects.equals(address2, r.address2) && Objects.equals(address3, r.address3) && Objects.equals(city, r.city)
                        && Objects.equals(provStateRegion, r.provStateRegion) && Objects.equals(postalCode, r.postalCode) && Objects.equals(cCode, r.cCode)
                        && Objects.equals(timestamp, r.timestamp));
    }

    /**
     * Updates the {@code personID} property and returns a reference to the builder.
     * @param personID The updated property value
     * @return A builder instance with the {@code personID} property updated.
     */
    public PeopleAddressDataBuilder personID(String personID) {
        // Setters accept null and return this for chaining. The null check comes only in build().
        this.personID = personID;
        return this;
    }

    /**
     * Returns the current value of the {@code personID} property.
     * @return The current value of the {@code personID} property.
     */
    public String personID() {
        return personID;
    }

    /**
     * Updates the {@code addressID} property and returns a reference to the builder.
     * @param addressID The updated property value
     * @return A builder instance with the {@code addressID} property updated.
     */
    public PeopleAddressDataBuilder addressID(int addressID) {
        // Any int is accepted, including 0 and negative values. No setter validates its range.
        this.addressID = addressID;
        return this;
    }

    /**
     * Returns the current value of the {@code addressID} property.
     * @return The current value of the {@code addressID} property.
     */
    public int addressID() {
        return addressID;
    }

    /**
     * Updates the {@code address1} property and returns a reference to the builder.
     * @param address1 The updated property value
     * @return A builder instance with the {@code address1} property updated.
     */
    public PeopleAddressDataBuilder address1(String address1) {
        this.address1 = address1;
        return this;
    }

    /**
     * Returns the current value of the {@code address1} property.
     * @return The current value of the {@code address1} property.
     */
    public String address1() {
        return address1;
    }

    /**
     * Updates the {@code address2} property and returns a reference to the builder.
     * @param address2 The updated property value
     * @return A builder instance with the {@code address2} property updated.
     */
    public PeopleAddressDataBuilder address2(String address2) {
        this.address2 = address2;
        return this;
    }

    /**
     * Returns the current value of the {@code address2} property.
     * @return The current value of the {@code address2} property.
     */
    public String address2() {
        return address2;
    }

    /**
     * Updates the {@code address3} property and returns a reference to the builder.
     * @param address3 The updated property value
     * @return A builder instance with the {@code address3} property updated.
     */
    public PeopleAddressDataBuilder address3(String address3) {
        this.address3 = address3;
        return this;
    }

    /**
     * Returns the current value of the {@code address3} property.
     * @return The current value of the {@code address3} property.
     */
    public String address3() {
        return address3;
    }

    /**
     * Updates the {@code city} property and returns a reference to the builder.
     * @param city The updated property value
     * @return A builder instance with the {@code city} property updated.
     */
    public PeopleAddressDataBuilder city(String city) {
        this.city = city;
        return this;
    }

    /**
     * Returns the current value of the {@code city} property.
     * @return The current value of the {@code city} property.
     */
    public String city() {
        return city;
    }

    /**
     * Updates the {@code provStateRegion} property and returns a reference to the builder.
     * @param provStateRegion The updated property value
     * @return A builder instance with the {@code provStateRegion} property updated.
     */
    public PeopleAddressDataBuilder provStateRegion(String provStateRegion) {
        this.provStateRegion = provStateRegion;
        return this;
    }

    /**
     * Returns the current value of the {@code provStateRegion} property.
     * @return The current value of the {@code provStateRegion} property.
     */
    public String provStateRegion() {
        return provStateRegion;
    }

    /**
     * Updates the {@code postalCode} property and returns a reference to the builder.
     * @param postalCode The updated property value
     * @return A builder instance with the {@code postalCode} property updated.
     */
    public PeopleAddressDataBuilder postalCode(String postalCode) {
        this.postalCode = postalCode;
        return this;
    }

    /**
     * Returns the current value of the {@code postalCode} property.
     * @return The current value of the {@code postalCode} property.
     */
    public String postalCode() {
        return postalCode;
    }

    /**
     * Updates the {@code cCode} property and returns a reference to the builder.
     * @param cCode The updated property value
     * @return A builder instance with the {@code cCode} property updated.
     */
    public PeopleAddressDataBuilder cCode(String cCode) {
        this.cCode = cCode;
        return this;
    }

    /**
     * Returns the current value of the {@code cCode} property.
     * @return The current value of the {@code cCode} property.
     */
    public String cCode() {
        return cCode;
    }

    /**
     * Updates the {@code timestamp} property and returns a reference to the builder.
     * @param timestamp The updated property value
     * @return A builder instance with the {@code timestamp} property updated.
     */
    public PeopleAddressDataBuilder timestamp(Date timestamp) {
        // Stores the caller's Date instance as given.
        this.timestamp = timestamp;
        return this;
    }

    /**
     * Returns the current value of the {@code timestamp} property.
     * @return The current value of the {@code timestamp} property.
     */
    public Date timestamp() {
        return timestamp;
    }

    /**
     * Implementations supply the ten accessors. The default methods build new records from them
     * and never change the source.
     */
    public interface With {
        /**
         * Returns the current value of the {@code personID} property.
         * @return The current value of the {@code personID} property.
         */
        String personID();

        /**
         * Returns the current value of the {@code addressID} property.
         * @return The current value of the {@code addressID} property.
         */
        int addressID();

        /**
         * Returns the current value of the {@code address1} property.
         * @return The current value of the {@code address1} property.
         */
        String address1();

        /**
         * Returns the current value of the {@code address2} property.
         * @return The current value of the {@code address2} property.
         */
        String address2();

        /**
         * Returns the current value of the {@code address3} property.
         * @return The current value of the {@code address3} property.
         */
        String address3();

        /**
         * Returns the current value of the {@code city} property.
         * @return The current value of the {@code city} property.
         */
        String city();

        /**
         * Returns the current value of the {@code provStateRegion} property.
         * @return The current value of the {@code provStateRegion} property.
         */
        String provStateRegion();

        /**
         * Returns the current value of the {@code postalCode} property.
         * @return The current value of the {@code postalCode} property.
         */
        String postalCode();

        /**
         * Returns the current value of the {@code cCode} property.
         * @return The current value of the {@code cCode} property.
         */
        String cCode();

        /**
         * Returns the current value of the {@code timestamp} property.
         * @return The current value of the {@code timestamp} property.
         */
        Date timestamp();

        /**
         * Creates a new builder from the current record.
         * @return A pre-configured builder of the associated type.
         */
        default PeopleAddressDataBuilder with() {
            // The new builder holds the same values as the source, including the same Date
            // instance.
            return new PeopleAddressDataBuilder(personID(), addressID(), address1(), address2(), address3(), city(), provStateRegion(), postalCode(), cCode(),
                    timestamp());
        }

        /**
         * Provides a way to perform modifications to a {@link PeopleAddressData} in a lambda expression.
         * @param consumer The consumer performing modifications on the provided builder.
         * @return A new {@link PeopleAddressData} built after the modifications were applied.
         */
        default PeopleAddressData with(Consumer<PeopleAddressDataBuilder> consumer) {
            // Results of the consumer go through build(). If the consumer leaves any required
            // field null, this throws NullPointerException instead of returning.
            PeopleAddressDataBuilder builder = with();
            consumer.accept(builder);
            return builder.build();
        }

        /**
         * Returns an instance of the result type of this With object using the {@code personID} value provided as
         * argument.
         * @param personID New value for the {@code personID} property.
         * @return An instance of the result type of this With object holding the new value for the {@code personID}
         * property.
         */
        default PeopleAddressData withPersonID(String personID) {
            // Only the new value is checked. The other nine are read through the accessors and
            // passed to the record without checks.
            Objects.requireNonNull(personID, "personID is required");
            return new PeopleAddressData(personID, addressID(), address1(), address2(), address3(), city(), provStateRegion(), postalCode(), cCode(), timestamp());
        }

        /**
         * Returns an instance of the result type of this With object using the {@code addressID} value provided as
         * argument.
         * @param addressID New value for the {@code addressID} property.
         * @return An instance of the result type of this With object holding the new value for the {@code addressID}
         * property.
         */
        default PeopleAddressData withAddressID(int addressID) {
            // The argument is an int, so unlike the other with... methods there is nothing to
            // null-check.
            return new PeopleAddressData(personID(), addressID, address1(), address2(), address3(), city(), provStateRegion(), postalCode(), cCode(), timestamp());
        }

        /**
         * Returns an instance of the result type of this With object using the {@code address1} value provided as
         * argument.
         * @param address1 New value for the {@code address1} property.
         * @return An instance of the result type of this With object holding the new value for the {@code address1}
         * property.
         */
        default PeopleAddressData withAddress1(String address1) {
            // Throws before any record is created, so a null here never reaches the record.
            Objects.requireNonNull(address1, "address1 is required");
            return new PeopleAddressData(personID(), addressID(), address1, address2(), address3(), city(), provStateRegion(), postalCode(), cCode(), timestamp());
        }

        /**
         * Returns an instance of the result type of this With object using the {@code address2} value provided as
         * argument.
         * @param address2 New value for the {@code address2} property.
         * @return An instance of the result type of this With object holding the new value for the {@code address2}
         * property.
         */
        default PeopleAddressData withAddress2(String address2) {
            Objects.requireNonNull(address2, "address2 is required");
            return new PeopleAddressData(personID(), addressID(), address1(), address2, address3(), city(), provStateRegion(), postalCode(), cCode(), timestamp());
        }

        /**
         * Returns an instance of the result type of this With object using the {@code address3} value provided as
         * argument.
         * @param address3 New value for the {@code address3} property.
         * @return An instance of the result type of this With object holding the new value for the {@code address3}
         * property.
         */
        default PeopleAddressData withAddress3(String address3) {
            Objects.requireNonNull(address3, "address3 is required");
            return new PeopleAddressData(personID(), addressID(), address1(), address2(), address3, city(), provStateRegion(), postalCode(), cCode(), timestamp());
        }

        /**
         * Returns an instance of the result type of this With object using the {@code city} value provided as argument.
         * @param city New value for the {@code city} property.
         * @return An instance of the result type of this With object holding the new value for the {@code city}
         * property.
         */
        default PeopleAddressData withCity(String city) {
            Objects.requireNonNull(city, "city is required");
            return new PeopleAddressData(personID(), addressID(), address1(), address2(), address3(), city, provStateRegion(), postalCode(), cCode(), timestamp());
        }

        /**
         * Returns an instance of the result type of this With object using the {@code provStateRegion} value provided
         * as argument.
         * @param provStateRegion New value for the {@code provStateRegion} property.
         * @return An instance of the result type of this With object holding the new value for the
         * {@code provStateRegion} property.
         */
        default PeopleAddressData withProvStateRegion(String provStateRegion) {
            Objects.requireNonNull(provStateRegion, "provStateRegion is required");
            return new PeopleAddressData(personID(), addressID(), address1(), address2(), address3(), city(), provStateRegion, postalCode(), cCode(), timestamp());
        }

        /**
         * Returns an instance of the result type of this With object using the {@code postalCode} value provided as
         * argument.
         * @param postalCode New value for the {@code postalCode} property.
         * @return An instance of the result type of this With object holding the new value for the {@code postalCode}
         * property.
         */
        default PeopleAddressData withPostalCode(String postalCode) {
            Objects.requireNonNull(postalCode, "postalCode is required");
            return new PeopleAddressData(personID(), addressID(), address1(), address2(), address3(), city(), provStateRegion(), postalCode, cCode(), timestamp());
        }

        /**
         * Returns an instance of the result type of this With object using the {@code cCode} value provided as
         * argument.
         * @param cCode New value for the {@code cCode} property.
         * @return An instance of the result type of this With object holding the new value for the {@code cCode}
         * property.
         */
        default PeopleAddressData withCCode(String cCode) {
            Objects.requireNonNull(cCode, "cCode is required");
            return new PeopleAddressData(personID(), addressID(), address1(), address2(), address3(), city(), provStateRegion(), postalCode(), cCode, timestamp());
        }

        /**
         * Returns an instance of the result type of this With object using the {@code timestamp} value provided as
         * argument.
         * @param timestamp New value for the {@code timestamp} property.
         * @return An instance of the result type of this With object holding the new value for the {@code timestamp}
         * property.
         */
        default PeopleAddressData withTimestamp(Date timestamp) {
            // Checks only the new Date, which the record then holds as the same instance.
            Objects.requireNonNull(timestamp, "timestamp is required");
            return new PeopleAddressData(personID(), addressID(), address1(), address2(), address3(), city(), provStateRegion(), postalCode(), cCode(), timestamp);
        }
    }

    /**
     * Read-only view over one record. The field is final and every accessor delegates to it.
     */
    private static final class _FromWith implements With {
        private final PeopleAddressData from;

        private _FromWith(PeopleAddressData from) {
            this.from = from;
        }

        /**
         * Returns the current value of the {@code personID} property.
         * @return The current value of the {@code personID} property.
         */
        @Override
        public String personID() {
            return from.personID();
        }

        /**
         * Returns the current value of the {@code addressID} property.
         * @return The current value of the {@code addressID} property.
         */
        @Override
        public int addressID() {
            return from.addressID();
        }

        /**
         * Returns the current value of the {@code address1} property.
         * @return The current value of the {@code address1} property.
         */
        @Override
        public String address1() {
            return from.address1();
        }

        /**
         * Returns the current value of the {@code address2} property.
         * @return The current value of the {@code address2} property.
         */
        @Override
        public String address2() {
            return from.address2();
        }

        /**
         * Returns the current value of the {@code address3} property.
         * @return The current value of the {@code address3} property.
         */
        @Override
        public String address3() {
            return from.address3();
        }

        /**
         * Returns the current value of the {@code city} property.
         * @return The current value of the {@code city} property.
         */
        @Override
        public String city() {
            return from.city();
        }

        /**
         * Returns the current value of the {@code provStateRegion} property.
         * @return The current value of the {@code provStateRegion} property.
         */
        @Override
        public String provStateRegion() {
            return from.provStateRegion();
        }

        /**
         * Returns the current value of the {@code postalCode} property.
         * @return The current value of the {@code postalCode} property.
         */
        @Override
        public String postalCode() {
            return from.postalCode();
        }

        /**
         * Returns the current value of the {@code cCode} property.
         * @return The current value of the {@code cCode} property.
         */
        @Override
        public String cCode() {
            return from.cCode();
        }

        /**
         * Returns the current value of the {@code timestamp} property.
         * @return The current value of the {@code timestamp} property.
         */
        @Override
        public Date timestamp() {
            return from.timestamp();
        }
    }
}
