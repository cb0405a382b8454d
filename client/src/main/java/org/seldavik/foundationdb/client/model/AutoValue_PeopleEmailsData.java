/*
 * Holds an immutable value made of three non-null strings, a person ID, an email ID and an email
 * address, behind the abstract PeopleEmailsData type. The nested Builder collects the fields
 * through setters that reject null. Its build() checks that all three were set before it calls the
 * private constructor, so every built instance has non-null fields. toBuilder() seeds a new
 * Builder from an existing value, for making a changed copy. equals() and hashCode() compare all
 * three fields by value, so any PeopleEmailsData with equal getters counts as equal.
 */
package org.seldavik.foundationdb.client.model;

final class AutoValue_PeopleEmailsData extends PeopleEmailsData {
  private final String personID;
  private final String emailID;
  private final String email;

  private AutoValue_PeopleEmailsData(
      final String personID,
      final String emailID,
      final String email) {
    this.personID = personID;
    this.emailID = emailID;
    this.email = email;
  }

  @Override
  public String getPersonID() {
    return this.personID;
  }

  @Override
  public String getEmailID() {
    return this.emailID;
  }

  @Override
  public String getEmail() {
    return this.email;
  }

  @Override
  public String toString() {
    return "PeopleEmailsData{"
        + "personID=" + this.personID + ", "
        + "emailID=" + this.emailID + ", "
        + "email=" + this.email
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PeopleEmailsData, not only this class, and reads the other side through its
    // getters. The fields are dereferenced without null checks because build() rejects nulls.
    if (o instanceof PeopleEmailsData) {
      PeopleEmailsData that = (PeopleEmailsData) o;
      return this.personID.equals(that.getPersonID())
          && this.emailID.equals(that.getEmailID())
          && this.email.equals(that.getEmail());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and folds in each field in turn: it multiplies the running value by 1000003,
    // then XORs in the field's hash. Int overflow wraps silently. Field order matters, so swapping
    // the personID and emailID values usually gives a different hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.personID.hashCode();
    h$ *= 1000003;
    h$ ^= this.emailID.hashCode();
    h$ *= 1000003;
    h$ ^= this.email.hashCode();
    return h$;
  }

  @Override
  public PeopleEmailsData.Builder toBuilder() {
    return new AutoValue_PeopleEmailsData.Builder(this);
  }

  static final class Builder extends PeopleEmailsData.Builder {
    private String personID;
    private String emailID;
    private String email;

    Builder() {
    }

    private Builder(PeopleEmailsData source) {
      this.personID = source.getPersonID();
      this.emailID = source.getEmailID();
      this.email = source.getEmail();
    }

    @Override
    public PeopleEmailsData.Builder setPersonID(String personID) {
      if (personID == null) {
        throw new NullPointerException("Null personID");
      }
      this.personID = personID;
      return this;
    }

    @Override
    public PeopleEmailsData.Builder setEmailID(String emailID) {
      if (emailID == null) {
        throw new NullPointerException("Null emailID");
      }
      this.emailID = emailID;
      return this;
    }

    @Override
    public PeopleEmailsData.Builder setEmail(String email) {
      if (email == null) {
        throw new NullPointerException("Null email");
      }
      this.email = email;
      return this;
    }

    @Override
    public PeopleEmailsData build() {
      // Lists every unset field, not just the first. For example, a Builder with only emailID set
      // fails with "Missing required properties: personID email".
      if (this.personID == null
          || this.emailID == null
          || this.email == null) {
        StringBuilder missing = new StringBuilder();
        if (this.personID == null) {
          missing.append(" personID");
        }
        if (this.emailID == null) {
          missing.append(" emailID");
        }
        if (this.email == null) {
          missing.append(" email");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PeopleEmailsData(
          this.personID,
          this.emailID,
          this.email);
    }
  }

}
