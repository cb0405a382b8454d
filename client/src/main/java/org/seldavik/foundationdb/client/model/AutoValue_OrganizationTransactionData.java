/*
 * Holds a link between an organization and a transaction as an immutable value of four required
 * fields: organizationID, relation, transactionID and documentID. The nested Builder takes them in
 * any order and throws NullPointerException at once for a null relation or documentID. Its build()
 * throws IllegalStateException naming every value left unset. Because all four are present in any
 * built object, equals and hashCode compare and hash them directly, with no null checks.
 */
package org.seldavik.foundationdb.client.model;

final class AutoValue_OrganizationTransactionData extends OrganizationTransactionData {

  private final int organizationID;
  private final String relation;
  private final int transactionID;
  private final String documentID;

  private AutoValue_OrganizationTransactionData(
      int organizationID,
      String relation,
      int transactionID,
      String documentID) {
    this.organizationID = organizationID;
    this.relation = relation;
    this.transactionID = transactionID;
    this.documentID = documentID;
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
  public int getTransactionID() {
    return transactionID;
  }

  @Override
  public String getDocumentID() {
    return documentID;
  }

  @Override
  public String toString() {
    return "OrganizationTransactionData{"
        + "organizationID=" + organizationID + ", "
        + "relation=" + relation + ", "
        + "transactionID=" + transactionID + ", "
        + "documentID=" + documentID
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrganizationTransactionData) {
      OrganizationTransactionData that = (OrganizationTransactionData) o;
      // Matches any OrganizationTransactionData with the same four values, read through its
      // getters; both strings are compared with equals since neither can be null in a built value.
      return this.organizationID == that.getOrganizationID()
          && this.relation.equals(that.getRelation())
          && this.transactionID == that.getTransactionID()
          && this.documentID.equals(that.getDocumentID());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field, so swapping the organizationID
    // and transactionID values generally changes the hash; the products wrap silently on int
    // overflow.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= organizationID;
    h$ *= 1000003;
    h$ ^= relation.hashCode();
    h$ *= 1000003;
    h$ ^= transactionID;
    h$ *= 1000003;
    h$ ^= documentID.hashCode();
    return h$;
  }

  @Override
  public OrganizationTransactionData.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends OrganizationTransactionData.Builder {
    /**
     * Both int IDs are boxed so that null marks a value never set, which build() checks for.
     */
    private Integer organizationID;
    private String relation;
    private Integer transactionID;
    private String documentID;
    Builder() {
    }
    /**
     * Used by toBuilder() with a built value, so all four fields arrive non-null and the copy
     * builds without further setters.
     */
    private Builder(OrganizationTransactionData source) {
      this.organizationID = source.getOrganizationID();
      this.relation = source.getRelation();
      this.transactionID = source.getTransactionID();
      this.documentID = source.getDocumentID();
    }
    @Override
    public OrganizationTransactionData.Builder setOrganizationID(int organizationID) {
      this.organizationID = organizationID;
      return this;
    }
    @Override
    public OrganizationTransactionData.Builder setRelation(String relation) {
      if (relation == null) {
        throw new NullPointerException("Null relation");
      }
      this.relation = relation;
      return this;
    }
    @Override
    public OrganizationTransactionData.Builder setTransactionID(int transactionID) {
      this.transactionID = transactionID;
      return this;
    }
    @Override
    public OrganizationTransactionData.Builder setDocumentID(String documentID) {
      if (documentID == null) {
        throw new NullPointerException("Null documentID");
      }
      this.documentID = documentID;
      return this;
    }
    @Override
    public OrganizationTransactionData build() {
      // For example, a builder given only relation and documentID fails with "Missing required
      // properties: organizationID transactionID".
      String missing = "";
      if (this.organizationID == null) {
        missing += " organizationID";
      }
      if (this.relation == null) {
        missing += " relation";
      }
      if (this.transactionID == null) {
        missing += " transactionID";
      }
      if (this.documentID == null) {
        missing += " documentID";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The two boxed IDs unbox here; this line is reached only after the checks above confirmed
      // both were set.
      return new AutoValue_OrganizationTransactionData(
          this.organizationID,
          this.relation,
          this.transactionID,
          this.documentID);
    }
  }

}
