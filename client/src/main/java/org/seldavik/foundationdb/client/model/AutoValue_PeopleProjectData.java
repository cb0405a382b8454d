/*
 * Holds an immutable link between a project and a person, behind the abstract PeopleProjectData
 * type. It carries project ID, person ID and relation strings, an active date, an optional
 * inactive date and an editBugs flag. The nested Builder gathers the fields, and build() refuses
 * to finish until every field but inactiveDate has been set; inactiveDate may stay null.
 * toBuilder() copies an existing value into a fresh Builder. equals() and hashCode() cover all six
 * fields by value, and treat two null inactive dates as equal.
 */
package org.seldavik.foundationdb.client.model;

import java.util.Date;

import javax.annotation.Nullable;

final class AutoValue_PeopleProjectData extends PeopleProjectData {
  private final String projectID;
  private final String personID;
  private final String relation;
  private final Date activeDate;
  /**
   * Null means there is no inactive date. This is the only field the Builder lets stay null.
   */
  private final Date inactiveDate;
  private final boolean editBugs;

  private AutoValue_PeopleProjectData(
      final String projectID,
      final String personID,
      final String relation,
      final Date activeDate,
      final @Nullable Date inactiveDate,
      final boolean editBugs) {
    this.projectID = projectID;
    this.personID = personID;
    this.relation = relation;
    this.activeDate = activeDate;
    this.inactiveDate = inactiveDate;
    this.editBugs = editBugs;
  }

  @Override
  public String getProjectID() {
    return this.projectID;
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
  public Date getActiveDate() {
    return this.activeDate;
  }

  @Override
  @Nullable
  public Date getInactiveDate() {
    return this.inactiveDate;
  }

  @Override
  public boolean getEditBugs() {
    return this.editBugs;
  }

  @Override
  public String toString() {
    return "PeopleProjectData{"
        + "projectID=" + this.projectID + ", "
        + "personID=" + this.personID + ", "
        + "relation=" + this.relation + ", "
        + "activeDate=" + this.activeDate + ", "
        + "inactiveDate=" + this.inactiveDate + ", "
        + "editBugs=" + this.editBugs
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PeopleProjectData) {
      PeopleProjectData that = (PeopleProjectData) o;
      return this.projectID.equals(that.getProjectID())
          && this.personID.equals(that.getPersonID())
          && this.relation.equals(that.getRelation())
          && this.activeDate.equals(that.getActiveDate())
          && (this.inactiveDate == null
              ? that.getInactiveDate() == null
              : this.inactiveDate.equals(that.getInactiveDate()))
          && this.editBugs == that.getEditBugs();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.projectID.hashCode();
    h$ *= 1000003;
    h$ ^= this.personID.hashCode();
    h$ *= 1000003;
    h$ ^= this.relation.hashCode();
    h$ *= 1000003;
    h$ ^= this.activeDate.hashCode();
    h$ *= 1000003;
    // A null inactiveDate adds 0 to the fold. The boolean flag adds 1231 for true or 1237 for
    // false, the same constants Boolean.hashCode uses.
    h$ ^= this.inactiveDate == null ? 0 : this.inactiveDate.hashCode();
    h$ *= 1000003;
    h$ ^= this.editBugs ? 1231 : 1237;
    return h$;
  }

  @Override
  public PeopleProjectData.Builder toBuilder() {
    return new AutoValue_PeopleProjectData.Builder(this);
  }

  static final class Builder extends PeopleProjectData.Builder {
    private String projectID;
    private String personID;
    private String relation;
    private Date activeDate;
    private Date inactiveDate;
    /**
     * Boxed Boolean, so null can mark editBugs as not yet set. A primitive would default to false,
     * and build() could not tell a forgotten flag from an explicit false.
     */
    private Boolean editBugs;

    Builder() {
    }

    private Builder(PeopleProjectData source) {
      this.projectID = source.getProjectID();
      this.personID = source.getPersonID();
      this.relation = source.getRelation();
      this.activeDate = source.getActiveDate();
      this.inactiveDate = source.getInactiveDate();
      // The source's primitive boolean autoboxes here, so a Builder copied from a value always has
      // editBugs set.
      this.editBugs = source.getEditBugs();
    }

    @Override
    public PeopleProjectData.Builder setProjectID(String projectID) {
      if (projectID == null) {
        throw new NullPointerException("Null projectID");
      }
      this.projectID = projectID;
      return this;
    }

    @Override
    public PeopleProjectData.Builder setPersonID(String personID) {
      if (personID == null) {
        throw new NullPointerException("Null personID");
      }
      this.personID = personID;
      return this;
    }

    @Override
    public PeopleProjectData.Builder setRelation(String relation) {
      if (relation == null) {
        throw new NullPointerException("Null relation");
      }
      this.relation = relation;
      return this;
    }

    @Override
    public PeopleProjectData.Builder setActiveDate(Date activeDate) {
      if (activeDate == null) {
        throw new NullPointerException("Null activeDate");
      }
      this.activeDate = activeDate;
      return this;
    }

    /**
     * Has no null check, unlike the other setters, so passing null clears an inactive date that
     * was set earlier.
     */
    @Override
    public PeopleProjectData.Builder setInactiveDate(@Nullable Date inactiveDate) {
      this.inactiveDate = inactiveDate;
      return this;
    }

    @Override
    public PeopleProjectData.Builder setEditBugs(boolean editBugs) {
      this.editBugs = editBugs;
      return this;
    }

    @Override
    public PeopleProjectData build() {
      // inactiveDate is left out of this check because null is a valid value for it. For example,
      // a Builder with every other field set builds with inactiveDate null.
      if (this.projectID == null
          || this.personID == null
          || this.relation == null
          || this.activeDate == null
          || this.editBugs == null) {
        StringBuilder missing = new StringBuilder();
        if (this.projectID == null) {
          missing.append(" projectID");
        }
        if (this.personID == null) {
          missing.append(" personID");
        }
        if (this.relation == null) {
          missing.append(" relation");
        }
        if (this.activeDate == null) {
          missing.append(" activeDate");
        }
        if (this.editBugs == null) {
          missing.append(" editBugs");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PeopleProjectData(
          this.projectID,
          this.personID,
          this.relation,
          this.activeDate,
          this.inactiveDate,
          this.editBugs);
    }
  }

}
