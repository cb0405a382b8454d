/*
 * Holds an immutable address record tied to an organization: two required int ids and eight
 * optional values (three address lines, city, region, postal code, CCode and a timestamp).
 * Equality, hashing and text form cover all ten values, and treat a null optional value as equal
 * only to another null. Instances come from the nested Builder, which requires only the two ids.
 * toBuilder() copies every value into a new Builder. The timestamp is a mutable java.util.Date
 * held by reference, so changing that Date object after building also changes this object's
 * equality and hash.
 */
package org.seldavik.foundationdb.client.model;

import java.util.Date;

import javax.annotation.Nullable;

final class AutoValue_OrganizationAddressData extends OrganizationAddressData {

  private final int organizationID;

  private final int addressID;

  private final @Nullable String address1;

  private final @Nullable String address2;

  private final @Nullable String address3;

  private final @Nullable String city;

  private final @Nullable String provStateRegion;

  private final @Nullable String postalCode;

  private final @Nullable String CCode;

  /**
   * Nullable, and kept as the same Date object the Builder received.
   */
  private final @Nullable Date timestamp;

  private AutoValue_OrganizationAddressData(
      int organizationID,
      int addressID,
      @Nullable String address1,
      @Nullable String address2,
      @Nullable String address3,
      @Nullable String city,
      @Nullable String provStateRegion,
      @Nullable String postalCode,
      @Nullable String CCode,
      @Nullable Date timestamp) {
    this.organizationID = organizationID;
    this.addressID = addressID;
    this.address1 = address1;
    this.address2 = address2;
    this.address3 = address3;
    this.city = city;
    this.provStateRegion = provStateRegion;
    this.postalCode = postalCode;
    this.CCode = CCode;
    this.timestamp = timestamp;
  }

  @Override
  public int getOrganizationID() {
    return organizationID;
  }

  @Override
  public int getAddressID() {
    return addressID;
  }

  @Override
  public @Nullable String getAddress1() {
    return address1;
  }

  @Override
  public @Nullable String getAddress2() {
    return address2;
  }

  @Override
  public @Nullable String getAddress3() {
    return address3;
  }

  @Override
  public @Nullable String getCity() {
    return city;
  }

  @Override
  public @Nullable String getProvStateRegion() {
    return provStateRegion;
  }

  @Override
  public @Nullable String getPostalCode() {
    return postalCode;
  }

  @Override
  public @Nullable String getCCode() {
    return CCode;
  }

  /**
   * Returns the stored Date object itself. A caller that mutates it alters this instance's state.
   */
  @Override
  public @Nullable Date getTimestamp() {
    return timestamp;
  }

