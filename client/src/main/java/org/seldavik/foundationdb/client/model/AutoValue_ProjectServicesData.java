/*
 * Holds an immutable record of a service attached to a project: identifiers, type, current and
 * previous version, host, port, an xvncBase number, optional otherData, and a state string. Every
 * property except otherData is required. The nested Builder enforces this in two stages: object
 * setters throw on null, and build() lists every unset required property in one
 * IllegalStateException. toBuilder() turns an instance back into a pre-filled Builder. equals and
 * hashCode use all ten properties, treating otherData null-safely.
 */
package org.seldavik.foundationdb.client.model;

import javax.annotation.Nullable;

final class AutoValue_ProjectServicesData extends ProjectServicesData {

  private final int id;

  private final String projectID;

  private final String serviceType;

  private final String serviceVersion;

  private final String servicePreviousVersion;

  private final String serverHost;

  private final int serverPort;

  private final int xvncBase;

  private final String otherData;

  private final String state;

  private AutoValue_ProjectServicesData(
      int id,
      String projectID,
      String serviceType,
      String serviceVersion,
      String servicePreviousVersion,
      String serverHost,
      int serverPort,
      int xvncBase,
      @Nullable String otherData,
      String state) {
    this.id = id;
    this.projectID = projectID;
    this.serviceType = serviceType;
    this.serviceVersion = serviceVersion;
    this.servicePreviousVersion = servicePreviousVersion;
    this.serverHost = serverHost;
    this.serverPort = serverPort;
    this.xvncBase = xvncBase;
    this.otherData = otherData;
    this.state = state;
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
  public String getServiceType() {
    return serviceType;
  }

  @Override
  public String getServiceVersion() {
    return serviceVersion;
  }

  @Override
  public String getServicePreviousVersion() {
    return servicePreviousVersion;
  }

  @Override
  public String getServerHost() {
    return serverHost;
  }

  @Override
  public int getServerPort() {
    return serverPort;
  }

  @Override
  public int getXvncBase() {
    return xvncBase;
  }

  @Override
  public @Nullable String getOtherData() {
    return otherData;
  }

  @Override
  public String getState() {
    return state;
  }

  @Override
  public String toString() {
    return "ProjectServicesData{"
        + "id=" + id + ", "
        + "projectID=" + projectID + ", "
        + "serviceType=" + serviceType + ", "
        + "serviceVersion=" + serviceVersion + ", "
        + "servicePreviousVersion=" + servicePreviousVersion + ", "
        + "serverHost=" + serverHost + ", "
        + "serverPort=" + serverPort + ", "
        + "xvncBase=" + xvncBase + ", "
        + "otherData=" + otherData + ", "
        + "state=" + state
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProjectServicesData) {
      ProjectServicesData that = (ProjectServicesData) o;
      // The int properties id, serverPort and xvncBase are compared with ==, and the strings with
      // equals. A null otherData matches only a null otherData.
      return this.id == that.getId()
          && this.projectID.equals(that.getProjectID())
          && this.serviceType.equals(that.getServiceType())
          && this.serviceVersion.equals(that.getServiceVersion())
          && this.servicePreviousVersion.equals(that.getServicePreviousVersion())
          && this.serverHost.equals(that.getServerHost())
          && this.serverPort == that.getServerPort()
          && this.xvncBase == that.getXvncBase()
          && (this.otherData == null ? that.getOtherData() == null : this.otherData.equals(that.getOtherData()))
          && this.state.equals(that.getState());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.id;
    h$ *= 1000003;
    h$ ^= this.projectID.hashCode();
    h$ *= 1000003;
    h$ ^= this.serviceType.hashCode();
    h$ *= 1000003;
    h$ ^= this.serviceVersion.hashCode();
    h$ *= 1000003;
    h$ ^= this.servicePreviousVersion.hashCode();
    h$ *= 1000003;
    h$ ^= this.serverHost.hashCode();
    h$ *= 1000003;
    // serverPort and xvncBase are XORed in as raw int values, each after the shared multiply by
    // 1000003. A port of 8080 therefore contributes exactly 8080 at its step.
    h$ ^= this.serverPort;
    h$ *= 1000003;
    h$ ^= this.xvncBase;
    h$ *= 1000003;
    // A null otherData contributes 0 at this step, while every other field is always non-null and
    // uses its own hashCode.
    h$ ^= (this.otherData == null) ? 0 : this.otherData.hashCode();
    h$ *= 1000003;
    h$ ^= this.state.hashCode();
    return h$;
  }

  @Override
  public ProjectServicesData.Builder toBuilder() {
    return new AutoValue_ProjectServicesData.Builder(this);
  }

  static final class Builder extends ProjectServicesData.Builder {
    /**
     * The three int properties are boxed here so that null can mean "not yet set". Otherwise
     * build() could not tell a port of 0 from a port that was never given.
     */
    private Integer id;
    private String projectID;
    private String serviceType;
    private String serviceVersion;
    private String servicePreviousVersion;
    private String serverHost;
    private Integer serverPort;
    private Integer xvncBase;
    private String otherData;
    private String state;
    Builder() {
    }
    /**
     * Unboxed getter values are re-boxed, so every required property starts non-null, and build()
     * on an untouched copy succeeds.
     */
    private Builder(ProjectServicesData source) {
      this.id = source.getId();
      this.projectID = source.getProjectID();
      this.serviceType = source.getServiceType();
      this.serviceVersion = source.getServiceVersion();
      this.servicePreviousVersion = source.getServicePreviousVersion();
      this.serverHost = source.getServerHost();
      this.serverPort = source.getServerPort();
      this.xvncBase = source.getXvncBase();
      this.otherData = source.getOtherData();
      this.state = source.getState();
    }
    @Override
    public ProjectServicesData.Builder setId(int id) {
      this.id = id;
      return this;
    }
    @Override
    public ProjectServicesData.Builder setProjectID(String projectID) {
      if (projectID == null) {
        throw new NullPointerException("Null projectID");
      }
      this.projectID = projectID;
      return this;
    }
    @Override
    public ProjectServicesData.Builder setServiceType(String serviceType) {
      if (serviceType == null) {
        throw new NullPointerException("Null serviceType");
      }
      this.serviceType = serviceType;
      return this;
    }
    @Override
    public ProjectServicesData.Builder setServiceVersion(String serviceVersion) {
      if (serviceVersion == null) {
        throw new NullPointerException("Null serviceVersion");
      }
      this.serviceVersion = serviceVersion;
      return this;
    }
    @Override
    public ProjectServicesData.Builder setServicePreviousVersion(String servicePreviousVersion) {
      if (servicePreviousVersion == null) {
        throw new NullPointerException("Null servicePreviousVersion");
      }
      this.servicePreviousVersion = servicePreviousVersion;
      return this;
    }
    @Override
    public ProjectServicesData.Builder setServerHost(String serverHost) {
      if (serverHost == null) {
        throw new NullPointerException("Null serverHost");
      }
      this.serverHost = serverHost;
      return this;
    }
    @Override
    public ProjectServicesData.Builder setServerPort(int serverPort) {
      this.serverPort = serverPort;
      return this;
    }
    @Override
    public ProjectServicesData.Builder setXvncBase(int xvncBase) {
      this.xvncBase = xvncBase;
      return this;
    }
    @Override
    public ProjectServicesData.Builder setOtherData(@Nullable String otherData) {
      this.otherData = otherData;
      return this;
    }
    @Override
    public ProjectServicesData.Builder setState(String state) {
      if (state == null) {
        throw new NullPointerException("Null state");
      }
      this.state = state;
      return this;
    }
    @Override
    public ProjectServicesData build() {
      // Nine of the ten properties must be present. otherData is the one left out of this check.
      if (this.id == null
          || this.projectID == null
          || this.serviceType == null
          || this.serviceVersion == null
          || this.servicePreviousVersion == null
          || this.serverHost == null
          || this.serverPort == null
          || this.xvncBase == null
          || this.state == null) {
        // For a builder given only serviceType and state, the message reads "Missing required
        // properties: id projectID serviceVersion servicePreviousVersion serverHost serverPort
        // xvncBase".
        StringBuilder missing = new StringBuilder();
        if (this.id == null) {
          missing.append(" id");
        }
        if (this.projectID == null) {
          missing.append(" projectID");
        }
        if (this.serviceType == null) {
          missing.append(" serviceType");
        }
        if (this.serviceVersion == null) {
          missing.append(" serviceVersion");
        }
        if (this.servicePreviousVersion == null) {
          missing.append(" servicePreviousVersion");
        }
        if (this.serverHost == null) {
          missing.append(" serverHost");
        }
        if (this.serverPort == null) {
          missing.append(" serverPort");
        }
        if (this.xvncBase == null) {
          missing.append(" xvncBase");
        }
        if (this.state == null) {
          missing.append(" state");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Integer fields are unboxed into the constructor's int parameters. The null check above
      // guarantees this cannot throw NullPointerException.
      return new AutoValue_ProjectServicesData(
          this.id,
          this.projectID,
          this.serviceType,
          this.serviceVersion,
          this.servicePreviousVersion,
          this.serverHost,
          this.serverPort,
          this.xvncBase,
          this.otherData,
          this.state);
    }
  }

}
