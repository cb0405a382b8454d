/*
 * Builds, copies and flattens SysRelationData records. A mutable builder, created empty or from an
 * existing record, is filled through Lombok's fluent chained setters and turned into a record by
 * build(), which, like the static factory, rejects a null relation or description. from() wraps a
 * record in a With view whose methods return new records with one component replaced, leaving the
 * source untouched. stream() exposes the five components as name/value pairs in declaration order.
 */
package org.seldavik.foundationdb.client.runtime.model.system;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Stream;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.RequiredArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;

/**
 * Builder and copy helpers for {@link SysRelationData}.
 */
@AllArgsConstructor(access = AccessLevel.PRIVATE)
@NoArgsConstructor(access = AccessLevel.PRIVATE)
@FieldDefaults(level = AccessLevel.PRIVATE)
@Getter
@Setter
@Accessors(fluent = true, chain = true)
public class SysRelationDataBuilder {

    /**
     * Mutable builder state: Lombok gives each field a fluent getter and a setter of the same name
     * that returns this builder, so relation("r").description("d") chains.
     */
    String relation;

    String description;

    /**
     * A primitive, so an empty builder starts with false and builds an inactive relation unless
     * active(true) is called.
     */
    boolean active;

    String type;

    String sortOrder;

    /**
     * Static factory named after the record; it applies the same null checks as build() and throws
     * NullPointerException with the given message, while type and sortOrder may be null.
     */
    public static SysRelationData SysRelationData(String relation, String description, boolean active,
            String type, String sortOrder) {
        Objects.requireNonNull(relation, "relation is required");
        Objects.requireNonNull(description, "description is required");
        return new SysRelationData(relation, description, active, type, sortOrder);
    }

    public static SysRelationDataBuilder builder() {
        return new SysRelationDataBuilder();
    }

    /**
     * Copies all five components into a new builder, so later setter calls change only the builder
     * and never from.
     */
    public static SysRelationDataBuilder builder(SysRelationData from) {
        return new SysRelationDataBuilder(from.relation(), from.description(), from.active(), from.type(),
                from.sortOrder());
    }

    public static With from(SysRelationData from) {
        return new _FromWith(from);
    }

    /**
     * Yields five immutable entries in declaration order, with active boxed to Boolean; a null
     * type or sortOrder becomes a null entry value.
     */
    public static Stream<Map.Entry<String, Object>> stream(SysRelationData record) {
        return Stream.of(new AbstractMap.SimpleImmutableEntry<String, Object>("relation", record.relation()),
                new AbstractMap.SimpleImmutableEntry<String, Object>("description", record.description()),
                new AbstractMap.SimpleImmutableEntry<String, Object>("active", record.active()),
                new AbstractMap.SimpleImmutableEntry<String, Object>("type", record.type()),
                new AbstractMap.SimpleImmutableEntry<String, Object>("sortOrder", record.sortOrder()));
    }

    /**
     * Relation is checked before description, so builder().build() fails naming relation, while
     * builder().relation("r").description("d").build() succeeds with active false and null type
     * and sortOrder.
     */
    public SysRelationData build() {
        Objects.requireNonNull(relation, "relation is required");
        Objects.requireNonNull(description, "description is required");
        return new SysRelationData(relation, description, active, type, sortOrder);
    }

    @Override
    public String toString() {
        return "SysRelationDataBuilder[relation=" + relation + ", description=" + description + ", active=" + active
                + ", type=" + type + ", sortOrder=" + sortOrder + "]";
    }

    /**
     * Reads the current mutable fields, so the hash shifts after any setter call; a builder must
     * not change while it sits in a hash-based collection.
     */
    @Override
    public int hashCode() {
        return Objects.hash(relation, description, active, type, sortOrder);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof SysRelationDataBuilder r && (Objects.equals(relation, r.relation)
                && Objects.equals(description, r.description) && active == r.active && Objects.equals(type, r.type)
                && Objects.equals(sortOrder, r.sortOrder));
    }

    /**
     * Copy-with view over the five components: implementors supply the accessors and inherit
     * default methods that build new records without touching the source.
     */
    public interface With {

        String relation();

        String description();

        boolean active();

        String type();

        String sortOrder();

        default SysRelationDataBuilder with() {
            return new SysRelationDataBuilder(relation(), description(), active(), type(), sortOrder());
        }

        /**
         * The consumer edits a prefilled builder, then build() applies the null checks, so a
         * consumer that clears relation or description makes this throw.
         */
        default SysRelationData with(Consumer<SysRelationDataBuilder> consumer) {
            SysRelationDataBuilder builder = with();
            consumer.accept(builder);
            return builder.build();
        }

        /**
         * Only relation and description are null-checked here; withType and withSortOrder accept
         * null.
         */
        default SysRelationData withRelation(String relation) {
            Objects.requireNonNull(relation, "relation is required");
            return new SysRelationData(relation, description(), active(), type(), sortOrder());
        }

        default SysRelationData withDescription(String description) {
            Objects.requireNonNull(description, "description is required");
            return new SysRelationData(relation(), description, active(), type(), sortOrder());
        }

        default SysRelationData withActive(boolean active) {
            return new SysRelationData(relation(), description(), active, type(), sortOrder());
        }

        default SysRelationData withType(String type) {
            return new SysRelationData(relation(), description(), active(), type, sortOrder());
        }

        default SysRelationData withSortOrder(String sortOrder) {
            return new SysRelationData(relation(), description(), active(), type(), sortOrder);
        }

    }

    /**
     * Backs from(); each accessor reads the wrapped record on every call.
     */
    @RequiredArgsConstructor(access = AccessLevel.PRIVATE)
    private static final class _FromWith implements With {

        private final SysRelationData from;

        @Override
        public String relation() {
            return from.relation();
        }

        @Override
        public String description() {
            return from.description();
        }

        @Override
        public boolean active() {
            return from.active();
        }

        @Override
        public String type() {
            return from.type();
        }

        @Override
        public String sortOrder() {
            return from.sortOrder();
        }

    }

}