  @Override
  public String toString() {
    return "OrganizationAddressData{"
        + "organizationID=" + organizationID + ", "
        + "addressID=" + addressID + ", "
        + "address1=" + address1 + ", "
        + "address2=" + address2 + ", "
        + "address3=" + address3 + ", "
        + "city=" + city + ", "
        + "provStateRegion=" + provStateRegion + ", "
        + "postalCode=" + postalCode + ", "
        + "CCode=" + CCode + ", "
        + "timestamp=" + timestamp
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrganizationAddressData) {
      OrganizationAddressData that = (OrganizationAddressData) o;
      // The ids are compared as ints and each optional value with a null-safe equals. Date.equals
      // compares millisecond time values, so two separate Date objects for the same instant match.
      return this.organizationID == that.getOrganizationID()
          && this.addressID == that.getAddressID()
          && (this.address1 == null ? that.getAddress1() == null : this.address1.equals(that.getAddress1()))
          && (this.address2 == null ? that.getAddress2() == null : this.address2.equals(that.getAddress2()))
          && (this.address3 == null ? that.getAddress3() == null : this.address3.equals(that.getAddress3()))
          && (this.city == null ? that.getCity() == null : this.city.equals(that.getCity()))
          && (this.provStateRegion == null ? that.getProvStateRegion() == null : this.provStateRegion.equals(that.getProvStateRegion()))
          && (this.postalCode == null ? that.getPostalCode() == null : this.postalCode.equals(that.getPostalCode()))
          && (this.CCode == null ? that.getCCode() == null : this.CCode.equals(that.getCCode()))
          && (this.timestamp == null ? that.getTimestamp() == null : this.timestamp.equals(that.getTimestamp()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Ten rounds of multiply-by-1000003-then-XOR, one per field in declaration order. A null
    // optional field XORs in 0, so it still advances the multiply step and its position still
    // counts.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= organizationID;
    h$ *= 1000003;
    h$ ^= addressID;
    h$ *= 1000003;
    h$ ^= (address1 == null) ? 0 : address1.hashCode();
    h$ *= 1000003;
    h$ ^= (address2 == null) ? 0 : address2.hashCode();
    h$ *= 1000003;
    h$ ^= (address3 == null) ? 0 : address3.hashCode();
    h$ *= 1000003;
    h$ ^= (city == null) ? 0 : city.hashCode();
    h$ *= 1000003;
    h$ ^= (provStateRegion == null) ? 0 : provStateRegion.hashCode();
    h$ *= 1000003;
    h$ ^= (postalCode == null) ? 0 : postalCode.hashCode();
    h$ *= 1000003;
    h$ ^= (CCode == null) ? 0 : CCode.hashCode();
    h$ *= 1000003;
    h$ ^= (timestamp == null) ? 0 : timestamp.hashCode();
    return h$;
  }

  @Override
  public OrganizationAddressData.Builder toBuilder() {
    return new AutoValue_OrganizationAddressData.Builder(this);
  }

  static final class Builder extends OrganizationAddressData.Builder {

    /**
     * Boxed so that an unset id (null) can be told apart from an explicit 0. Only these two
     * Builder fields are checked in build().
     */
    private Integer organizationID;

    private Integer addressID;

    private @Nullable String address1;

    private @Nullable String address2;

    private @Nullable String address3;

    private @Nullable String city;

    private @Nullable String provStateRegion;

    private @Nullable String postalCode;

    private @Nullable String CCode;

    private @Nullable Date timestamp;

    Builder() {
    }

    /**
     * Copies all ten values, including nulls and the same Date object, so calling build() right
     * away yields an equal instance.
     */
    private Builder(OrganizationAddressData source) {
      this.organizationID = source.getOrganizationID();
      this.addressID = source.getAddressID();
      this.address1 = source.getAddress1();
      this.address2 = source.getAddress2();
      this.address3 = source.getAddress3();
      this.city = source.getCity();
      this.provStateRegion = source.getProvStateRegion();
      this.postalCode = source.getPostalCode();
      this.CCode = source.getCCode();
      this.timestamp = source.getTimestamp();
    }

    @Override
    public OrganizationAddressData.Builder setOrganizationID(int organizationID) {
      this.organizationID = organizationID;
      return this;
    }

    @Override
    public OrganizationAddressData.Builder setAddressID(int addressID) {
      this.addressID = addressID;
      return this;
    }

    /**
     * The optional setters accept null, which clears any value set earlier.
     */
    @Override
    public OrganizationAddressData.Builder setAddress1(@Nullable String address1) {
      this.address1 = address1;
      return this;
    }

    @Override
    public OrganizationAddressData.Builder setAddress2(@Nullable String address2) {
      this.address2 = address2;
      return this;
    }

    @Override
    public OrganizationAddressData.Builder setAddress3(@Nullable String address3) {
      this.address3 = address3;
      return this;
    }

    @Override
    public OrganizationAddressData.Builder setCity(@Nullable String city) {
      this.city = city;
      return this;
    }

    @Override
    public OrganizationAddressData.Builder setProvStateRegion(@Nullable String provStateRegion) {
      this.provStateRegion = provStateRegion;
      return this;
    }

    @Override
    public OrganizationAddressData.Builder setPostalCode(@Nullable String postalCode) {
      this.postalCode = postalCode;
      return this;
    }

    @Override
    public OrganizationAddressData.Builder setCCode(@Nullable String CCode) {
      this.CCode = CCode;
      return this;
    }

    @Override
    public OrganizationAddressData.Builder setTimestamp(@Nullable Date timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    @Override
    public OrganizationAddressData build() {
      // Only the two ids are required; all eight optional values may stay null. With only
      // addressID unset, the message reads "Missing required properties: addressID".
      if (this.organizationID == null
          || this.addressID == null) {
        StringBuilder missing = new StringBuilder();
        if (this.organizationID == null) {
          missing.append(" organizationID");
        }
        if (this.addressID == null) {
          missing.append(" addressID");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_OrganizationAddressData(
          this.organizationID,
          this.addressID,
          this.address1,
          this.address2,
          this.address3,
          this.city,
          this.provStateRegion,
          this.postalCode,
          this.CCode,
          this.timestamp);
    }
  }

}
