/*
 * Builds and copies ProjectDocumentListParams values. A builder holds mutable copies of the two
 * components, and its setters return the same builder for chaining. build() makes a new record
 * from whatever is set at that moment, so one builder can produce several records. The With view
 * returned by from() reads a record's components and derives changed copies, either one component
 * at a time or through a builder seeded with that record. stream() exposes the components as
 * name/value pairs.
 */
package org.seldavik.foundationdb.client.runtime.params.project;

import jakarta.ws.rs.QueryParam;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Stream;

public class ProjectDocumentListParamsBuilder {

  private ProjectDocumentListParamsBuilder() {
  }
  /**
   * Seeds both fields from given values; builder(from) and With.with() use it to start from an
   * existing record.
   */
  private ProjectDocumentListParamsBuilder(@QueryParam("documentID") String documentId,
      @QueryParam("is_not_expired") Boolean isNotExpired) {
    super();
    this.documentId = documentId;
    this.isNotExpired = isNotExpired;

  }

  /**
   * Equivalent to calling the record constructor directly; no builder instance is created.
   */
  public static ProjectDocumentListParams ProjectDocumentListParams(@QueryParam("documentID") String documentId,
      @QueryParam("is_not_expired") Boolean isNotExpired) {
    return new ProjectDocumentListParams(documentId, isNotExpired);
  }

  public static ProjectDocumentListParamsBuilder builder() {
    return new ProjectDocumentListParamsBuilder();
  }

  /**
   * Copies both components at call time, so later setter calls on the builder never touch the
   * source record; a null record throws NullPointerException here.
   */
  public static ProjectDocumentListParamsBuilder builder(ProjectDocumentListParams from) {
    return new ProjectDocumentListParamsBuilder(from.documentId(), from.isNotExpired());
  }

  /**
   * The view keeps the record itself, so a null record fails only once a With method reads a
   * component.
   */
  public static With from(ProjectDocumentListParams from) {
    return new _FromWith(from);
  }

  /**
   * Keys are the Java component names, not the query names, and the order follows the record:
   * documentId first, then isNotExpired.
   */
  public static Stream<Map.Entry<String, Object>> stream(
      ProjectDocumentListParams record) {
    return Stream.of(
        new AbstractMap.SimpleImmutableEntry("documentId", record.documentId()),
        new AbstractMap.SimpleImmutableEntry("isNotExpired", record.isNotExpired()));
  }

  /**
   * Unset fields stay null, so builder().build() yields a record with both components null.
   */
  public ProjectDocumentListParams build() {
    return new ProjectDocumentListParams(documentId, isNotExpired);
  }

  private String documentId;
  private Boolean isNotExpired;

  @Override
  public String toString() {
    return "ProjectDocumentListParamsBuilder" + "[" + "documentId=" + documentId + ", " + "isNotExpired=" + isNotExpired
        + "]";
  }

  @Override
  public int hashCode() {
    return Objects.hash(documentId, isNotExpired);

  }

  @Override
  public boolean equals(Object o) {
    // Compares current field values, so whether two builders are equal can change as their setters
    // run.
    return this == o || (o instanceof ProjectDocumentListParamsBuilder r && Objects.equals(documentId, r.documentId)
        && Objects.equals(isNotExpired, r.isNotExpired));
  }

  public ProjectDocumentListParamsBuilder documentId(@QueryParam("documentID") String documentId) {
    this.documentId = documentId;
    return this;
  }

  @QueryParam("documentID")

  public String documentId() {
    return documentId;
  }

  public ProjectDocumentListParamsBuilder isNotExpired(@QueryParam("is_not_expired") Boolean isNotExpired) {
    this.isNotExpired = isNotExpired;
    return this;
  }

  @QueryParam("is_not_expired")

  public Boolean isNotExpired() {
    return isNotExpired;
  }

  public interface With {

    @QueryParam("documentID")
    String documentId();

    @QueryParam("is_not_expired")
    Boolean isNotExpired();

    default ProjectDocumentListParamsBuilder with() {
      return new ProjectDocumentListParamsBuilder(documentId(),
          isNotExpired());
    }

    /**
     * Seeds a fresh builder from this view, lets the consumer edit it, then builds; for a record
     * ("a", null), with(b -> b.isNotExpired(true)) yields ("a", true).
     */
    default ProjectDocumentListParams with(
        Consumer<ProjectDocumentListParamsBuilder> consumer) {
      ProjectDocumentListParamsBuilder builder = with();
      consumer.accept(builder);
      return builder.build();
    }

    /**
     * Replaces only documentId and keeps isNotExpired as read from this view; the source record is
     * left unchanged.
     */
    default ProjectDocumentListParams withDocumentId(@QueryParam("documentID") String documentId) {
      return new ProjectDocumentListParams(documentId, isNotExpired());
    }

    default ProjectDocumentListParams withIsNotExpired(@QueryParam("is_not_expired") Boolean isNotExpired) {
      return new ProjectDocumentListParams(documentId(), isNotExpired);
    }

  }

  /**
   * Backs from(): each accessor reads the wrapped record again on every call.
   */
  private static final class _FromWith implements With {
    private final ProjectDocumentListParams from;

    private _FromWith(ProjectDocumentListParams from) {
      this.from = from;
    }

    @Override
    public String documentId() {
      return from.documentId();
    }

    @Override
    public Boolean isNotExpired() {
      return from.isNotExpired();
    }

  }
}
