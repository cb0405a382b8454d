/*
 * Holds an immutable pair of a required document id and an optional relation string, with equality
 * and hashing over both values. The nested Builder enforces the id and leaves the relation free to
 * stay null. toBuilder() copies both values into a new Builder for modified copies.
 */
package org.seldavik.foundationdb.client.model;

import javax.annotation.Nullable;

final class AutoValue_MemberDocumentData extends MemberDocumentData {

  private final String documentID;

  private final @Nullable String relation;

  private AutoValue_MemberDocumentData(
      String documentID,
      @Nullable String relation) {
    this.documentID = documentID;
    this.relation = relation;
  }

  @Override
  public String getDocumentID() {
    return documentID;
  }

  @Override
  public @Nullable String getRelation() {
    return relation;
  }

  @Override
  public String toString() {
    return "MemberDocumentData{"
        + "documentID=" + documentID + ", "
        + "relation=" + relation
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MemberDocumentData) {
      MemberDocumentData that = (MemberDocumentData) o;
      // The relation comparison is null-safe: two null relations are equal, and null never equals
      // a non-null value.
      return this.documentID.equals(that.getDocumentID())
          && (this.relation == null ? that.getRelation() == null : this.relation.equals(that.getRelation()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= documentID.hashCode();
    h$ *= 1000003;
    // A null relation adds 0 after the multiply, so the result depends only on documentID.
    h$ ^= (relation == null) ? 0 : relation.hashCode();
    return h$;
  }

  @Override
  public MemberDocumentData.Builder toBuilder() {
    return new AutoValue_MemberDocumentData.Builder(this);
  }

  static final class Builder extends MemberDocumentData.Builder {

    private String documentID;

    private @Nullable String relation;

    Builder() {
    }

    private Builder(MemberDocumentData source) {
      this.documentID = source.getDocumentID();
      this.relation = source.getRelation();
    }

    @Override
    public MemberDocumentData.Builder setDocumentID(String documentID) {
      if (documentID == null) {
        throw new NullPointerException("Null documentID");
      }
      this.documentID = documentID;
      return this;
    }

    @Override
    public MemberDocumentData.Builder setRelation(@Nullable String relation) {
      this.relation = relation;
      return this;
    }

    @Override
    public MemberDocumentData build() {
      // documentID is the only required property. A Builder that never received a relation builds
      // with a null relation.
      if (this.documentID == null) {
        String missing = " documentID";
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_MemberDocumentData(
          this.documentID,
          this.relation);
    }
  }

}
