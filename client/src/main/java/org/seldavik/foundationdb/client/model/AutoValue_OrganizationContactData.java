/*
 * Holds an immutable link between an organization and a person: an int organization id, a person
 * id, a relation, and optional document id, comments and title. Equality, hashing and text form
 * cover all six values. The nested Builder requires the first three, rejecting null for the two
 * strings both when set and in build(), and leaves the optional three free to be null. toBuilder()
 * copies all six values into a new Builder for modified copies.
 */
package org.seldavik.foundationdb.client.model;

import javax.annotation.Nullable;

final class AutoValue_OrganizationContactData extends OrganizationContactData {

  private final int organizationID;

  /**
   * Required: never null in a built instance, so equals and hashCode dereference it without a
   * check.
   */
  private final String personID;

  private final String relation;

  private final @Nullable String documentID;

  private final @Nullable String comments;

  private final @Nullable String title;

  /**
   * Trusts the Builder to have checked the required values. Optional fields are stored as given,
   * null included.
   */
  private AutoValue_OrganizationContactData(
      int organizationID,
      String personID,
      String relation,
      @Nullable String documentID,
      @Nullable String comments,
      @Nullable String title) {
    this.organizationID = organizationID;
    this.personID = personID;
    this.relation = relation;
    this.documentID = documentID;
    this.comments = comments;
    this.title = title;
  }

  @Override
  public int getOrganizationID() {
    return organizationID;
  }

  @Override
  public String getPersonID() {
    return personID;
  }

  @Override
  public String getRelation() {
    return relation;
  }

  @Override
  public @Nullable String getDocumentID() {
    return documentID;
  }

  @Override
  public @Nullable String getComments() {
    return comments;
  }

  @Override
  public @Nullable String getTitle() {
    return title;
  }

  @Override
  public String toString() {
    return "OrganizationContactData{"
        + "organizationID=" + organizationID + ", "
        + "personID=" + personID + ", "
        + "relation=" + relation + ", "
        + "documentID=" + documentID + ", "
        + "comments=" + comments + ", "
        + "title=" + title
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrganizationContactData) {
      OrganizationContactData that = (OrganizationContactData) o;
      // The int and the two required strings are compared directly. The three optional strings
      // each use a null-safe comparison, so a null title matches only another null title.
      return this.organizationID == that.getOrganizationID()
          && this.personID.equals(that.getPersonID())
          && this.relation.equals(that.getRelation())
          && (this.documentID == null ? that.getDocumentID() == null : this.documentID.equals(that.getDocumentID()))
          && (this.comments == null ? that.getComments() == null : this.comments.equals(that.getComments()))
          && (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Six multiply-by-1000003-then-XOR rounds in field order. The required strings are hashed
    // directly, and each null optional string XORs in 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= organizationID;
    h$ *= 1000003;
    h$ ^= personID.hashCode();
    h$ *= 1000003;
    h$ ^= relation.hashCode();
    h$ *= 1000003;
    h$ ^= (documentID == null) ? 0 : documentID.hashCode();
    h$ *= 1000003;
    h$ ^= (comments == null) ? 0 : comments.hashCode();
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : title.hashCode();
    return h$;
  }

  @Override
  public OrganizationContactData.Builder toBuilder() {
    return new AutoValue_OrganizationContactData.Builder(this);
  }

  static final class Builder extends OrganizationContactData.Builder {

    /**
     * Boxed so that build() can report an organization id that was never set.
     */
    private Integer organizationID;

    private String personID;

    private String relation;

    private @Nullable String documentID;

    private @Nullable String comments;

    private @Nullable String title;

    Builder() {
    }

    /**
     * Copies all six values from an existing instance, so a Builder made this way already passes
     * build().
     */
    private Builder(OrganizationContactData source) {
      this.organizationID = source.getOrganizationID();
      this.personID = source.getPersonID();
      this.relation = source.getRelation();
      this.documentID = source.getDocumentID();
      this.comments = source.getComments();
      this.title = source.getTitle();
    }

    @Override
    public OrganizationContactData.Builder setOrganizationID(int organizationID) {
      this.organizationID = organizationID;
      return this;
    }

    /**
     * Refuses null right away, so the missing-property report in build() is reached only when the
     * setter was never called.
     */
    @Override
    public OrganizationContactData.Builder setPersonID(String personID) {
      if (personID == null) {
        throw new NullPointerException("Null personID");
      }
      this.personID = personID;
      return this;
    }

    @Override
    public OrganizationContactData.Builder setRelation(String relation) {
      if (relation == null) {
        throw new NullPointerException("Null relation");
      }
      this.relation = relation;
      return this;
    }

    /**
     * The optional setters take null, which clears any earlier value.
     */
    @Override
    public OrganizationContactData.Builder setDocumentID(@Nullable String documentID) {
      this.documentID = documentID;
      return this;
    }

    @Override
    public OrganizationContactData.Builder setComments(@Nullable String comments) {
      this.comments = comments;
      return this;
    }

    @Override
    public OrganizationContactData.Builder setTitle(@Nullable String title) {
      this.title = title;
      return this;
    }

    @Override
    public OrganizationContactData build() {
      // Three properties are required. A Builder given only the organization id fails with
      // "Missing required properties: personID relation".
      if (this.organizationID == null
          || this.personID == null
          || this.relation == null) {
        StringBuilder missing = new StringBuilder();
        if (this.organizationID == null) {
          missing.append(" organizationID");
        }
        if (this.personID == null) {
          missing.append(" personID");
        }
        if (this.relation == null) {
          missing.append(" relation");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_OrganizationContactData(
          this.organizationID,
          this.personID,
          this.relation,
          this.documentID,
          this.comments,
          this.title);
    }
  }

}
