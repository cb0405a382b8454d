/*
 * Holds an immutable contact record that links an organization, a person and a system relation,
 * with an optional document ID, comments and title. Instances come only from the nested Builder:
 * callers set fields through chained setters and then call build, which checks that the three
 * required references are present. Once built, the values are read through the getters, and the
 * instance compares, hashes and prints by the value of all six fields.
 */
package org.seldavik.foundationdb.client.model.full;

import javax.annotation.Nullable;

import org.seldavik.foundationdb.client.model.OrganizationData;
import org.seldavik.foundationdb.client.model.PeopleData;
import org.seldavik.foundationdb.client.model.SysRelationData;

final class AutoValue_FullOrganizationContactData extends FullOrganizationContactData {

  private final OrganizationData organization;

  private final PeopleData person;

  private final SysRelationData sysRelation;

  private final String documentID;

  private final String comments;

  private final String title;

  /**
   * The constructor is private, so build() is the only way in; it passes the three required
   * references only after checking them for null, while the three optional strings may arrive as
   * null.
   */
  private AutoValue_FullOrganizationContactData(
      OrganizationData organization,
      PeopleData person,
      SysRelationData sysRelation,
      @Nullable String documentID,
      @Nullable String comments,
      @Nullable String title) {
    this.organization = organization;
    this.person = person;
    this.sysRelation = sysRelation;
    this.documentID = documentID;
    this.comments = comments;
    this.title = title;
  }

  @Override
  public OrganizationData getOrganization() {
    return organization;
  }

  @Override
  public PeopleData getPerson() {
    return person;
  }

  @Override
  public SysRelationData getSysRelation() {
    return sysRelation;
  }

  @Override
  @Nullable
  public String getDocumentID() {
    return documentID;
  }

  @Override
  @Nullable
  public String getComments() {
    return comments;
  }

  @Override
  @Nullable
  public String getTitle() {
    return title;
  }

  @Override
  public String toString() {
    return "FullOrganizationContactData{"
        + "organization=" + organization + ", "
        + "person=" + person + ", "
        + "sysRelation=" + sysRelation + ", "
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
    // The check accepts any FullOrganizationContactData and reads it through its getters, so an
    // instance of another subclass with the same values also counts as equal.
    if (o instanceof FullOrganizationContactData) {
      FullOrganizationContactData that = (FullOrganizationContactData) o;
      return organization.equals(that.getOrganization())
          && person.equals(that.getPerson())
          && sysRelation.equals(that.getSysRelation())
          && (documentID == null ? that.getDocumentID() == null : documentID.equals(that.getDocumentID()))
          && (comments == null ? that.getComments() == null : comments.equals(that.getComments()))
          && (title == null ? that.getTitle() == null : title.equals(that.getTitle()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash, with null
    // counting as 0; for example, an organization hashing to 5 gives 1 × 1000003 = 1000003, then
    // 1000003 ^ 5 = 1000006 before person is mixed in.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= organization.hashCode();
    h$ *= 1000003;
    h$ ^= person.hashCode();
    h$ *= 1000003;
    h$ ^= sysRelation.hashCode();
    h$ *= 1000003;
    h$ ^= (documentID == null) ? 0 : documentID.hashCode();
    h$ *= 1000003;
    h$ ^= (comments == null) ? 0 : comments.hashCode();
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : title.hashCode();
    return h$;
  }

  /**
   * The builder is mutable and holds the values until build; it can be reused, and each build
   * copies its current values into a new instance.
   */
  static final class Builder extends FullOrganizationContactData.Builder {
    private OrganizationData organization;
    private PeopleData person;
    private SysRelationData sysRelation;
    private String documentID;
    private String comments;
    private String title;
    Builder() {
    }
    @Override
    public FullOrganizationContactData.Builder setOrganization(OrganizationData organization) {
      // Required setters fail at once on null, so the error points to the caller that passed it
      // rather than surfacing later in build.
      if (organization == null) {
        throw new NullPointerException("Null organization");
      }
      this.organization = organization;
      return this;
    }
    @Override
    public FullOrganizationContactData.Builder setPerson(PeopleData person) {
      if (person == null) {
        throw new NullPointerException("Null person");
      }
      this.person = person;
      return this;
    }
    @Override
    public FullOrganizationContactData.Builder setSysRelation(SysRelationData sysRelation) {
      if (sysRelation == null) {
        throw new NullPointerException("Null sysRelation");
      }
      this.sysRelation = sysRelation;
      return this;
    }
    /**
     * Optional setters accept null, and an optional field that is never set stays null in the
     * built record.
     */
    @Override
    public FullOrganizationContactData.Builder setDocumentID(@Nullable String documentID) {
      this.documentID = documentID;
      return this;
    }
    @Override
    public FullOrganizationContactData.Builder setComments(@Nullable String comments) {
      this.comments = comments;
      return this;
    }
    @Override
    public FullOrganizationContactData.Builder setTitle(@Nullable String title) {
      this.title = title;
      return this;
    }
    @Override
    public FullOrganizationContactData build() {
      // Each required field that was never set is added to one message, so missing person and
      // sysRelation yields "Missing required properties: person sysRelation".
      if (organization == null
          || person == null
          || sysRelation == null) {
        StringBuilder missing = new StringBuilder();
        if (organization == null) {
          missing.append(" organization");
        }
        if (person == null) {
          missing.append(" person");
        }
        if (sysRelation == null) {
          missing.append(" sysRelation");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_FullOrganizationContactData(
          this.organization,
          this.person,
          this.sysRelation,
          this.documentID,
          this.comments,
          this.title);
    }
  }

}
