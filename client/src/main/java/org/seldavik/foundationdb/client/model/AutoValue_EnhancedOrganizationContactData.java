/*
 * Holds an immutable contact record for one organization: an int organization id, a person, a list
 * of relations and a committer flag, with equality, hashing and text form based on all four
 * values. Instances come only from the nested Builder, whose build() checks that every property
 * was set before calling the private constructor. toBuilder() loads an instance's values into a
 * fresh Builder so a modified copy can be built. The relations list is kept by reference exactly
 * as passed in, so later changes to that list show through this object.
 */
package org.seldavik.foundationdb.client.model;

import java.util.List;

final class AutoValue_EnhancedOrganizationContactData extends EnhancedOrganizationContactData {

  private final int organizationId;

  private final PeopleData person;

  private final List<SysRelationData> relations;

  private final boolean isCommitter;

  /**
   * No null checks here: the Builder has already rejected a null person or relations, and equals
   * and hashCode dereference both fields without guards.
   */
  private AutoValue_EnhancedOrganizationContactData(
      int organizationId,
      PeopleData person,
      List<SysRelationData> relations,
      boolean isCommitter) {
    this.organizationId = organizationId;
    this.person = person;
    this.relations = relations;
    this.isCommitter = isCommitter;
  }

  @Override
  public int getOrganizationId() {
    return organizationId;
  }

  @Override
  public PeopleData getPerson() {
    return person;
  }

  @Override
  public List<SysRelationData> getRelations() {
    return relations;
  }

  @Override
  public boolean getIsCommitter() {
    return isCommitter;
  }

  @Override
  public String toString() {
    return "EnhancedOrganizationContactData{"
        + "organizationId=" + organizationId + ", "
        + "person=" + person + ", "
        + "relations=" + relations + ", "
        + "isCommitter=" + isCommitter
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EnhancedOrganizationContactData) {
      EnhancedOrganizationContactData that = (EnhancedOrganizationContactData) o;
      // The other object is read through its getters, so any EnhancedOrganizationContactData with
      // the same four values counts as equal, whatever its concrete class. The relations lists
      // must hold equal elements in the same order.
      return this.organizationId == that.getOrganizationId()
          && this.person.equals(that.getPerson())
          && this.relations.equals(that.getRelations())
          && this.isCommitter == that.getIsCommitter();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and then XORs in the next field, letting
    // int overflow wrap. For organizationId 5, 1 * 1000003 = 1000003 and 1000003 ^ 5 = 1000006.
    // The flag adds 1231 for true or 1237 for false, the same values Boolean.hashCode uses.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= organizationId;
    h$ *= 1000003;
    h$ ^= person.hashCode();
    h$ *= 1000003;
    h$ ^= relations.hashCode();
    h$ *= 1000003;
    h$ ^= isCommitter ? 1231 : 1237;
    return h$;
  }

  @Override
  public EnhancedOrganizationContactData.Builder toBuilder() {
    return new AutoValue_EnhancedOrganizationContactData.Builder(this);
  }

  static final class Builder extends EnhancedOrganizationContactData.Builder {

    /**
     * Boxed types let null mean "never set", which build() checks. A setter taking a primitive can
     * never put null back.
     */
    private Integer organizationId;

    private PeopleData person;

    private List<SysRelationData> relations;

    private Boolean isCommitter;

    Builder() {
    }

    /**
     * Used by toBuilder(); values read from a built instance are non-null, so a Builder made this
     * way passes build() unchanged.
     */
    private Builder(EnhancedOrganizationContactData source) {
      this.organizationId = source.getOrganizationId();
      this.person = source.getPerson();
      this.relations = source.getRelations();
      this.isCommitter = source.getIsCommitter();
    }

    @Override
    public EnhancedOrganizationContactData.Builder setOrganizationId(int organizationId) {
      this.organizationId = organizationId;
      return this;
    }

    @Override
    public EnhancedOrganizationContactData.Builder setPerson(PeopleData person) {
      // Null is rejected here, when it is set, rather than later in build().
      if (person == null) {
        throw new NullPointerException("Null person");
      }
      this.person = person;
      return this;
    }

    @Override
    public EnhancedOrganizationContactData.Builder setRelations(List<SysRelationData> relations) {
      if (relations == null) {
        throw new NullPointerException("Null relations");
      }
      this.relations = relations;
      return this;
    }

    @Override
    public EnhancedOrganizationContactData.Builder setIsCommitter(boolean isCommitter) {
      this.isCommitter = isCommitter;
      return this;
    }

    @Override
    public EnhancedOrganizationContactData build() {
      // Every unset property is collected before throwing, so one error names them all. With
      // person and isCommitter unset, the message reads "Missing required properties: person
      // isCommitter".
      if (this.organizationId == null
          || this.person == null
          || this.relations == null
          || this.isCommitter == null) {
        StringBuilder missing = new StringBuilder();
        if (this.organizationId == null) {
          missing.append(" organizationId");
        }
        if (this.person == null) {
          missing.append(" person");
        }
        if (this.relations == null) {
          missing.append(" relations");
        }
        if (this.isCommitter == null) {
          missing.append(" isCommitter");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_EnhancedOrganizationContactData(
          this.organizationId,
          this.person,
          this.relations,
          this.isCommitter);
    }
  }

}
