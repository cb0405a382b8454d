/*
 * Builds and copies organization records, which are fixed sets of ten values: an ID, two names,
 * phone, fax, comments, a member-since date, a lat/long string, a GUID string and a timestamp. A
 * caller either fills a mutable builder through chained setters and calls build(), or calls the
 * static factory directly. To change an existing record, builder(record) seeds a builder from its
 * accessors, while from(record) wraps it in a With view. That view's default methods return a new
 * record with one field or several fields replaced. stream(record) turns a record into ordered
 * name/value pairs.
 */
package org.seldavik.foundationdb.client.runtime.model.organization;

import java.util.AbstractMap;
import java.util.Date;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Stream;

/**
 * Holds each value until build(), with no validation, so unset fields reach the record as null.
 */
public class OrganizationDataBuilder {
    private Integer organizationID;
    private String name1;
    private String name2;
    private String phone;
    private String fax;
    private String comments;
    private Date memberSince;
    private String latLong;
    private String scrmGUID;
    private Date timestamp;

    /**
     * Leaves all ten fields null and is reached only through builder().
     */
    private OrganizationDataBuilder() {
    }

    /**
     * The argument order must match the record constructor's order, because builder(from) and
     * With.with() pass values positionally and two neighbouring Strings could swap silently.
     */
    private OrganizationDataBuilder(Integer organizationID, String name1, String name2, String phone, String fax,
            String comments, Date memberSince, String latLong, String scrmGUID, Date timestamp) {
        this.organizationID = organizationID;
        this.name1 = name1;
        this.name2 = name2;
        this.phone = phone;
        this.fax = fax;
        this.comments = comments;
        this.memberSince = memberSince;
        this.latLong = latLong;
        this.scrmGUID = scrmGUID;
        this.timestamp = timestamp;
    }

    /**
     * Skips the builder and creates the record in one call, passing every argument through
     * unchanged, nulls included.
     */
    public static OrganizationData OrganizationData(Integer organizationID,
            String name1,
            String name2,
            String phone,
            String fax,
            String comments,
            Date memberSince,
            String latLong,
            String scrmGUID,
            Date timestamp) {
        return new OrganizationData(organizationID, name1, name2, phone, fax, comments, memberSince, latLong, scrmGUID, timestamp);
    }

    public static OrganizationDataBuilder builder() {
        return new OrganizationDataBuilder();
    }

    /**
     * Dereferences from at once, so a null record throws NullPointerException; the builder stores
     * what each accessor returns, Date objects included, without cloning them.
     */
    public static OrganizationDataBuilder builder(OrganizationData from) {
        return new OrganizationDataBuilder(from.organizationID(), from.name1(), from.name2(), from.phone(), from.fax(),
                from.comments(), from.memberSince(), from.latLong(), from.scrmGUID(), from.timestamp());
    }

    /**
     * Wraps the record without copying anything; each With accessor reads the record when it is
     * called.
     */
    public static With from(OrganizationData from) {
        return new _FromWith(from);
    }

    /**
     * Yields exactly ten entries in field order, keyed by the field names as literals.
     * SimpleImmutableEntry allows null values, so null fields appear as entries rather than being
     * skipped. Collecting with Collectors.toMap would throw on such a null value.
     */
    public static Stream<Map.Entry<String, Object>> stream(OrganizationData record) {
        return Stream.of(new AbstractMap.SimpleImmutableEntry<>("organizationID", record.organizationID()),
                new AbstractMap.SimpleImmutableEntry<>("name1", record.name1()), new AbstractMap.SimpleImmutableEntry<>("name2", record.name2()),
                new AbstractMap.SimpleImmutableEntry<>("phone", record.phone()), new AbstractMap.SimpleImmutableEntry<>("fax", record.fax()),
                new AbstractMap.SimpleImmutableEntry<>("comments", record.comments()),
                new AbstractMap.SimpleImmutableEntry<>("memberSince", record.memberSince()),
                new AbstractMap.SimpleImmutableEntry<>("latLong", record.latLong()),
                new AbstractMap.SimpleImmutableEntry<>("scrmGUID", record.scrmGUID()),
                new AbstractMap.SimpleImmutableEntry<>("timestamp", record.timestamp()));
    }

