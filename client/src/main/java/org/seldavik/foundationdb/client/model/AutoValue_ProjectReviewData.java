/*
 * Holds an immutable record of a project review with thirteen properties: eight are required and
 * five (projectName, bugNumber, ipLogUrl, reviewAttendees, reviewName) may be null. Values enter
 * only through the nested Builder. Its setters for required properties throw NullPointerException
 * at once, and build() throws IllegalStateException that lists every required property still
 * unset. toBuilder() copies an instance back into a Builder for editing. equals, hashCode and
 * toString each cover all thirteen properties, with null-safe handling only for the optional ones.
 */
package org.seldavik.foundationdb.client.model;

import javax.annotation.Nullable;

final class AutoValue_ProjectReviewData extends ProjectReviewData {

  private final int id;

  private final String projectID;

  private final String projectName;

  private final Integer bugNumber;

  private final String projectTopLevel;

  private final String projectUrl;

  private final String proposalName;

  private final String proposalUrl;

  private final String ipLogUrl;

  private final Integer reviewAttendees;

  private final java.util.Date reviewDate;

  private final String reviewName;

  private final String slidesUrl;

  private AutoValue_ProjectReviewData(
      int id,
      String projectID,
      @Nullable String projectName,
      @Nullable Integer bugNumber,
      String projectTopLevel,
      String projectUrl,
      String proposalName,
      String proposalUrl,
      @Nullable String ipLogUrl,
      @Nullable Integer reviewAttendees,
      java.util.Date reviewDate,
      @Nullable String reviewName,
      String slidesUrl) {
    this.id = id;
    this.projectID = projectID;
    this.projectName = projectName;
    this.bugNumber = bugNumber;
    this.projectTopLevel = projectTopLevel;
    this.projectUrl = projectUrl;
    this.proposalName = proposalName;
    this.proposalUrl = proposalUrl;
    this.ipLogUrl = ipLogUrl;
    this.reviewAttendees = reviewAttendees;
    this.reviewDate = reviewDate;
    this.reviewName = reviewName;
    this.slidesUrl = slidesUrl;
  }

  @Override
  public int getId() {
    return id;
  }

  @Override
  public String getProjectID() {
    return projectID;
  }

  @Override
  public @Nullable String getProjectName() {
    return projectName;
  }

  @Override
  public @Nullable Integer getBugNumber() {
    return bugNumber;
  }

  @Override
  public String getProjectTopLevel() {
    return projectTopLevel;
  }

  @Override
  public String getProjectUrl() {
    return projectUrl;
  }

  @Override
  public String getProposalName() {
    return proposalName;
  }

  @Override
  public String getProposalUrl() {
    return proposalUrl;
  }

  @Override
  public @Nullable String getIpLogUrl() {
    return ipLogUrl;
  }

  @Override
  public @Nullable Integer getReviewAttendees() {
    return reviewAttendees;
  }

  @Override
  public java.util.Date getReviewDate() {
    return reviewDate;
  }

  @Override
  public @Nullable String getReviewName() {
    return reviewName;
  }

  @Override
  public String getSlidesUrl() {
    return slidesUrl;
  }

