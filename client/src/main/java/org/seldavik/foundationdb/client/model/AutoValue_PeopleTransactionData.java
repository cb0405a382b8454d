/*
 * Holds an immutable pairing of a person ID string with an Integer transaction ID, behind the
 * abstract PeopleTransactionData type. The nested Builder takes the two values through setters
 * that reject null. Its build() checks that both were set, listing any that were not, before
 * making the value with the private constructor. toBuilder() returns a Builder preloaded from an
 * existing value. equals() and hashCode() compare both fields by value.
 */
package org.seldavik.foundationdb.client.model;

final class AutoValue_PeopleTransactionData extends PeopleTransactionData {
  private final String personID;
  private final Integer transactionID;

  private AutoValue_PeopleTransactionData(
      final String personID,
      final Integer transactionID) {
    this.personID = personID;
    this.transactionID = transactionID;
  }

  @Override
  public String getPersonID() {
    return this.personID;
  }

  @Override
  public Integer getTransactionID() {
    return this.transactionID;
  }

  @Override
  public String toString() {
    return "PeopleTransactionData{"
        + "personID=" + this.personID + ", "
        + "transactionID=" + this.transactionID
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PeopleTransactionData) {
      PeopleTransactionData that = (PeopleTransactionData) o;
      // transactionID uses Integer.equals rather than ==, so two boxed Integers holding the same
      // number match even when they are different objects.
      return this.personID.equals(that.getPersonID())
          && this.transactionID.equals(that.getTransactionID());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Integer.hashCode is the number itself, so for transaction ID 5 the last step XORs 5 into the
    // running value after it is multiplied by 1000003.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.personID.hashCode();
    h$ *= 1000003;
    h$ ^= this.transactionID.hashCode();
    return h$;
  }

  @Override
  public PeopleTransactionData.Builder toBuilder() {
    return new AutoValue_PeopleTransactionData.Builder(this);
  }

  static final class Builder extends PeopleTransactionData.Builder {
    private String personID;
    /**
     * Boxed so that null marks an unset ID that build() can report. A primitive int would default
     * to 0.
     */
    private Integer transactionID;

    Builder() {
    }

    private Builder(PeopleTransactionData source) {
      this.personID = source.getPersonID();
      this.transactionID = source.getTransactionID();
    }

    @Override
    public PeopleTransactionData.Builder setPersonID(String personID) {
      if (personID == null) {
        throw new NullPointerException("Null personID");
      }
      this.personID = personID;
      return this;
    }

    @Override
    public PeopleTransactionData.Builder setTransactionID(Integer transactionID) {
      if (transactionID == null) {
        throw new NullPointerException("Null transactionID");
      }
      this.transactionID = transactionID;
      return this;
    }

    @Override
    public PeopleTransactionData build() {
      // Both fields are checked before any message is built, so a missing personID and a missing
      // transactionID are reported together in one exception.
      if (this.personID == null
          || this.transactionID == null) {
        StringBuilder missing = new StringBuilder();
        if (this.personID == null) {
          missing.append(" personID");
        }
        if (this.transactionID == null) {
          missing.append(" transactionID");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PeopleTransactionData(
          this.personID,
          this.transactionID);
    }
  }

}
