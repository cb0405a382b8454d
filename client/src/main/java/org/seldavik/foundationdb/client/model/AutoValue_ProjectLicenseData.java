/*
 * Holds an immutable pair of non-null project and license identifiers, created only through the
 * nested Builder because the constructor is private. The Builder's setters reject null at once,
 * and build() checks that both values were set before it constructs the object. toBuilder() seeds
 * a new Builder from an existing instance, so a caller can change one field and rebuild. equals
 * and hashCode both use the two strings, so two instances act as the same map key exactly when
 * both identifiers match.
 */
package org.seldavik.foundationdb.client.model;

final class AutoValue_ProjectLicenseData extends ProjectLicenseData {

  private final String projectID;

  private final String licenseID;

  private AutoValue_ProjectLicenseData(String projectID, String licenseID) {
    this.projectID = projectID;
    this.licenseID = licenseID;
  }

  @Override
  public String getProjectID() {
    return projectID;
  }

  @Override
  public String getLicenseID() {
    return licenseID;
  }

  @Override
  public String toString() {
    return "ProjectLicenseData{"
        + "projectID=" + projectID + ", "
        + "licenseID=" + licenseID
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the getters of any ProjectLicenseData, not only this class. The fields can
    // be dereferenced directly because build() never leaves them null.
    if (o instanceof ProjectLicenseData) {
      ProjectLicenseData that = (ProjectLicenseData) o;
      return this.projectID.equals(that.getProjectID())
          && this.licenseID.equals(that.getLicenseID());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Each field is mixed in by multiplying by 1000003 and then XORing in the field's hash, and
    // int overflow wraps. For projectID "a" the first step gives 1000003 ^ 97 = 999970.
    h$ *= 1000003;
    h$ ^= this.projectID.hashCode();
    h$ *= 1000003;
    h$ ^= this.licenseID.hashCode();
    return h$;
  }

  @Override
  public ProjectLicenseData.Builder toBuilder() {
    return new AutoValue_ProjectLicenseData.Builder(this);
  }

  static final class Builder extends ProjectLicenseData.Builder {
    private String projectID;
    private String licenseID;
    Builder() {
    }
    private Builder(ProjectLicenseData source) {
      this.projectID = source.getProjectID();
      this.licenseID = source.getLicenseID();
    }
    @Override
    public ProjectLicenseData.Builder setProjectID(String projectID) {
      if (projectID == null) {
        throw new NullPointerException("Null projectID");
      }
      this.projectID = projectID;
      return this;
    }
    @Override
    public ProjectLicenseData.Builder setLicenseID(String licenseID) {
      if (licenseID == null) {
        throw new NullPointerException("Null licenseID");
      }
      this.licenseID = licenseID;
      return this;
    }
    @Override
    public ProjectLicenseData build() {
      if (this.projectID == null
          || this.licenseID == null) {
        // Collects the name of every unset field in check order. If neither setter was called, the
        // message ends in " projectID licenseID", so one failure reports every gap.
        StringBuilder missing = new StringBuilder();
        if (this.projectID == null) {
          missing.append(" projectID");
        }
        if (this.licenseID == null) {
          missing.append(" licenseID");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ProjectLicenseData(
          this.projectID,
          this.licenseID);
    }
  }

}
