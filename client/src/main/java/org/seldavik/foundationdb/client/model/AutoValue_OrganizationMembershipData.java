/*
 * Holds one organization membership record as an immutable value. A private constructor fills nine
 * final fields, and it can only be reached through the nested Builder's build(), starting either
 * from a fresh Builder or from toBuilder() on an existing value. The builder takes setters in any
 * order and rejects a null relation at once. At build() it checks that organizationID, relation
 * and duesTier were all set. equals and hashCode cover all nine fields and treat the six nullable
 * ones as equal when both sides are null, so values with the same contents match and hash alike.
 */
package org.seldavik.foundationdb.client.model;

import java.util.Date;

import javax.annotation.Nullable;

final class AutoValue_OrganizationMembershipData extends OrganizationMembershipData {

  private final int organizationID;
  private final String relation;
  private final Date entryDate;
  private final Date expiryDate;
  private final String comments;
  private final Boolean issuesPending;
  /**
   * Primitive here, so it is never null in a built object, but the builder keeps it boxed so that
   * build() can tell whether it was ever set.
   */
  private final int duesTier;
  private final String renewalProb;
  /**
   * Nullable box where null means no month was given; equals and hashCode treat null as its own
   * value, distinct from every number.
   */
  private final Integer invoiceMonth;

  /**
   * Private, so every instance passes through Builder.build(), which has already checked the three
   * required values; relation is therefore never null in a built object.
   */
  private AutoValue_OrganizationMembershipData(
      int organizationID,
      String relation,
      @Nullable Date entryDate,
      @Nullable Date expiryDate,
      @Nullable String comments,
      @Nullable Boolean issuesPending,
      int duesTier,
      @Nullable String renewalProb,
      @Nullable Integer invoiceMonth) {
    this.organizationID = organizationID;
    this.relation = relation;
    this.entryDate = entryDate;
    this.expiryDate = expiryDate;
    this.comments = comments;
    this.issuesPending = issuesPending;
    this.duesTier = duesTier;
    this.renewalProb = renewalProb;
    this.invoiceMonth = invoiceMonth;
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
  @Nullable
  public Date getExpiryDate() {
    return expiryDate;
  }

  @Override
  @Nullable
  public String getComments() {
    return comments;
  }

  @Override
  @Nullable
  public Boolean getIssuesPending() {
    return issuesPending;
  }

  @Override
  public int getDuesTier() {
    return duesTier;
  }

  @Override
  @Nullable
  public String getRenewalProb() {
    return renewalProb;
  }

  @Override
  @Nullable
  public Integer getInvoiceMonth() {
    return invoiceMonth;
  }

  @Override
  public String toString() {
    return "OrganizationMembershipData{"
        + "organizationID=" + organizationID + ", "
        + "relation=" + relation + ", "
        + "entryDate=" + entryDate + ", "
        + "expiryDate=" + expiryDate + ", "
        + "comments=" + comments + ", "
        + "issuesPending=" + issuesPending + ", "
        + "duesTier=" + duesTier + ", "
        + "renewalProb=" + renewalProb + ", "
        + "invoiceMonth=" + invoiceMonth
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any subtype of OrganizationMembershipData and reads the other side only through
    // getters, so another implementation holding equal values compares equal; a null argument
    // fails this test and returns false.
    if (o instanceof OrganizationMembershipData) {
      OrganizationMembershipData that = (OrganizationMembershipData) o;
      // relation is compared with equals directly because the builder never lets it be null, while
      // each nullable field is equal only if both are null or both hold equal values.
      return this.organizationID == that.getOrganizationID()
          && this.relation.equals(that.getRelation())
          && (this.entryDate == null ? that.getEntryDate() == null : this.entryDate.equals(that.getEntryDate()))
          && (this.expiryDate == null ? that.getExpiryDate() == null : this.expiryDate.equals(that.getExpiryDate()))
          && (this.comments == null ? that.getComments() == null : this.comments.equals(that.getComments()))
          && (this.issuesPending == null ? that.getIssuesPending() == null : this.issuesPending.equals(that.getIssuesPending()))
          && this.duesTier == that.getDuesTier()
          && (this.renewalProb == null ? that.getRenewalProb() == null : this.renewalProb.equals(that.getRenewalProb()))
          && (this.invoiceMonth == null ? that.getInvoiceMonth() == null : this.invoiceMonth.equals(that.getInvoiceMonth()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, so
    // field order affects the result; for organizationID 5 the first steps give 1000003 ^ 5 =
    // 1000006, and later products wrap on int overflow.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= organizationID;
    h$ *= 1000003;
    h$ ^= relation.hashCode();
    h$ *= 1000003;
    // A null field contributes 0, consistent with equals treating two nulls as equal.
    h$ ^= (entryDate == null) ? 0 : entryDate.hashCode();
    h$ *= 1000003;
    h$ ^= (expiryDate == null) ? 0 : expiryDate.hashCode();
    h$ *= 1000003;
    h$ ^= (comments == null) ? 0 : comments.hashCode();
    h$ *= 1000003;
    h$ ^= (issuesPending == null) ? 0 : issuesPending.hashCode();
    h$ *= 1000003;
    h$ ^= duesTier;
    h$ *= 1000003;
    h$ ^= (renewalProb == null) ? 0 : renewalProb.hashCode();
    h$ *= 1000003;
    h$ ^= (invoiceMonth == null) ? 0 : invoiceMonth.hashCode();
    return h$;
  }

  /**
   * Returns a builder preloaded with every current value, so a caller can change a few fields and
   * build a new object while this one keeps its values.
   */
  @Override
  public OrganizationMembershipData.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends OrganizationMembershipData.Builder {
    /**
     * Primitive properties are held boxed so that null can mean not yet set; build() relies on
     * this to report them as missing.
     */
    private Integer organizationID;
    private String relation;
    private Date entryDate;
    private Date expiryDate;
    private String comments;
    private Boolean issuesPending;
    private Integer duesTier;
    private String renewalProb;
    private Integer invoiceMonth;
    /**
     * Starts with every field unset, so build() throws until organizationID, relation and duesTier
     * have all been given.
     */
    Builder() {
    }
    /**
     * Called from toBuilder() with a built value, so the required values arrive set and build() on
     * the copy succeeds without further setters.
     */
    private Builder(OrganizationMembershipData source) {
      this.organizationID = source.getOrganizationID();
      this.relation = source.getRelation();
      this.entryDate = source.getEntryDate();
      this.expiryDate = source.getExpiryDate();
      this.comments = source.getComments();
      this.issuesPending = source.getIssuesPending();
      this.duesTier = source.getDuesTier();
      this.renewalProb = source.getRenewalProb();
      this.invoiceMonth = source.getInvoiceMonth();
    }
    @Override
    public OrganizationMembershipData.Builder setOrganizationID(int organizationID) {
      this.organizationID = organizationID;
      return this;
    }
    @Override
    public OrganizationMembershipData.Builder setRelation(String relation) {
      // Null is rejected here rather than at build(), so the exception points at the call that
      // passed it; the optional setters below accept null.
      if (relation == null) {
        throw new NullPointerException("Null relation");
      }
      this.relation = relation;
      return this;
    }
    @Override
    public OrganizationMembershipData.Builder setEntryDate(@Nullable Date entryDate) {
      this.entryDate = entryDate;
      return this;
    }
    @Override
    public OrganizationMembershipData.Builder setExpiryDate(@Nullable Date expiryDate) {
      this.expiryDate = expiryDate;
      return this;
    }
    @Override
    public OrganizationMembershipData.Builder setComments(@Nullable String comments) {
      this.comments = comments;
      return this;
    }
    @Override
    public OrganizationMembershipData.Builder setIssuesPending(@Nullable Boolean issuesPending) {
      this.issuesPending = issuesPending;
      return this;
    }
    @Override
    public OrganizationMembershipData.Builder setDuesTier(int duesTier) {
      this.duesTier = duesTier;
      return this;
    }
    @Override
    public OrganizationMembershipData.Builder setRenewalProb(@Nullable String renewalProb) {
      this.renewalProb = renewalProb;
      return this;
    }
    @Override
    public OrganizationMembershipData.Builder setInvoiceMonth(@Nullable Integer invoiceMonth) {
      this.invoiceMonth = invoiceMonth;
      return this;
    }
    @Override
    public OrganizationMembershipData build() {
      // Collects the names of all unset required values so one exception reports them together;
      // each name carries a leading space, so with organizationID and duesTier unset the message
      // is "Missing required properties: organizationID duesTier".
      String missing = "";
      if (this.organizationID == null) {
        missing += " organizationID";
      }
      if (this.relation == null) {
        missing += " relation";
      }
      if (this.duesTier == null) {
        missing += " duesTier";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed organizationID and duesTier unbox here; this line is reached only after the
      // checks above ruled out null.
      return new AutoValue_OrganizationMembershipData(
          this.organizationID,
          this.relation,
          this.entryDate,
          this.expiryDate,
          this.comments,
          this.issuesPending,
          this.duesTier,
          this.renewalProb,
          this.invoiceMonth);
    }
  }

}