    /**
     * Each call creates a new record from the current field values, so the builder stays usable.
     * Setting phone, calling build(), then setting fax and building again gives two records that
     * differ only in fax.
     */
    public OrganizationData build() {
        return new OrganizationData(organizationID, name1, name2, phone, fax, comments, memberSince, latLong, scrmGUID,
                timestamp);
    }

    @Override
    public String toString() {
        // Null fields print as the text "null", and the Date fields use Date.toString.
        return "OrganizationDataBuilder[" + "organizationID=" + organizationID + ", " + "name1=" + name1 + ", " + "name2=" + name2 + ", "
                + "phone=" + phone + ", " + "fax=" + fax + ", " + "comments=" + comments + ", " + "memberSince=" + memberSince + ", "
                + "latLong=" + latLong + ", " + "scrmGUID=" + scrmGUID + ", " + "timestamp=" + timestamp + "]";
    }

    @Override
    public int hashCode() {
        // The hash follows the same ten fields as equals. Every setter changes this state, so a
        // builder kept in a hash-based collection must not be modified afterwards.
        return Objects.hash(organizationID, name1, name2, phone, fax, comments, memberSince, latLong, scrmGUID, timestamp);
    }

    @Override
    public boolean equals(Object o) {
        // Compares builder state field by field, with null-safe Objects.equals; two fresh builders
        // with no fields set are equal.
        return (this == o) || ((o instanceof OrganizationDataBuilder r)
                && (Objects.equals(organizationID, r.organizationID) && Objects.equals(name1, r.name1) && Objects.equals(name2, r.name2)
                        && Objects.equals(phone, r.phone) && Objects.equals(fax, r.fax) && Objects.equals(comments, r.comments)
                        && Objects.equals(memberSince, r.memberSince) && Objects.equals(latLong, r.latLong)
                        && Objects.equals(scrmGUID, r.scrmGUID) && Objects.equals(timestamp, r.timestamp)));
    }

    /**
     * Each setter overwrites one field, accepts null and returns this so calls can be chained; the
     * getter beside it returns the pending value.
     */
    public OrganizationDataBuilder organizationID(Integer organizationID) {
        this.organizationID = organizationID;
        return this;
    }

    public Integer organizationID() {
        return organizationID;
    }

    public OrganizationDataBuilder name1(String name1) {
        this.name1 = name1;
        return this;
    }

    public String name1() {
        return name1;
    }

    public OrganizationDataBuilder name2(String name2) {
        this.name2 = name2;
        return this;
    }

    public String name2() {
        return name2;
    }

    public OrganizationDataBuilder phone(String phone) {
        this.phone = phone;
        return this;
    }

    public String phone() {
        return phone;
    }

    public OrganizationDataBuilder fax(String fax) {
        this.fax = fax;
        return this;
    }

    public String fax() {
        return fax;
    }

    public OrganizationDataBuilder comments(String comments) {
        this.comments = comments;
        return this;
    }

    public String comments() {
        return comments;
    }

    public OrganizationDataBuilder memberSince(Date memberSince) {
        this.memberSince = memberSince;
        return this;
    }

    public Date memberSince() {
        return memberSince;
    }

    public OrganizationDataBuilder latLong(String latLong) {
        this.latLong = latLong;
        return this;
    }

    public String latLong() {
        return latLong;
    }

    public OrganizationDataBuilder scrmGUID(String scrmGUID) {
        this.scrmGUID = scrmGUID;
        return this;
    }

    public String scrmGUID() {
        return scrmGUID;
    }

