/*
 * Builds and copies ProjectListParams values, which hold a single organization id. A builder keeps
 * a mutable copy that the fluent setter changes, and build() turns it into a new record each time
 * it is called. builder(from) seeds a builder from an existing record. The With view from from()
 * reads a wrapped record and derives modified copies, and stream() gives the single component as a
 * name/value pair.
 */
package org.seldavik.foundationdb.client.runtime.params.project;

import jakarta.ws.rs.QueryParam;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Stream;

public class ProjectListParamsBuilder {

  private ProjectListParamsBuilder() {
  }

  private ProjectListParamsBuilder(
      @QueryParam("organization_id") String organizationId) {
    super();
    this.organizationId = organizationId;

  }

  public static ProjectListParams ProjectListParams(
      @QueryParam("organization_id") String organizationId) {
    return new ProjectListParams(organizationId);
  }

  public static ProjectListParamsBuilder builder() {
    return new ProjectListParamsBuilder();
  }

  /**
   * Copies organizationId at call time; a null record throws NullPointerException here.
   */
  public static ProjectListParamsBuilder builder(
      ProjectListParams from) {
    return new ProjectListParamsBuilder(
        from.organizationId());
  }

  public static With from(ProjectListParams from) {
    return new _FromWith(from);
  }

  public static Stream<Map.Entry<String, Object>> stream(
      ProjectListParams record) {
    // Yields exactly one entry, keyed by the Java component name organizationId rather than the
    // query name organization_id.
    return Stream.of(new AbstractMap.SimpleImmutableEntry("organizationId", record.organizationId()));
  }

  /**
   * An unset field builds a record whose organizationId is null.
   */
  public ProjectListParams build() {
    return new ProjectListParams(
        organizationId);
  }

  private String organizationId;

  @Override
  public String toString() {
    return "ProjectListParamsBuilder" + "[" + "organizationId=" + organizationId + "]";
  }

  @Override
  public int hashCode() {
    return Objects.hash(organizationId);

  }

  @Override
  public boolean equals(Object o) {
    return this == o || (o instanceof ProjectListParamsBuilder r && Objects.equals(organizationId, r.organizationId));
  }

  public ProjectListParamsBuilder organizationId(@QueryParam("organization_id") String organizationId) {
    this.organizationId = organizationId;
    return this;
  }

  @QueryParam("organization_id")

  public String organizationId() {
    return organizationId;
  }

  public interface With {

    @QueryParam("organization_id")
    String organizationId();

    default ProjectListParamsBuilder with() {
      return new ProjectListParamsBuilder(
          organizationId());
    }

    /**
     * The consumer edits a builder seeded from this view; the built record holds the value from
     * its last setter call.
     */
    default ProjectListParams with(
        Consumer<ProjectListParamsBuilder> consumer) {
      ProjectListParamsBuilder builder = with();
      consumer.accept(builder);
      return builder.build();
    }

    /**
     * With only one component, the result ignores the view's current value and equals new
     * ProjectListParams(organizationId).
     */
    default ProjectListParams withOrganizationId(@QueryParam("organization_id") String organizationId) {
      return new ProjectListParams(organizationId);
    }

  }

  /**
   * Reads the wrapped record on each call, so a null record fails only when organizationId() is
   * called.
   */
  private static final class _FromWith implements With {
    private final ProjectListParams from;

    private _FromWith(ProjectListParams from) {
      this.from = from;
    }

    @Override
    public String organizationId() {
      return from.organizationId();
    }

  }
}
