/*
 * Holds an immutable record of an Integer history ID plus a person ID, first name, last name and
 * email as strings, behind the abstract PeopleHistoryData type. The nested Builder is the way in,
 * and each setter throws NullPointerException on null. Its build() throws IllegalStateException
 * listing every field still unset, and only then calls the private constructor, so all five fields
 * of a built value are non-null. toBuilder() returns a Builder copied from an existing value,
 * letting callers change one field and build a new record. equals() and hashCode() work over all
 * five fields by value.
 */
package org.seldavik.foundationdb.client.model;

final class AutoValue_PeopleHistoryData extends PeopleHistoryData {
  private final Integer historyID;
  private final String personID;
  private final String fname;
  private final String lname;
  private final String email;

  private AutoValue_PeopleHistoryData(
      final Integer historyID,
      final String personID,
      final String fname,
      final String lname,
      final String email) {
    this.historyID = historyID;
    this.personID = personID;
    this.fname = fname;
    this.lname = lname;
    this.email = email;
  }

  @Override
  public Integer getHistoryID() {
    return this.historyID;
  }

  @Override
  public String getPersonID() {
    return this.personID;
  }

  @Override
  public String getFname() {
    return this.fname;
  }

  @Override
  public String getLname() {
    return this.lname;
  }

  @Override
  public String getEmail() {
    return this.email;
  }

  @Override
  public String toString() {
    return "PeopleHistoryData{"
        + "historyID=" + this.historyID + ", "
        + "personID=" + this.personID + ", "
        + "fname=" + this.fname + ", "
        + "lname=" + this.lname + ", "
        + "email=" + this.email
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PeopleHistoryData) {
      PeopleHistoryData that = (PeopleHistoryData) o;
      // historyID is compared with equals, not ==, because Integer objects outside the small
      // cached range are distinct even when numerically equal.
      return this.historyID.equals(that.getHistoryID())
          && this.personID.equals(that.getPersonID())
          && this.fname.equals(that.getFname())
          && this.lname.equals(that.getLname())
          && this.email.equals(that.getEmail());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field's hash, in order from
    // historyID to email. Integer.hashCode is the int value itself, so a historyID of 7 makes the
    // first step 1000003 ^ 7 = 1000004.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.historyID.hashCode();
    h$ *= 1000003;
    h$ ^= this.personID.hashCode();
    h$ *= 1000003;
    h$ ^= this.fname.hashCode();
    h$ *= 1000003;
    h$ ^= this.lname.hashCode();
    h$ *= 1000003;
    h$ ^= this.email.hashCode();
    return h$;
  }

  @Override
  public PeopleHistoryData.Builder toBuilder() {
    return new AutoValue_PeopleHistoryData.Builder(this);
  }

  static final class Builder extends PeopleHistoryData.Builder {
    /**
     * Boxed so that null can mean "not yet set" and build() can reject it. A primitive int would
     * default to 0 and pass the check unnoticed.
     */
    private Integer historyID;
    private String personID;
    private String fname;
    private String lname;
    private String email;

    Builder() {
    }

    private Builder(PeopleHistoryData source) {
      this.historyID = source.getHistoryID();
      this.personID = source.getPersonID();
      this.fname = source.getFname();
      this.lname = source.getLname();
      this.email = source.getEmail();
    }

    @Override
    public PeopleHistoryData.Builder setHistoryID(Integer historyID) {
      if (historyID == null) {
        throw new NullPointerException("Null historyID");
      }
      this.historyID = historyID;
      return this;
    }

    @Override
    public PeopleHistoryData.Builder setPersonID(String personID) {
      if (personID == null) {
        throw new NullPointerException("Null personID");
      }
      this.personID = personID;
      return this;
    }

    @Override
    public PeopleHistoryData.Builder setFname(String fname) {
      if (fname == null) {
        throw new NullPointerException("Null fname");
      }
      this.fname = fname;
      return this;
    }

    @Override
    public PeopleHistoryData.Builder setLname(String lname) {
      if (lname == null) {
        throw new NullPointerException("Null lname");
      }
      this.lname = lname;
      return this;
    }

    @Override
    public PeopleHistoryData.Builder setEmail(String email) {
      if (email == null) {
        throw new NullPointerException("Null email");
      }
      this.email = email;
      return this;
    }

    @Override
    public PeopleHistoryData build() {
      // Reports each missing field in declaration order. For example, a Builder with only personID
      // and email set fails with "Missing required properties: historyID fname lname".
      if (this.historyID == null
          || this.personID == null
          || this.fname == null
          || this.lname == null
          || this.email == null) {
        StringBuilder missing = new StringBuilder();
        if (this.historyID == null) {
          missing.append(" historyID");
        }
        if (this.personID == null) {
          missing.append(" personID");
        }
        if (this.fname == null) {
          missing.append(" fname");
        }
        if (this.lname == null) {
          missing.append(" lname");
        }
        if (this.email == null) {
          missing.append(" email");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PeopleHistoryData(
          this.historyID,
          this.personID,
          this.fname,
          this.lname,
          this.email);
    }
  }

}