    public OrganizationDataBuilder timestamp(Date timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public Date timestamp() {
        return timestamp;
    }

    /**
     * Lets any source of the ten values derive new records. Implementers supply the accessors, and
     * the defaults read them when called to fill the unchanged fields.
     */
    public interface With {
        Integer organizationID();

        String name1();

        String name2();

        String phone();

        String fax();

        String comments();

        Date memberSince();

        String latLong();

        String scrmGUID();

        Date timestamp();

        /**
         * Returns a new builder seeded from the current accessor values, so changes made to it
         * never reach the source.
         */
        default OrganizationDataBuilder with() {
            return new OrganizationDataBuilder(organizationID(), name1(), name2(), phone(), fax(), comments(), memberSince(), latLong(),
                    scrmGUID(), timestamp());
        }

        /**
         * Seeds a builder, lets the consumer change it, then builds. For example, from(org).with(b
         * -> b.phone("x").fax(null)) returns a record with those two fields replaced and the other
         * eight copied. A null consumer throws at accept.
         */
        default OrganizationData with(Consumer<OrganizationDataBuilder> consumer) {
            var builder = with();
            consumer.accept(builder);
            return builder.build();
        }

        /**
         * Replaces only the ID and builds the record directly without a builder; the other withX
         * methods follow the same pattern for their own field.
         */
        default OrganizationData withOrganizationID(Integer organizationID) {
            return new OrganizationData(organizationID, name1(), name2(), phone(), fax(), comments(), memberSince(), latLong(),
                    scrmGUID(), timestamp());
        }

        /**
         * Passing null here yields a copy whose name1 is null, since no check is made.
         */
        default OrganizationData withName1(String name1) {
            return new OrganizationData(organizationID(), name1, name2(), phone(), fax(), comments(), memberSince(), latLong(),
                    scrmGUID(), timestamp());
        }

        default OrganizationData withName2(String name2) {
            return new OrganizationData(organizationID(), name1(), name2, phone(), fax(), comments(), memberSince(), latLong(),
                    scrmGUID(), timestamp());
        }

        default OrganizationData withPhone(String phone) {
            return new OrganizationData(organizationID(), name1(), name2(), phone, fax(), comments(), memberSince(), latLong(),
                    scrmGUID(), timestamp());
        }

        default OrganizationData withFax(String fax) {
            return new OrganizationData(organizationID(), name1(), name2(), phone(), fax, comments(), memberSince(), latLong(),
                    scrmGUID(), timestamp());
        }

        default OrganizationData withComments(String comments) {
            return new OrganizationData(organizationID(), name1(), name2(), phone(), fax(), comments, memberSince(), latLong(),
                    scrmGUID(), timestamp());
        }

        /**
         * Replaces only the member-since date; the new record gets this Date reference as given.
         */
        default OrganizationData withMemberSince(Date memberSince) {
            return new OrganizationData(organizationID(), name1(), name2(), phone(), fax(), comments(), memberSince, latLong(),
                    scrmGUID(), timestamp());
        }

        default OrganizationData withLatLong(String latLong) {
            return new OrganizationData(organizationID(), name1(), name2(), phone(), fax(), comments(), memberSince(), latLong, scrmGUID(),
                    timestamp());
        }

        default OrganizationData withScrmGUID(String scrmGUID) {
            return new OrganizationData(organizationID(), name1(), name2(), phone(), fax(), comments(), memberSince(), latLong(), scrmGUID,
                    timestamp());
        }

        /**
         * Replaces only the timestamp and copies the other nine values from the accessors.
         */
        default OrganizationData withTimestamp(Date timestamp) {
            return new OrganizationData(organizationID(), name1(), name2(), phone(), fax(), comments(), memberSince(), latLong(),
                    scrmGUID(), timestamp);
        }
    }

    /**
     * Adapts a record to With by forwarding each accessor to it, which is how from(record) gets
     * the default copy methods.
     */
    private static final class _FromWith implements With {
        /**
         * Keeps a reference to the record, not a snapshot, and no null check is made; a null
         * record only fails when an accessor is first called.
         */
        private final OrganizationData from;

        private _FromWith(OrganizationData from) {
            this.from = from;
        }

        @Override
        public Integer organizationID() {
            return from.organizationID();
        }

        @Override
        public String name1() {
            return from.name1();
        }

        @Override
        public String name2() {
            return from.name2();
        }

        @Override
        public String phone() {
            return from.phone();
        }

        @Override
        public String fax() {
            return from.fax();
        }

        @Override
        public String comments() {
            return from.comments();
        }

        @Override
        public Date memberSince() {
            return from.memberSince();
        }

        @Override
        public String latLong() {
            return from.latLong();
        }

        @Override
        public String scrmGUID() {
            return from.scrmGUID();
        }

        @Override
        public Date timestamp() {
            return from.timestamp();
        }
    }
}
