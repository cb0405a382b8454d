/*
 * Holds one postal address of a person as an immutable value of ten required fields: a string
 * personID, an int addressID, three address lines, city, region, postal code, CCode and a Date
 * timestamp. The nested Builder rejects null for each string and for the timestamp as soon as the
 * setter is called. build() throws IllegalStateException naming every field never set, so a built
 * object has no null fields. equals and hashCode rely on that and call each field's own equals and
 * hashCode directly.
 */
package org.seldavik.foundationdb.client.model;

import java.util.Date;

final class AutoValue_PeopleAddressData extends PeopleAddressData {

  private final String personID;
  private final int addressID;
  private final String address1;
  private final String address2;
  private final String address3;
  private final String city;
  private final String provStateRegion;
  private final String postalCode;
  private final String CCode;
  private final Date timestamp;

  /**
   * Private, so objects come only from Builder.build(), after all ten values have been checked as
   * set.
   */
  private AutoValue_PeopleAddressData(
      String personID,
      int addressID,
      String address1,
      String address2,
      String address3,
      String city,
      String provStateRegion,
      String postalCode,
      String CCode,
      Date timestamp) {
    this.personID = personID;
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
  public String getPersonID() {
    return personID;
  }

  @Override
  public int getAddressID() {
    return addressID;
  }

  @Override
  public String getAddress1() {
    return address1;
  }

  @Override
  public String getAddress2() {
    return address2;
  }

  @Override
  public String getAddress3() {
    return address3;
  }

  @Override
  public String getCity() {
    return city;
  }

  @Override
  public String getProvStateRegion() {
    return provStateRegion;
  }

  @Override
  public String getPostalCode() {
    return postalCode;
  }

  @Override
  public String getCCode() {
    return CCode;
  }

  @Override
  public Date getTimestamp() {
    return timestamp;
  }

  @Override
  public String toString() {
    return "PeopleAddressData{"
        + "personID=" + personID + ", "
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
    if (o instanceof PeopleAddressData) {
      PeopleAddressData that = (PeopleAddressData) o;
      // Any PeopleAddressData implementation with the same ten values matches, read via getters;
      // this object's fields are never null, and a null returned by the other side makes the
      // comparison false.
      return this.personID.equals(that.getPersonID())
          && this.addressID == that.getAddressID()
          && this.address1.equals(that.getAddress1())
          && this.address2.equals(that.getAddress2())
          && this.address3.equals(that.getAddress3())
          && this.city.equals(that.getCity())
          && this.provStateRegion.equals(that.getProvStateRegion())
          && this.postalCode.equals(that.getPostalCode())
          && this.CCode.equals(that.getCCode())
          && this.timestamp.equals(that.getTimestamp());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Ten rounds of multiplying by 1000003 and then XORing; the int addressID enters directly, and
    // every other field enters through its own hashCode.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= personID.hashCode();
    h$ *= 1000003;
    h$ ^= addressID;
    h$ *= 1000003;
    h$ ^= address1.hashCode();
    h$ *= 1000003;
    h$ ^= address2.hashCode();
    h$ *= 1000003;
    h$ ^= address3.hashCode();
    h$ *= 1000003;
    h$ ^= city.hashCode();
    h$ *= 1000003;
    h$ ^= provStateRegion.hashCode();
    h$ *= 1000003;
    h$ ^= postalCode.hashCode();
    h$ *= 1000003;
    h$ ^= CCode.hashCode();
    h$ *= 1000003;
    h$ ^= timestamp.hashCode();
    return h$;
  }

  @Override
  public PeopleAddressData.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends PeopleAddressData.Builder {
    /**
     * All ten builder fields start null; addressID is boxed so that null can mean not set.
     */
    private String personID;
    private Integer addressID;
    private String address1;
    private String address2;
    private String address3;
    private String city;
    private String provStateRegion;
    private String postalCode;
    private String CCode;
    private Date timestamp;
    Builder() {
    }
    /**
     * Copies each value through the source's getters; toBuilder() passes a built value, so every
     * field arrives set.
     */
    private Builder(PeopleAddressData source) {
      this.personID = source.getPersonID();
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
    public PeopleAddressData.Builder setPersonID(String personID) {
      // Each object setter throws NullPointerException on null right away, naming the field, so
      // the error shows at the call site rather than at build().
      if (personID == null) {
        throw new NullPointerException("Null personID");
      }
      this.personID = personID;
      return this;
    }
    @Override
    public PeopleAddressData.Builder setAddressID(int addressID) {
      // An int cannot be null, so there is no check; once this is called addressID counts as set,
      // even for 0.
      this.addressID = addressID;
      return this;
    }
    @Override
    public PeopleAddressData.Builder setAddress1(String address1) {
      if (address1 == null) {
        throw new NullPointerException("Null address1");
      }
      this.address1 = address1;
      return this;
    }
    @Override
    public PeopleAddressData.Builder setAddress2(String address2) {
      if (address2 == null) {
        throw new NullPointerException("Null address2");
      }
      this.address2 = address2;
      return this;
    }
    @Override
    public PeopleAddressData.Builder setAddress3(String address3) {
      if (address3 == null) {
        throw new NullPointerException("Null address3");
      }
      this.address3 = address3;
      return this;
    }
    @Override
    public PeopleAddressData.Builder setCity(String city) {
      if (city == null) {
        throw new NullPointerException("Null city");
      }
      this.city = city;
      return this;
    }
    @Override
    public PeopleAddressData.Builder setProvStateRegion(String provStateRegion) {
      if (provStateRegion == null) {
        throw new NullPointerException("Null provStateRegion");
      }
      this.provStateRegion = provStateRegion;
      return this;
    }
    @Override
    public PeopleAddressData.Builder setPostalCode(String postalCode) {
      if (postalCode == null) {
        throw new NullPointerException("Null postalCode");
      }
      this.postalCode = postalCode;
      return this;
    }
    @Override
    public PeopleAddressData.Builder setCCode(String CCode) {
      if (CCode == null) {
        throw new NullPointerException("Null CCode");
      }
      this.CCode = CCode;
      return this;
    }
    @Override
    public PeopleAddressData.Builder setTimestamp(Date timestamp) {
      if (timestamp == null) {
        throw new NullPointerException("Null timestamp");
      }
      this.timestamp = timestamp;
      return this;
    }
    @Override
    public PeopleAddressData build() {
      // Gathers all unset names before throwing; with only personID and city set, the message is
      // "Missing required properties: addressID address1 address2 address3 provStateRegion
      // postalCode CCode timestamp".
      String missing = "";
      if (this.personID == null) {
        missing += " personID";
      }
      if (this.addressID == null) {
        missing += " addressID";
      }
      if (this.address1 == null) {
        missing += " address1";
      }
      if (this.address2 == null) {
        missing += " address2";
      }
      if (this.address3 == null) {
        missing += " address3";
      }
      if (this.city == null) {
        missing += " city";
      }
      if (this.provStateRegion == null) {
        missing += " provStateRegion";
      }
      if (this.postalCode == null) {
        missing += " postalCode";
      }
      if (this.CCode == null) {
        missing += " CCode";
      }
      if (this.timestamp == null) {
        missing += " timestamp";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // addressID unboxes here, reached only after the check above confirmed it was set.
      return new AutoValue_PeopleAddressData(
          this.personID,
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
