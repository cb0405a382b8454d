/*
 * Assembles and copies OrganizationContactData records through a fluent mutable builder, a
 * positional factory, and a With view whose default methods return new records with one field
 * replaced. personID, relation and documentID are required: the factory, build() and their own
 * withX methods throw NullPointerException for a null value, while organizationID, comments and
 * title are taken without checks. builder(from) and With.with() seed a builder with an existing
 * record's values, and from(record) wraps the record in _FromWith so it can use the With methods.
 */
package org.seldavik.foundationdb.client.runtime.model.organization;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Stream;

/**
 * Builder and wither support for {@link OrganizationContactData}.
 */
public class OrganizationContactDataBuilder {

  /**
   * A fresh builder holds organizationID 0 and null in every other field; the three required
   * Strings must be set before build() succeeds.
   */
  private int organizationID;
  private String personID;
  private String relation;
  private String documentID;
  private String comments;
  private String title;

  /**
   * Empty starting point for builder(); calling build() on it unchanged throws
   * NullPointerException with the message personID is required, because personID is checked first.
   */
  private OrganizationContactDataBuilder() {
  }

  /**
   * Seeds all six fields in record component order without any null check; the check is left to
   * build().
   */
  private OrganizationContactDataBuilder(
      int organizationID,
      String personID,
      String relation,
      String documentID,
      String comments,
      String title) {
    this.organizationID = organizationID;
    this.personID = personID;
    this.relation = relation;
    this.documentID = documentID;
    this.comments = comments;
    this.title = title;
  }

  /**
   * Checks the three required values in the order personID, relation, documentID, so only the
   * first null one is reported; organizationID, comments and title are passed on unchecked, and
   * comments and title may be null.
   */
  public static OrganizationContactData OrganizationContactData(
      int organizationID,
      String personID,
      String relation,
      String documentID,
      String comments,
      String title) {
    Objects.requireNonNull(
        personID, "personID is required");
    Objects.requireNonNull(
        relation, "relation is required");
    Objects.requireNonNull(
        documentID, "documentID is required");
    return new OrganizationContactData(
        organizationID,
        personID,
        relation,
        documentID,
        comments,
        title);
  }

  public static OrganizationContactDataBuilder builder() {
    return new OrganizationContactDataBuilder();
  }

  /**
   * Copies an existing record's values; setting a required field to null afterwards is accepted
   * here and only fails at build().
   */
  public static OrganizationContactDataBuilder builder(OrganizationContactData from) {
    return new OrganizationContactDataBuilder(
        from.organizationID(),
        from.personID(),
        from.relation(),
        from.documentID(),
        from.comments(),
        from.title());
  }

  public static With from(OrganizationContactData from) {
    return new _FromWith(from);
  }

  /**
   * Yields six entries in component order with the int boxed to Integer; it does no null check, so
   * a null comments or title appears as a null value.
   */
  public static Stream<Map.Entry<String, Object>> stream(
      OrganizationContactData record) {
    return Stream.<Map.Entry<String, Object>>of(
        new AbstractMap.SimpleImmutableEntry<String, Object>("organizationID", record.organizationID()),
        new AbstractMap.SimpleImmutableEntry<String, Object>("personID", record.personID()),
        new AbstractMap.SimpleImmutableEntry<String, Object>("relation", record.relation()),
        new AbstractMap.SimpleImmutableEntry<String, Object>("documentID", record.documentID()),
        new AbstractMap.SimpleImmutableEntry<String, Object>("comments", record.comments()),
        new AbstractMap.SimpleImmutableEntry<String, Object>("title", record.title()));
  }

  /**
   * Validates the builder's current state only at this point, so required fields may be set in any
   * order, and even cleared and set again, before this call; for example,
   * builder().personID(p).relation(r).build() throws with the message documentID is required.
   */
  public OrganizationContactData build() {
    Objects.requireNonNull(
        personID, "personID is required");
    Objects.requireNonNull(
        relation, "relation is required");
    Objects.requireNonNull(
        documentID, "documentID is required");
    return new OrganizationContactData(
        organizationID,
        personID,
        relation,
        documentID,
        comments,
        title);
  }

  @Override
  public String toString() {
    return "OrganizationContactDataBuilder[" +
        "organizationID=" +
        organizationID +
        ", " +
        "personID=" +
        personID +
        ", " +
        "relation=" +
        relation +
        ", " +
        "documentID=" +
        documentID +
        ", " +
        "comments=" +
        comments +
        ", " +
        "title=" +
        title +
        "]";
  }

  /**
   * Hash and equals use the current six fields, nulls included, so both change with every setter
   * call; a builder never equals a record.
   */
  @Override
  public int hashCode() {
    return Objects.hash(
        organizationID,
        personID,
        relation,
        documentID,
        comments,
        title);
  }

