/*
 * Builds and copies FullOrganizationContactData values, each made of six components: organization,
 * person, relation, document ID, comments and title. A mutable builder collects the components
 * through fluent setters, and build() turns its current state into a new value. A builder can
 * start empty or as a copy of an existing value. from() wraps a value in a With view, whose
 * default methods return copies with one component replaced or with edits applied through a
 * builder. stream() exposes the six components as name/value pairs in declaration order.
 */
package org.seldavik.foundationdb.client.runtime.model.full;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Stream;

import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationData;
import org.seldavik.foundationdb.client.runtime.model.people.PeopleData;
import org.seldavik.foundationdb.client.runtime.model.system.SysRelationData;

/**
 * Plain fields with no checks or synchronization, so any component may be null, and build() passes
 * nulls on to the data constructor unchanged.
 */
public class FullOrganizationContactDataBuilder {
  private OrganizationData organization;
  private PeopleData person;
  private SysRelationData sysRelation;
  private String documentID;
  private String comments;
  private String title;

  /**
   * Reached only through builder(), so every field starts as null.
   */
  private FullOrganizationContactDataBuilder() {}

  /**
   * Shared by builder(from) and With.with() to seed a builder with all six components at once.
   */
  private FullOrganizationContactDataBuilder(
      OrganizationData organization,
      PeopleData person,
      SysRelationData sysRelation,
      String documentID,
      String comments,
      String title) {
    this.organization = organization;
    this.person = person;
    this.sysRelation = sysRelation;
    this.documentID = documentID;
    this.comments = comments;
    this.title = title;
  }

  /**
   * Creates the value directly, without a builder, passing the arguments in the same order as the
   * data constructor.
   */
  public static FullOrganizationContactData FullOrganizationContactData(
      OrganizationData organization,
      PeopleData person,
      SysRelationData sysRelation,
      String documentID,
      String comments,
      String title) {
    return new FullOrganizationContactData(
        organization, person, sysRelation, documentID, comments, title);
  }

  public static FullOrganizationContactDataBuilder builder() {
    return new FullOrganizationContactDataBuilder();
  }

  /**
   * Copies the six references, not the objects behind them, so a nested object stays shared with
   * the source. A null source throws NullPointerException at the first accessor call.
   */
  public static FullOrganizationContactDataBuilder builder(FullOrganizationContactData from) {
    return new FullOrganizationContactDataBuilder(
        from.organization(),
        from.person(),
        from.sysRelation(),
        from.documentID(),
        from.comments(),
        from.title());
  }

