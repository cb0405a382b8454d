/*
 * Holds an immutable record of one organization: an int id, a name, and lists of relations and
 * member documents, with equality, hashing and text form over all four values. The nested Builder
 * checks each property for null, once when it is set and again in build(), before calling the
 * private constructor. toBuilder() copies the values back into a Builder. Both lists are stored by
 * reference, not copied.
 */
package org.seldavik.foundationdb.client.model;

import java.util.List;

final class AutoValue_MemberOrganizationData extends MemberOrganizationData {

  private final int organizationID;

  private final String name;

  private final List<SysRelationData> relations;

  private final List<MemberDocumentData> documents;

  private AutoValue_MemberOrganizationData(
      int organizationID,
      String name,
      List<SysRelationData> relations,
      List<MemberDocumentData> documents) {
    this.organizationID = organizationID;
    this.name = name;
    this.relations = relations;
    this.documents = documents;
  }

  @Override
  public int getOrganizationID() {
    return organizationID;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public List<SysRelationData> getRelations() {
    return relations;
  }

  @Override
  public List<MemberDocumentData> getDocuments() {
    return documents;
  }

  @Override
  public String toString() {
    return "MemberOrganizationData{"
        + "organizationID=" + organizationID + ", "
        + "name=" + name + ", "
        + "relations=" + relations + ", "
        + "documents=" + documents
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MemberOrganizationData) {
      MemberOrganizationData that = (MemberOrganizationData) o;
      // The int is compared first and the object fields after it. List equality is element by
      // element in order, so the same documents in a different order make the objects unequal.
      return this.organizationID == that.getOrganizationID()
          && this.name.equals(that.getName())
          && this.relations.equals(that.getRelations())
          && this.documents.equals(that.getDocuments());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hash mixes the four fields in declaration order with the multiply-by-1000003-then-XOR step.
    // Since order matters, the hash is consistent with the order-sensitive list equality above.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= organizationID;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= relations.hashCode();
    h$ *= 1000003;
    h$ ^= documents.hashCode();
    return h$;
  }

  @Override
  public MemberOrganizationData.Builder toBuilder() {
    return new AutoValue_MemberOrganizationData.Builder(this);
  }

  static final class Builder extends MemberOrganizationData.Builder {

    /**
     * A boxed Integer so that build() can tell an id that was never set (null) from a real 0.
     */
    private Integer organizationID;

    private String name;

    private List<SysRelationData> relations;

    private List<MemberDocumentData> documents;

    Builder() {
    }

    /**
     * The copied Builder shares the source's list objects, so building from it without new lists
     * yields an instance holding those same lists.
     */
    private Builder(MemberOrganizationData source) {
      this.organizationID = source.getOrganizationID();
      this.name = source.getName();
      this.relations = source.getRelations();
      this.documents = source.getDocuments();
    }

    @Override
    public MemberOrganizationData.Builder setOrganizationID(int organizationID) {
      this.organizationID = organizationID;
      return this;
    }

    @Override
    public MemberOrganizationData.Builder setName(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override
    public MemberOrganizationData.Builder setRelations(List<SysRelationData> relations) {
      if (relations == null) {
        throw new NullPointerException("Null relations");
      }
      this.relations = relations;
      return this;
    }

    @Override
    public MemberOrganizationData.Builder setDocuments(List<MemberDocumentData> documents) {
      // Null is refused as soon as it is set. An empty list is accepted.
      if (documents == null) {
        throw new NullPointerException("Null documents");
      }
      this.documents = documents;
      return this;
    }

    @Override
    public MemberOrganizationData build() {
      // All four properties are required. For a Builder given only a name, the error reads
      // "Missing required properties: organizationID relations documents".
      if (this.organizationID == null
          || this.name == null
          || this.relations == null
          || this.documents == null) {
        StringBuilder missing = new StringBuilder();
        if (this.organizationID == null) {
          missing.append(" organizationID");
        }
        if (this.name == null) {
          missing.append(" name");
        }
        if (this.relations == null) {
          missing.append(" relations");
        }
        if (this.documents == null) {
          missing.append(" documents");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_MemberOrganizationData(
          this.organizationID,
          this.name,
          this.relations,
          this.documents);
    }
  }

}
