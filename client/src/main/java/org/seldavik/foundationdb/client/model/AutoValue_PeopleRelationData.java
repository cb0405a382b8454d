/*
 * Holds an immutable record of a person ID, a relation string and an entry date, behind the
 * abstract PeopleRelationData type. Instances come from the nested Builder, whose setters throw
 * NullPointerException on null. Its build() throws IllegalStateException naming every field still
 * unset before calling the private constructor, so all three fields are non-null afterwards.
 * toBuilder() seeds a Builder from an existing value for making a modified copy. equals() and
 * hashCode() use all three fields by value.
 */
package org.seldavik.foundationdb.client.model;

import java.util.Date;

final class AutoValue_PeopleRelationData extends PeopleRelationData {
  private final String personID;
  private final String relation;
  private final Date entryDate;

  private AutoValue_PeopleRelationData(
      final String personID,
      final String relation,
      final Date entryDate) {
    this.personID = personID;
    this.relation = relation;
    this.entryDate = entryDate;
  }

  @Override
  public String getPersonID() {
    return this.personID;
  }

  @Override
  public String getRelation() {
    return this.relation;
  }

  @Override
  public Date getEntryDate() {
    return this.entryDate;
  }

  @Override
  public String toString() {
    return "PeopleRelationData{"
        + "personID=" + this.personID + ", "
        + "relation=" + this.relation + ", "
        + "entryDate=" + this.entryDate
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PeopleRelationData) {
      PeopleRelationData that = (PeopleRelationData) o;
      // The fields are dereferenced without null checks because build() guarantees they are set.
      // entryDate equality falls to Date.equals, which compares millisecond instants.
      return this.personID.equals(that.getPersonID())
          && this.relation.equals(that.getRelation())
          && this.entryDate.equals(that.getEntryDate());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in order, multiplies by 1000003 and then XORs in the field's
    // hash. Int overflow simply wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.personID.hashCode();
    h$ *= 1000003;
    h$ ^= this.relation.hashCode();
    h$ *= 1000003;
    h$ ^= this.entryDate.hashCode();
    return h$;
  }

  @Override
  public PeopleRelationData.Builder toBuilder() {
    return new AutoValue_PeopleRelationData.Builder(this);
  }

  static final class Builder extends PeopleRelationData.Builder {
    private String personID;
    private String relation;
    private Date entryDate;

    Builder() {
    }

    /**
     * Reads through getters rather than fields, so any PeopleRelationData implementation can be
     * the source.
     */
    private Builder(PeopleRelationData source) {
      this.personID = source.getPersonID();
      this.relation = source.getRelation();
      this.entryDate = source.getEntryDate();
    }

    @Override
    public PeopleRelationData.Builder setPersonID(String personID) {
      if (personID == null) {
        throw new NullPointerException("Null personID");
      }
      this.personID = personID;
      return this;
    }

    @Override
    public PeopleRelationData.Builder setRelation(String relation) {
      if (relation == null) {
        throw new NullPointerException("Null relation");
      }
      this.relation = relation;
      return this;
    }

    @Override
    public PeopleRelationData.Builder setEntryDate(Date entryDate) {
      if (entryDate == null) {
        throw new NullPointerException("Null entryDate");
      }
      this.entryDate = entryDate;
      return this;
    }

    @Override
    public PeopleRelationData build() {
      // Names every unset field. For example, a Builder with only personID set yields "Missing
      // required properties: relation entryDate".
      if (this.personID == null
          || this.relation == null
          || this.entryDate == null) {
        StringBuilder missing = new StringBuilder();
        if (this.personID == null) {
          missing.append(" personID");
        }
        if (this.relation == null) {
          missing.append(" relation");
        }
        if (this.entryDate == null) {
          missing.append(" entryDate");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PeopleRelationData(
          this.personID,
          this.relation,
          this.entryDate);
    }
  }

}