  /**
   * The anonymous With reads from the wrapped value on every call, so from(x).withTitle("t")
   * returns a new value equal to x except for its title.
   */
  public static With from(FullOrganizationContactData from) {
    return new With() {
      @Override
      public OrganizationData organization() {
        return from.organization();
      }

      @Override
      public PeopleData person() {
        return from.person();
      }

      @Override
      public SysRelationData sysRelation() {
        return from.sysRelation();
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
    };
  }

  /**
   * Keys match the accessor names, and SimpleImmutableEntry accepts null values, so a missing
   * component still yields its entry; the stream always has six elements.
   */
  public static Stream<Map.Entry<String, Object>> stream(FullOrganizationContactData record) {
    return Stream.of(
        new AbstractMap.SimpleImmutableEntry<>("organization", record.organization()),
        new AbstractMap.SimpleImmutableEntry<>("person", record.person()),
        new AbstractMap.SimpleImmutableEntry<>("sysRelation", record.sysRelation()),
        new AbstractMap.SimpleImmutableEntry<>("documentID", record.documentID()),
        new AbstractMap.SimpleImmutableEntry<>("comments", record.comments()),
        new AbstractMap.SimpleImmutableEntry<>("title", record.title()));
  }

  /**
   * Each call creates a new value from the current fields, so setter calls made after build() do
   * not affect values already built.
   */
  public FullOrganizationContactData build() {
    return new FullOrganizationContactData(
        organization, person, sysRelation, documentID, comments, title);
  }

  @Override
  public String toString() {
    return "FullOrganizationContactDataBuilder["
        + "organization="
        + organization
        + ", "
        + "person="
        + person
        + ", "
        + "sysRelation="
        + sysRelation
        + ", "
        + "documentID="
        + documentID
        + ", "
        + "comments="
        + comments
        + ", "
        + "title="
        + title
        + "]";
  }

  /**
   * The hash depends on mutable fields, so a builder used as a key in a hash-based collection is
   * lost once a setter changes it.
   */
  @Override
  public int hashCode() {
    return Objects.hash(organization, person, sysRelation, documentID, comments, title);
  }

  /**
   * Compares builder state field by field, so two separately made builders with the same
   * components are equal.
   */
  @Override
  public boolean equals(Object o) {
    return this == o
        || o instanceof FullOrganizationContactDataBuilder r
            && (Objects.equals(organization, r.organization)
                && Objects.equals(person, r.person)
                && Objects.equals(sysRelation, r.sysRelation)
                && Objects.equals(documentID, r.documentID)
                && Objects.equals(comments, r.comments)
                && Objects.equals(title, r.title));
  }

  /**
   * Each setter returns this for chaining and shares its name with the matching getter below it.
   */
  public FullOrganizationContactDataBuilder organization(OrganizationData organization) {
    this.organization = organization;
    return this;
  }

  public OrganizationData organization() {
    return organization;
  }

  public FullOrganizationContactDataBuilder person(PeopleData person) {
    this.person = person;
    return this;
  }

  public PeopleData person() {
    return person;
  }

  public FullOrganizationContactDataBuilder sysRelation(SysRelationData sysRelation) {
    this.sysRelation = sysRelation;
    return this;
  }

  public SysRelationData sysRelation() {
    return sysRelation;
  }

  public FullOrganizationContactDataBuilder documentID(String documentID) {
    this.documentID = documentID;
    return this;
  }

  public String documentID() {
    return documentID;
  }

  public FullOrganizationContactDataBuilder comments(String comments) {
    this.comments = comments;
    return this;
  }

  public String comments() {
    return comments;
  }

  public FullOrganizationContactDataBuilder title(String title) {
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  /**
   * An implementer supplies only the six accessors; every withX method rebuilds from them.
   */
  public interface With {
    OrganizationData organization();

    PeopleData person();

    SysRelationData sysRelation();

    String documentID();

    String comments();

    String title();

    /**
     * Returns a fresh builder on every call, so edits to one builder never reach another or the
     * source.
     */
    default FullOrganizationContactDataBuilder with() {
      return new FullOrganizationContactDataBuilder(
          this.organization(),
          this.person(),
          this.sysRelation(),
          this.documentID(),
          this.comments(),
          this.title());
    }

    /**
     * The steps run in order: copy into a builder, let the consumer change it, then build. For
     * example, v.with(b -> b.title("A").comments(null)) gives a copy of v with title "A" and
     * comments null.
     */
    default FullOrganizationContactData with(
        Consumer<FullOrganizationContactDataBuilder> consumer) {
      FullOrganizationContactDataBuilder builder = with();
      consumer.accept(builder);
      return builder.build();
    }

    /**
     * Replaces only organization and reads the other five through this view's accessors.
     */
    default FullOrganizationContactData withOrganization(OrganizationData organization) {
      return new FullOrganizationContactData(
          organization, person(), sysRelation(), documentID(), comments(), title());
    }

    default FullOrganizationContactData withPerson(PeopleData person) {
      return new FullOrganizationContactData(
          organization(), person, sysRelation(), documentID(), comments(), title());
    }

    default FullOrganizationContactData withSysRelation(SysRelationData sysRelation) {
      return new FullOrganizationContactData(
          organization(), person(), sysRelation, documentID(), comments(), title());
    }

    default FullOrganizationContactData withDocumentID(String documentID) {
      return new FullOrganizationContactData(
          organization(), person(), sysRelation(), documentID, comments(), title());
    }

    default FullOrganizationContactData withComments(String comments) {
      return new FullOrganizationContactData(
          organization(), person(), sysRelation(), documentID(), comments, title());
    }

    /**
     * Same pattern as the methods above: title comes from the argument and the rest from the
     * accessors.
     */
    default FullOrganizationContactData withTitle(String title) {
      return new FullOrganizationContactData(
          organization(), person(), sysRelation(), documentID(), comments(), title);
    }
  }
}