  @Override
  public String toString() {
    return "ProjectReviewData{"
        + "id=" + id + ", "
        + "projectID=" + projectID + ", "
        + "projectName=" + projectName + ", "
        + "bugNumber=" + bugNumber + ", "
        + "projectTopLevel=" + projectTopLevel + ", "
        + "projectUrl=" + projectUrl + ", "
        + "proposalName=" + proposalName + ", "
        + "proposalUrl=" + proposalUrl + ", "
        + "ipLogUrl=" + ipLogUrl + ", "
        + "reviewAttendees=" + reviewAttendees + ", "
        + "reviewDate=" + reviewDate + ", "
        + "reviewName=" + reviewName + ", "
        + "slidesUrl=" + slidesUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ProjectReviewData implementation and reads the other side only through its
    // getters. Two instances with the same values are therefore equal even if they are different
    // classes.
    if (o instanceof ProjectReviewData) {
      ProjectReviewData that = (ProjectReviewData) o;
      return this.id == that.getId()
          && this.projectID.equals(that.getProjectID())
          && (this.projectName == null ? that.getProjectName() == null : this.projectName.equals(that.getProjectName()))
          && (this.bugNumber == null ? that.getBugNumber() == null : this.bugNumber.equals(that.getBugNumber()))
          && this.projectTopLevel.equals(that.getProjectTopLevel())
          && this.projectUrl.equals(that.getProjectUrl())
          && this.proposalName.equals(that.getProposalName())
          && this.proposalUrl.equals(that.getProposalUrl())
          && (this.ipLogUrl == null ? that.getIpLogUrl() == null : this.ipLogUrl.equals(that.getIpLogUrl()))
          && (this.reviewAttendees == null ? that.getReviewAttendees() == null : this.reviewAttendees.equals(that.getReviewAttendees()))
          && this.reviewDate.equals(that.getReviewDate())
          && (this.reviewName == null ? that.getReviewName() == null : this.reviewName.equals(that.getReviewName()))
          && this.slidesUrl.equals(that.getSlidesUrl());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // id is an int, so its value is XORed in directly instead of through a hashCode call. Every
    // step multiplies by 1000003 first, so field order matters: swapping two equal-typed values
    // gives a different hash.
    h$ ^= this.id;
    h$ *= 1000003;
    h$ ^= this.projectID.hashCode();
    h$ *= 1000003;
    // A null optional property contributes 0. An instance whose projectName is null therefore
    // hashes like one whose projectName string has hash 0, and equals still tells them apart.
    h$ ^= (this.projectName == null) ? 0 : this.projectName.hashCode();
    h$ *= 1000003;
    h$ ^= (this.bugNumber == null) ? 0 : this.bugNumber.hashCode();
    h$ *= 1000003;
    h$ ^= this.projectTopLevel.hashCode();
    h$ *= 1000003;
    h$ ^= this.projectUrl.hashCode();
    h$ *= 1000003;
    h$ ^= this.proposalName.hashCode();
    h$ *= 1000003;
    h$ ^= this.proposalUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (this.ipLogUrl == null) ? 0 : this.ipLogUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (this.reviewAttendees == null) ? 0 : this.reviewAttendees.hashCode();
    h$ *= 1000003;
    h$ ^= this.reviewDate.hashCode();
    h$ *= 1000003;
    h$ ^= (this.reviewName == null) ? 0 : this.reviewName.hashCode();
    h$ *= 1000003;
    h$ ^= this.slidesUrl.hashCode();
    return h$;
  }

  @Override
  public ProjectReviewData.Builder toBuilder() {
    return new AutoValue_ProjectReviewData.Builder(this);
  }

  static final class Builder extends ProjectReviewData.Builder {
    /**
     * Held as Integer, not int, so that "never set" is null and build() can tell it from a real id
     * of 0.
     */
    private Integer id;
    private String projectID;
    private String projectName;
    private Integer bugNumber;
    private String projectTopLevel;
    private String projectUrl;
    private String proposalName;
    private String proposalUrl;
    private String ipLogUrl;
    private Integer reviewAttendees;
    private java.util.Date reviewDate;
    private String reviewName;
    private String slidesUrl;
    Builder() {
    }
    /**
     * Fills every property from the source, so calling build() on an unchanged copy always
     * succeeds and yields an instance equal to the source.
     */
    private Builder(ProjectReviewData source) {
      this.id = source.getId();
      this.projectID = source.getProjectID();
      this.projectName = source.getProjectName();
      this.bugNumber = source.getBugNumber();
      this.projectTopLevel = source.getProjectTopLevel();
      this.projectUrl = source.getProjectUrl();
      this.proposalName = source.getProposalName();
      this.proposalUrl = source.getProposalUrl();
      this.ipLogUrl = source.getIpLogUrl();
      this.reviewAttendees = source.getReviewAttendees();
      this.reviewDate = source.getReviewDate();
      this.reviewName = source.getReviewName();
      this.slidesUrl = source.getSlidesUrl();
    }
    @Override
    public ProjectReviewData.Builder setId(int id) {
      this.id = id;
      return this;
    }
    @Override
    public ProjectReviewData.Builder setProjectID(String projectID) {
      // Rejects null when the setter is called, so the stack trace points at the bad call instead
      // of at build().
      if (projectID == null) {
        throw new NullPointerException("Null projectID");
      }
      this.projectID = projectID;
      return this;
    }
    @Override
    public ProjectReviewData.Builder setProjectName(@Nullable String projectName) {
      this.projectName = projectName;
      return this;
    }
    @Override
    public ProjectReviewData.Builder setBugNumber(@Nullable Integer bugNumber) {
      this.bugNumber = bugNumber;
      return this;
    }
    @Override
    public ProjectReviewData.Builder setProjectTopLevel(String projectTopLevel) {
      if (projectTopLevel == null) {
        throw new NullPointerException("Null projectTopLevel");
      }
      this.projectTopLevel = projectTopLevel;
      return this;
    }
    @Override
    public ProjectReviewData.Builder setProjectUrl(String projectUrl) {
      if (projectUrl == null) {
        throw new NullPointerException("Null projectUrl");
      }
      this.projectUrl = projectUrl;
      return this;
    }
    @Override
    public ProjectReviewData.Builder setProposalName(String proposalName) {
      if (proposalName == null) {
        throw new NullPointerException("Null proposalName");
      }
      this.proposalName = proposalName;
      return this;
    }
    @Override
    public ProjectReviewData.Builder setProposalUrl(String proposalUrl) {
      if (proposalUrl == null) {
        throw new NullPointerException("Null proposalUrl");
      }
      this.proposalUrl = proposalUrl;
      return this;
    }
    @Override
    public ProjectReviewData.Builder setIpLogUrl(@Nullable String ipLogUrl) {
      this.ipLogUrl = ipLogUrl;
      return this;
    }
    @Override
    public ProjectReviewData.Builder setReviewAttendees(@Nullable Integer reviewAttendees) {
      this.reviewAttendees = reviewAttendees;
      return this;
    }
    @Override
    public ProjectReviewData.Builder setReviewDate(java.util.Date reviewDate) {
      if (reviewDate == null) {
        throw new NullPointerException("Null reviewDate");
      }
      this.reviewDate = reviewDate;
      return this;
    }
    @Override
    public ProjectReviewData.Builder setReviewName(@Nullable String reviewName) {
      this.reviewName = reviewName;
      return this;
    }
    @Override
    public ProjectReviewData.Builder setSlidesUrl(String slidesUrl) {
      if (slidesUrl == null) {
        throw new NullPointerException("Null slidesUrl");
      }
      this.slidesUrl = slidesUrl;
      return this;
    }
    @Override
    public ProjectReviewData build() {
      // Only the eight required properties are checked. The optional ones may stay null and pass
      // straight to the constructor.
      if (this.id == null
          || this.projectID == null
          || this.projectTopLevel == null
          || this.projectUrl == null
          || this.proposalName == null
          || this.proposalUrl == null
          || this.reviewDate == null
          || this.slidesUrl == null) {
        // The missing names are appended in this fixed order. A builder given only id and
        // projectID fails with "Missing required properties: projectTopLevel projectUrl
        // proposalName proposalUrl reviewDate slidesUrl".
        StringBuilder missing = new StringBuilder();
        if (this.id == null) {
          missing.append(" id");
        }
        if (this.projectID == null) {
          missing.append(" projectID");
        }
        if (this.projectTopLevel == null) {
          missing.append(" projectTopLevel");
        }
        if (this.projectUrl == null) {
          missing.append(" projectUrl");
        }
        if (this.proposalName == null) {
          missing.append(" proposalName");
        }
        if (this.proposalUrl == null) {
          missing.append(" proposalUrl");
        }
        if (this.reviewDate == null) {
          missing.append(" reviewDate");
        }
        if (this.slidesUrl == null) {
          missing.append(" slidesUrl");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // this.id is unboxed into the constructor's int parameter. That cannot throw, because the
      // check above has already ruled out null.
      return new AutoValue_ProjectReviewData(
          this.id,
          this.projectID,
          this.projectName,
          this.bugNumber,
          this.projectTopLevel,
          this.projectUrl,
          this.proposalName,
          this.proposalUrl,
          this.ipLogUrl,
          this.reviewAttendees,
          this.reviewDate,
          this.reviewName,
          this.slidesUrl);
    }
  }

}