  @Override
  public boolean equals(Object o) {
    return this == o
        || o instanceof OrganizationContactDataBuilder r
            && (organizationID == r.organizationID
                && Objects.equals(personID, r.personID)
                && Objects.equals(relation, r.relation)
                && Objects.equals(documentID, r.documentID)
                && Objects.equals(comments, r.comments)
                && Objects.equals(title, r.title));
  }

  /**
   * Setters return this for chaining and accept null even for required fields; only build()
   * enforces the requirement.
   */
  public OrganizationContactDataBuilder organizationID(int organizationID) {
    this.organizationID = organizationID;
    return this;
  }

  public int organizationID() {
    return this.organizationID;
  }

  public OrganizationContactDataBuilder personID(String personID) {
    this.personID = personID;
    return this;
  }

  public String personID() {
    return this.personID;
  }

  public OrganizationContactDataBuilder relation(String relation) {
    this.relation = relation;
    return this;
  }

  public String relation() {
    return this.relation;
  }

  public OrganizationContactDataBuilder documentID(String documentID) {
    this.documentID = documentID;
    return this;
  }

  public String documentID() {
    return this.documentID;
  }

  public OrganizationContactDataBuilder comments(String comments) {
    this.comments = comments;
    return this;
  }

  public String comments() {
    return this.comments;
  }

  public OrganizationContactDataBuilder title(String title) {
    this.title = title;
    return this;
  }

  public String title() {
    return this.title;
  }

  /**
   * Any implementer of these six accessors gets the copy-with methods below; from(record) supplies
   * one through _FromWith.
   */
  public interface With {
    int organizationID();

    String personID();

    String relation();

    String documentID();

    String comments();

    String title();

    default OrganizationContactDataBuilder with() {
      return new OrganizationContactDataBuilder(
          organizationID(),
          personID(),
          relation(),
          documentID(),
          comments(),
          title());
    }

    /**
     * Applies the consumer's setters to a copy and then goes through build(), so clearing a
     * required field inside the consumer, for example b -> b.relation(null), throws
     * NullPointerException instead of returning a record.
     */
    default OrganizationContactData with(Consumer<OrganizationContactDataBuilder> consumer) {
      OrganizationContactDataBuilder builder = with();
      consumer.accept(builder);
      return builder.build();
    }

    /**
     * Replaces only the int, performs no null checks, and carries the other five values over
     * exactly as the accessors return them.
     */
    default OrganizationContactData withOrganizationID(int organizationID) {
      return new OrganizationContactData(
          organizationID,
          personID(),
          relation(),
          documentID(),
          comments(),
          title());
    }

    /**
     * Checks only the incoming personID; relation and documentID are carried over from the
     * accessors without being checked again.
     */
    default OrganizationContactData withPersonID(String personID) {
      Objects.requireNonNull(
          personID, "personID is required");
      return new OrganizationContactData(
          organizationID(),
          personID,
          relation(),
          documentID(),
          comments(),
          title());
    }

    default OrganizationContactData withRelation(String relation) {
      Objects.requireNonNull(
          relation, "relation is required");
      return new OrganizationContactData(
          organizationID(),
          personID(),
          relation,
          documentID(),
          comments(),
          title());
    }

    default OrganizationContactData withDocumentID(String documentID) {
      Objects.requireNonNull(
          documentID, "documentID is required");
      return new OrganizationContactData(
          organizationID(),
          personID(),
          relation(),
          documentID,
          comments(),
          title());
    }

    /**
     * comments and title are optional, so withComments and withTitle accept null and check
     * nothing.
     */
    default OrganizationContactData withComments(String comments) {
      return new OrganizationContactData(
          organizationID(),
          personID(),
          relation(),
          documentID(),
          comments,
          title());
    }

    default OrganizationContactData withTitle(String title) {
      return new OrganizationContactData(
          organizationID(),
          personID(),
          relation(),
          documentID(),
          comments(),
          title);
    }
  }

  /**
   * Forwards every accessor to the wrapped record on each call and holds no copies of its values.
   */
  private static final class _FromWith implements With {
    private final OrganizationContactData from;

    private _FromWith(OrganizationContactData from) {
      this.from = from;
    }

    @Override
    public int organizationID() {
      return from.organizationID();
    }

    @Override
    public String personID() {
      return from.personID();
    }

    @Override
    public String relation() {
      return from.relation();
    }

    @Override
    public String documentID() {
      return from.documentID();
    }

    @Override
    public String comments() {
      return from.comments();
    }

    @Override
    public String title() {
      return from.title();
    }
  }
}
