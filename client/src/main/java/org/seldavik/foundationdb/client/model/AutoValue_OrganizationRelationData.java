/*
 * Holds an organization relation record as an immutable value of three fields. It is built only
 * through the nested Builder, which requires organizationID and relation and leaves entryDate
 * optional. toBuilder() reopens a built value for changes. equals and hashCode use all three
 * fields, and a null entryDate equals only another null.
 */
package org.seldavik.foundationdb.client.model;

import java.util.Date;

import javax.annotation.Nullable;

final class AutoValue_OrganizationRelationData extends OrganizationRelationData {

  private final int organizationID;
  private final String relation;
  private final Date entryDate;

  private AutoValue_OrganizationRelationData(
      int organizationID,
      String relation,
      @Nullable Date entryDate) {
    this.organizationID = organizationID;
    this.relation = relation;
    this.entryDate = entryDate;
  }

  @Override
  public int getOrganizationID() {
    return organizationID;
  }

  @Override
  public String getRelation() {
    return relation;
  }

  @Override
  @Nullable
  public Date getEntryDate() {
    return entryDate;
  }

  @Override
  public String toString() {
    return "OrganizationRelationData{"
        + "organizationID=" + organizationID + ", "
        + "relation=" + relation + ", "
        + "entryDate=" + entryDate
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any OrganizationRelationData implementation may match, since the other side is read through
    // getters; relation needs no null check because the builder forbids null.
    if (o instanceof OrganizationRelationData) {
      OrganizationRelationData that = (OrganizationRelationData) o;
      return this.organizationID == that.getOrganizationID()
          && this.relation.equals(that.getRelation())
          && (this.entryDate == null ? that.getEntryDate() == null : this.entryDate.equals(that.getEntryDate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme over the three fields in declaration
    // order, and a null entryDate contributes 0 to match equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= organizationID;
    h$ *= 1000003;
    h$ ^= relation.hashCode();
    h$ *= 1000003;
    h$ ^= (entryDate == null) ? 0 : entryDate.hashCode();
    return h$;
  }

  @Override
  public OrganizationRelationData.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends OrganizationRelationData.Builder {
    /**
     * Boxed so that null can stand for never set, which build() reports as missing.
     */
    private Integer organizationID;
    private String relation;
    private Date entryDate;
    Builder() {
    }
    private Builder(OrganizationRelationData source) {
      this.organizationID = source.getOrganizationID();
      this.relation = source.getRelation();
      this.entryDate = source.getEntryDate();
    }
    @Override
    public OrganizationRelationData.Builder setOrganizationID(int organizationID) {
      this.organizationID = organizationID;
      return this;
    }
    @Override
    public OrganizationRelationData.Builder setRelation(String relation) {
      if (relation == null) {
        throw new NullPointerException("Null relation");
      }
      this.relation = relation;
      return this;
    }
    @Override
    public OrganizationRelationData.Builder setEntryDate(@Nullable Date entryDate) {
      this.entryDate = entryDate;
      return this;
    }
    @Override
    public OrganizationRelationData build() {
      // With both required values unset the message reads "Missing required properties:
      // organizationID relation"; entryDate is never checked because it is optional.
      String missing = "";
      if (this.organizationID == null) {
        missing += " organizationID";
      }
      if (this.relation == null) {
        missing += " relation";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // organizationID unboxes here and cannot be null, because the check above would already have
      // thrown.
      return new AutoValue_OrganizationRelationData(
          this.organizationID,
          this.relation,
          this.entryDate);
    }
  }

}
