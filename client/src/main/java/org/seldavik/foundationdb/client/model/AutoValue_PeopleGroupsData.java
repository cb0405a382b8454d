/*
 * Holds an immutable pair of non-null strings, a person ID and a group ID, behind the abstract
 * PeopleGroupsData type. Values are made through the nested Builder, whose setters throw
 * NullPointerException on null. Its build() throws IllegalStateException naming any field left
 * unset. toBuilder() starts a Builder preloaded from an existing value. Equality and hashing use
 * both fields by value.
 */
package org.seldavik.foundationdb.client.model;

final class AutoValue_PeopleGroupsData extends PeopleGroupsData {
  private final String personID;
  private final String groupID;

  private AutoValue_PeopleGroupsData(
      final String personID,
      final String groupID) {
    this.personID = personID;
    this.groupID = groupID;
  }

  @Override
  public String getPersonID() {
    return this.personID;
  }

  @Override
  public String getGroupID() {
    return this.groupID;
  }

  @Override
  public String toString() {
    return "PeopleGroupsData{"
        + "personID=" + this.personID + ", "
        + "groupID=" + this.groupID
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PeopleGroupsData) {
      PeopleGroupsData that = (PeopleGroupsData) o;
      return this.personID.equals(that.getPersonID())
          && this.groupID.equals(that.getGroupID());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With h starting at 1, the hash is ((1 * 1000003) ^ personID.hashCode()) * 1000003 ^
    // groupID.hashCode(), wrapping on int overflow. The same two IDs placed in swapped fields
    // usually give a different result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.personID.hashCode();
    h$ *= 1000003;
    h$ ^= this.groupID.hashCode();
    return h$;
  }

  @Override
  public PeopleGroupsData.Builder toBuilder() {
    return new AutoValue_PeopleGroupsData.Builder(this);
  }

  static final class Builder extends PeopleGroupsData.Builder {
    private String personID;
    private String groupID;

    Builder() {
    }

    /**
     * Copies the source through its getters, so a changed copy can be built while the original
     * value stays as it was.
     */
    private Builder(PeopleGroupsData source) {
      this.personID = source.getPersonID();
      this.groupID = source.getGroupID();
    }

    @Override
    public PeopleGroupsData.Builder setPersonID(String personID) {
      if (personID == null) {
        throw new NullPointerException("Null personID");
      }
      this.personID = personID;
      return this;
    }

    @Override
    public PeopleGroupsData.Builder setGroupID(String groupID) {
      if (groupID == null) {
        throw new NullPointerException("Null groupID");
      }
      this.groupID = groupID;
      return this;
    }

    @Override
    public PeopleGroupsData build() {
      if (this.personID == null
          || this.groupID == null) {
        StringBuilder missing = new StringBuilder();
        if (this.personID == null) {
          missing.append(" personID");
        }
        if (this.groupID == null) {
          missing.append(" groupID");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PeopleGroupsData(
          this.personID,
          this.groupID);
    }
  }

}
