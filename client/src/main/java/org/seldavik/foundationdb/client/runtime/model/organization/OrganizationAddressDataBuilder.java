/*
 * Assembles and copies OrganizationAddressData records in three ways: a mutable builder filled by
 * fluent setters and finished with build(), a positional static factory, and a With view whose
 * default methods return a new record with one field replaced. builder(from) and With.with() seed
 * a builder with every value of an existing record, so callers change only what they set.
 * from(record) wraps the record in _FromWith because the record itself does not implement With. No
 * path checks for null, so any String or the Date may be null and the record receives whatever the
 * builder holds.
 */
package org.seldavik.foundationdb.client.runtime.model.organization;

import java.util.AbstractMap;
import java.util.Date;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Stream;

/**
 * Builder and wither support for {@link OrganizationAddressData}.
 */
public class OrganizationAddressDataBuilder {

  /**
   * These fields mirror the record's components one for one; a fresh builder leaves the two ints
   * at 0 and the rest at null until they are set.
   */
  private int organizationID;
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
   * Empty starting point for builder(); calling build() right after it yields a record with
   * organizationID and addressID 0 and every other component null.
   */
  private OrganizationAddressDataBuilder() {
  }

  /**
   * Used by builder(from) and With.with() to seed every field at once. The argument order must
   * match the record's component order, because swapping two String parameters would still compile
   * and put values in the wrong fields.
   */
  private OrganizationAddressDataBuilder(
      int organizationID,
      int addressID,
      String address1,
      String address2,
      String address3,
      String city,
      String provStateRegion,
      String postalCode,
      String cCode,
      Date timestamp) {
    this.organizationID = organizationID;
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
   * Positional factory that does no more than the record constructor; because it shares the
   * record's name, callers reach it as OrganizationAddressDataBuilder.OrganizationAddressData(...)
   * or through a static import.
   */
  public static OrganizationAddressData OrganizationAddressData(
      int organizationID,
      int addressID,
      String address1,
      String address2,
      String address3,
      String city,
      String provStateRegion,
      String postalCode,
      String cCode,
      Date timestamp) {
    return new OrganizationAddressData(
        organizationID,
        addressID,
        address1,
        address2,
        address3,
        city,
        provStateRegion,
        postalCode,
        cCode,
        timestamp);
  }

  public static OrganizationAddressDataBuilder builder() {
    return new OrganizationAddressDataBuilder();
  }

  /**
   * Copies each component of an existing record into a new builder, so later setter calls change
   * only the builder and never the source record; the timestamp is the same Date object, not a
   * copy.
   */
  public static OrganizationAddressDataBuilder builder(OrganizationAddressData from) {
    return new OrganizationAddressDataBuilder(
        from.organizationID(),
        from.addressID(),
        from.address1(),
        from.address2(),
        from.address3(),
        from.city(),
        from.provStateRegion(),
        from.postalCode(),
        from.cCode(),
        from.timestamp());
  }

  /**
   * Returns a With view backed by the record, which gives it withX methods that each return a new
   * record; for example, from(r).withAddressID(7) equals r in every component except addressID,
   * which is 7, and r itself is unchanged.
   */
  public static With from(OrganizationAddressData from) {
    return new _FromWith(from);
  }

  /**
   * Produces exactly ten entries named after the components, in declaration order. The int IDs are
   * boxed to Integer, and null Strings or a null Date pass through as null values, which
   * SimpleImmutableEntry accepts. All values are read from the record once, when the method is
   * called.
   */
  public static Stream<Map.Entry<String, Object>> stream(
      OrganizationAddressData record) {
    return Stream.<Map.Entry<String, Object>>of(
        new AbstractMap.SimpleImmutableEntry<String, Object>("organizationID", record.organizationID()),
        new AbstractMap.SimpleImmutableEntry<String, Object>("addressID", record.addressID()),
        new AbstractMap.SimpleImmutableEntry<String, Object>("address1", record.address1()),
        new AbstractMap.SimpleImmutableEntry<String, Object>("address2", record.address2()),
        new AbstractMap.SimpleImmutableEntry<String, Object>("address3", record.address3()),
        new AbstractMap.SimpleImmutableEntry<String, Object>("city", record.city()),
        new AbstractMap.SimpleImmutableEntry<String, Object>("provStateRegion", record.provStateRegion()),
        new AbstractMap.SimpleImmutableEntry<String, Object>("postalCode", record.postalCode()),
        new AbstractMap.SimpleImmutableEntry<String, Object>("cCode", record.cCode()),
        new AbstractMap.SimpleImmutableEntry<String, Object>("timestamp", record.timestamp()));
  }

  /**
   * Can be called repeatedly; each call makes a new record from the current field values, so one
   * builder can be reused to produce several variants.
   */
  public OrganizationAddressData build() {
    return new OrganizationAddressData(
        organizationID,
        addressID,
        address1,
        address2,
        address3,
        city,
        provStateRegion,
        postalCode,
        cCode,
        timestamp);
  }

  /**
   * Names the builder rather than the record, for example
   * OrganizationAddressDataBuilder[organizationID=3, addressID=0, address1=null, ...]; null fields
   * print as null through string concatenation.
   */
  @Override
  public String toString() {
    return "OrganizationAddressDataBuilder[" +
        "organizationID=" +
        organizationID +
        ", " +
        "addressID=" +
        addressID +
        ", " +
        "address1=" +
        address1 +
        ", " +
        "address2=" +
        address2 +
        ", " +
        "address3=" +
        address3 +
        ", " +
        "city=" +
        city +
        ", " +
        "provStateRegion=" +
        provStateRegion +
        ", " +
        "postalCode=" +
        postalCode +
        ", " +
        "cCode=" +
        cCode +
        ", " +
        "timestamp=" +
        timestamp +
        "]";
  }

  /**
   * The hash follows the current field values, so it changes after any setter call; it stays
   * consistent with equals below because both use the same ten fields.
   */
  @Override
  public int hashCode() {
    return Objects.hash(
        organizationID,
        addressID,
        address1,
        address2,
        address3,
        city,
        provStateRegion,
        postalCode,
        cCode,
        timestamp);
  }

  /**
   * Two builders are equal when all ten fields match, the ints by == and the rest by
   * Objects.equals, which treats two nulls as equal; a builder never equals a record, even one
   * holding the same values.
   */
  @Override
  public boolean equals(Object o) {
    return this == o
        || o instanceof OrganizationAddressDataBuilder r
            && (organizationID == r.organizationID
                && addressID == r.addressID
                && Objects.equals(address1, r.address1)
                && Objects.equals(address2, r.address2)
                && Objects.equals(address3, r.address3)
                && Objects.equals(city, r.city)
                && Objects.equals(provStateRegion, r.provStateRegion)
                && Objects.equals(postalCode, r.postalCode)
                && Objects.equals(cCode, r.cCode)
                && Objects.equals(timestamp, r.timestamp));
  }

  /**
   * Each setter assigns its field and returns this so calls chain, for example
   * builder().organizationID(3).addressID(5).build(); the same-named method with no argument reads
   * the field back.
   */
  public OrganizationAddressDataBuilder organizationID(int organizationID) {
    this.organizationID = organizationID;
    return this;
  }

  public int organizationID() {
    return this.organizationID;
  }

  public OrganizationAddressDataBuilder addressID(int addressID) {
    this.addressID = addressID;
    return this;
  }

  public int addressID() {
    return this.addressID;
  }

  public OrganizationAddressDataBuilder address1(String address1) {
    this.address1 = address1;
    return this;
  }

  public String address1() {
    return this.address1;
  }

  public OrganizationAddressDataBuilder address2(String address2) {
    this.address2 = address2;
    return this;
  }

  public String address2() {
    return this.address2;
  }

  public OrganizationAddressDataBuilder address3(String address3) {
    this.address3 = address3;
    return this;
  }

  public String address3() {
    return this.address3;
  }

  public OrganizationAddressDataBuilder city(String city) {
    this.city = city;
    return this;
  }

  public String city() {
    return this.city;
  }

  public OrganizationAddressDataBuilder provStateRegion(String provStateRegion) {
    this.provStateRegion = provStateRegion;
    return this;
  }

  public String provStateRegion() {
    return this.provStateRegion;
  }

  public OrganizationAddressDataBuilder postalCode(String postalCode) {
    this.postalCode = postalCode;
    return this;
  }

  public String postalCode() {
    return this.postalCode;
  }

  public OrganizationAddressDataBuilder cCode(String cCode) {
    this.cCode = cCode;
    return this;
  }

  public String cCode() {
    return this.cCode;
  }

  /**
   * Stores the caller's Date object as it is, so a later change to that Date also shows in this
   * builder and in any record built from it.
   */
  public OrganizationAddressDataBuilder timestamp(Date timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  public Date timestamp() {
    return this.timestamp;
  }

  /**
   * Any type that supplies these ten accessors gains the default copy-with methods below;
   * _FromWith is the one implementation here, and it forwards to a record.
   */
  public interface With {
    int organizationID();

    int addressID();

    String address1();

    String address2();

    String address3();

    String city();

    String provStateRegion();

    String postalCode();

    String cCode();

    Date timestamp();

    /**
     * Starts a builder from the current accessor values and is the With counterpart of
     * builder(from); the Date reference is shared, not copied.
     */
    default OrganizationAddressDataBuilder with() {
      return new OrganizationAddressDataBuilder(
          organizationID(),
          addressID(),
          address1(),
          address2(),
          address3(),
          city(),
          provStateRegion(),
          postalCode(),
          cCode(),
          timestamp());
    }

    /**
     * Copies the values into a builder, lets the consumer apply any number of setters, then
     * builds. For example, with(b -> b.addressID(9).postalCode(null)) changes two fields in one
     * new record, and the temporary builder is not kept.
     */
    default OrganizationAddressData with(Consumer<OrganizationAddressDataBuilder> consumer) {
      OrganizationAddressDataBuilder builder = with();
      consumer.accept(builder);
      return builder.build();
    }

    /**
     * Each withX method skips the builder and calls the record constructor directly, passing the
     * new value in its own slot and the current accessor values everywhere else; none of these
     * methods checks for null.
     */
    default OrganizationAddressData withOrganizationID(int organizationID) {
      return new OrganizationAddressData(
          organizationID,
          addressID(),
          address1(),
          address2(),
          address3(),
          city(),
          provStateRegion(),
          postalCode(),
          cCode(),
          timestamp());
    }

    default OrganizationAddressData withAddressID(int addressID) {
      return new OrganizationAddressData(
          organizationID(),
          addressID,
          address1(),
          address2(),
          address3(),
          city(),
          provStateRegion(),
          postalCode(),
          cCode(),
          timestamp());
    }

    default OrganizationAddressData withAddress1(String address1) {
      return new OrganizationAddressData(
          organizationID(),
          addressID(),
          address1,
          address2(),
          address3(),
          city(),
          provStateRegion(),
          postalCode(),
          cCode(),
          timestamp());
    }

    default OrganizationAddressData withAddress2(String address2) {
      return new OrganizationAddressData(
          organizationID(),
          addressID(),
          address1(),
          address2,
          address3(),
          city(),
          provStateRegion(),
          postalCode(),
          cCode(),
          timestamp());
    }

    default OrganizationAddressData withAddress3(String address3) {
      return new OrganizationAddressData(
          organizationID(),
          addressID(),
          address1(),
          address2(),
          address3,
          city(),
          provStateRegion(),
          postalCode(),
          cCode(),
          timestamp());
    }

    default OrganizationAddressData withCity(String city) {
      return new OrganizationAddressData(
          organizationID(),
          addressID(),
          address1(),
          address2(),
          address3(),
          city,
          provStateRegion(),
          postalCode(),
          cCode(),
          timestamp());
    }

    default OrganizationAddressData withProvStateRegion(String provStateRegion) {
      return new OrganizationAddressData(
          organizationID(),
          addressID(),
          address1(),
          address2(),
          address3(),
          city(),
          provStateRegion,
          postalCode(),
          cCode(),
          timestamp());
    }

    default OrganizationAddressData withPostalCode(String postalCode) {
      return new OrganizationAddressData(
          organizationID(),
          addressID(),
          address1(),
          address2(),
          address3(),
          city(),
          provStateRegion(),
          postalCode,
          cCode(),
          timestamp());
    }

    default OrganizationAddressData withCCode(String cCode) {
      return new OrganizationAddressData(
          organizationID(),
          addressID(),
          address1(),
          address2(),
          address3(),
          city(),
          provStateRegion(),
          postalCode(),
          cCode,
          timestamp());
    }

    default OrganizationAddressData withTimestamp(Date timestamp) {
      return new OrganizationAddressData(
          organizationID(),
          addressID(),
          address1(),
          address2(),
          address3(),
          city(),
          provStateRegion(),
          postalCode(),
          cCode(),
          timestamp);
    }
  }

  /**
   * Reads each value from the wrapped record on every call and keeps no copy, so the wrapped
   * record is the only source of its values.
   */
  private static final class _FromWith implements With {
    private final OrganizationAddressData from;

    private _FromWith(OrganizationAddressData from) {
      this.from = from;
    }

    @Override
    public int organizationID() {
      return from.organizationID();
    }

    @Override
    public int addressID() {
      return from.addressID();
    }

    @Override
    public String address1() {
      return from.address1();
    }

    @Override
    public String address2() {
      return from.address2();
    }

    @Override
    public String address3() {
      return from.address3();
    }

    @Override
    public String city() {
      return from.city();
    }

    @Override
    public String provStateRegion() {
      return from.provStateRegion();
    }

    @Override
    public String postalCode() {
      return from.postalCode();
    }

    @Override
    public String cCode() {
      return from.cCode();
    }

    @Override
    public Date timestamp() {
      return from.timestamp();
    }
  }
}
