package org.seldavik.foundationdb.client.runtime.model.project;

import java.util.AbstractMap;
import java.util.Date;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Stream;

/**
 * Builder for {@link ProjectData} records.
 */
public class ProjectDataBuilder {
    /**
     * Fields start unset: references as null, primitives as 0, 0.0f or false. build() cannot tell
     * an unset level or sortOrder from an explicit 0.
     */
    private String projectID;
    private String name;
    private int level;
    private String parentProjectID;
    private String description;
    private String urlDownload;
    private String urlIndex;
    private Date dateActive;
    private int sortOrder;
    private boolean active;
    private String bugsName;
    private String projectPhase;
    private float diskQuotaGB;
    private boolean component;
    private boolean standard;

    /**
     * Private; instances come from builder() or builder(ProjectData).
     */
    private ProjectDataBuilder() {
    }

    /**
     * Copies values without any checks, so a builder may hold nulls until build() validates them.
     * Shared by builder(ProjectData) and With.with().
     */
    private ProjectDataBuilder(
            String projectID,
            String name,
            int level,
            String parentProjectID,
            String description,
            String urlDownload,
            String urlIndex,
            Date dateActive,
            int sortOrder,
            boolean active,
            String bugsName,
            String projectPhase,
            float diskQuotaGB,
            boolean component,
            boolean standard) {
        this.projectID = projectID;
        this.name = name;
        this.level = level;
        this.parentProjectID = parentProjectID;
        this.description = description;
        this.urlDownload = urlDownload;
        this.urlIndex = urlIndex;
        this.dateActive = dateActive;
        this.sortOrder = sortOrder;
        this.active = active;
        this.bugsName = bugsName;
        this.projectPhase = projectPhase;
        this.diskQuotaGB = diskQuotaGB;
        this.component = component;
        this.standard = standard;
    }

    /**
     * Constructs new {@link ProjectData} value from builder parameters
     * while checking that attributes flagged as mandatory are actually set.
     */
    public static ProjectData ProjectData(
            String projectID,
            String name,
            int level,
            String parentProjectID,
            String description,
            String urlDownload,
            String urlIndex,
            Date dateActive,
            int sortOrder,
            boolean active,
            String bugsName,
            String projectPhase,
            float diskQuotaGB,
            boolean component,
            boolean standard) {
        // Same five checks as build(), in the same order. Keep the two lists in step when a
        // mandatory attribute is added or removed.
        Objects.requireNonNull(projectID, "projectID is required");
        Objects.requireNonNull(name, "name is required");
        Objects.requireNonNull(parentProjectID, "parentProjectID is required");
        Objects.requireNonNull(description, "description is required");
        Objects.requireNonNull(dateActive, "dateActive is required");
        return new ProjectData(
            projectID,
            name,
            level,
            parentProjectID,
            description,
            urlDownload,
            urlIndex,
            dateActive,
            sortOrder,
            active,
            bugsName,
            projectPhase,
            diskQuotaGB,
            component,
            standard);
    }

    /**
     * Creates new builder instance of {@link ProjectData}.
     */
    public static ProjectDataBuilder builder() {
        // A fresh builder fails build() until all five mandatory attributes are set.
        return new ProjectDataBuilder();
    }

    /**
     * A null record throws NullPointerException at the first accessor call. The Date is passed by
     * reference, so the record and the builder share one mutable instance.
     */
    public static ProjectDataBuilder builder(ProjectData from) {
        return new ProjectDataBuilder(
            from.projectID(),
            from.name(),
            from.level(),
            from.parentProjectID(),
            from.description(),
            from.urlDownload(),
            from.urlIndex(),
            from.dateActive(),
            from.sortOrder(),
            from.active(),
            from.bugsName(),
            from.projectPhase(),
            from.diskQuotaGB(),
            from.component(),
            from.standard());
    }

    /**
     * Returns a {@link With} view of the provided {@link ProjectData record}, used to create
     * modified copies of it.
     * 
     * @param from instance for attribute values extraction
     * @return a {@link With} view backed by the given record
     */
    public static With from(ProjectData from) {
        // The wrapper does not copy the record; every With accessor reads it again. A null record
        // is accepted here and fails only when a with method reads an attribute.
        return new _FromWith(from);
    }

    /**
     * Returns {@link ProjectData record} attribute values as {@link Stream stream} of {@link Map.Entry map entries}.
     * Key elements of those entries represent attribute names while values
     * contain the actual attribute value.
     * 
     * @return {@link ProjectData record} attribute values as {@link Stream stream} of {@link Map.Entry map entries}
     */
    public static Stream<Map.Entry<String, Object>> stream(ProjectData record) {
        // Entries follow record component order and may carry null values for optional attributes.
        // The int, float and boolean values arrive boxed. Collecting into a map with
        // Collectors.toMap throws on those null values.
        return Stream.of(
            new AbstractMap.SimpleImmutableEntry<String, Object>("projectID", record.projectID()),
            new AbstractMap.SimpleImmutableEntry<String, Object>("name", record.name()),
            new AbstractMap.SimpleImmutableEntry<String, Object>("level", record.level()),
            new AbstractMap.SimpleImmutableEntry<String, Object>("parentProjectID", record.parentProjectID()),
            new AbstractMap.SimpleImmutableEntry<String, Object>("description", record.description()),
            new AbstractMap.SimpleImmutableEntry<String, Object>("urlDownload", record.urlDownload()),
            new AbstractMap.SimpleImmutableEntry<String, Object>("urlIndex", record.urlIndex()),
            new AbstractMap.SimpleImmutableEntry<String, Object>("dateActive", record.dateActive()),
            new AbstractMap.SimpleImmutableEntry<String, Object>("sortOrder", record.sortOrder()),
            new AbstractMap.SimpleImmutableEntry<String, Object>("active", record.active()),
            new AbstractMap.SimpleImmutableEntry<String, Object>("bugsName", record.bugsName()),
            new AbstractMap.SimpleImmutableEntry<String, Object>("projectPhase", record.projectPhase()),
            new AbstractMap.SimpleImmutableEntry<String, Object>("diskQuotaGB", record.diskQuotaGB()),
            new AbstractMap.SimpleImmutableEntry<String, Object>("component", record.component()),
            new AbstractMap.SimpleImmutableEntry<String, Object>("standard", record.standard())
        );
    }

    /**
     * Only projectID, name, parentProjectID, description and dateActive are checked. urlDownload,
     * urlIndex, bugsName and projectPhase may be null, and primitives fall back to 0, 0.0f or
     * false when never set. The builder is not reset, so build() can be called again and yields a
     * new record from the current state.
     */
    public ProjectData build() {
        // Checks run in field order. When several are missing, the exception names the first one,
        // e.g. projectID before name.
        Objects.requireNonNull(projectID, "projectID is required");
        Objects.requireNonNull(name, "name is required");
        Objects.requireNonNull(parentProjectID, "parentProjectID is required");
        Objects.requireNonNull(description, "description is required");
        Objects.requireNonNull(dateActive, "dateActive is required");
        return new ProjectData(
            projectID,
            name,
            level,
            parentProjectID,
            description,
            urlDownload,
            urlIndex,
            dateActive,
            sortOrder,
            active,
            bugsName,
            projectPhase,
            diskQuotaGB,
            component,
            standard);
    }

    /**
     * Shows the builder's current, possibly incomplete state; unset references print as "null".
     */
    @Override
    public String toString() {
        return "ProjectDataBuilder[" + "projectID=" + this.projectID + ", " + "name=" + this.name + ", "
                + "level=" + this.level + ", " + "parentProjectID=" + this.parentProjectID + ", " + "description="
                + this.description + ", " + "urlDownload=" + this.urlDownload + ", " + "urlIndex=" + this.urlIndex
                + ", " + "dateActive=" + this.dateActive + ", " + "sortOrder=" + this.sortOrder + ", " + "active="
                + this.active + ", " + "bugsName=" + this.bugsName + ", " + "projectPhase=" + this.projectPhase + ", "
                + "diskQuotaGB=" + this.diskQuotaGB + ", " + "component=" + this.component + ", "
                + "standard=" + this.standard + "]";
    }

    /**
     * The builder is mutable, so this hash changes with every setter call. A builder kept in a
     * hash-based collection is no longer found once modified.
     */
    @Override
    public int hashCode() {
        return Objects.hash(projectID, name, level, parentProjectID, description, urlDownload, urlIndex, dateActive, sortOrder, active, bugsName, projectPhase, diskQuotaGB, component, standard);
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut; it also makes a builder holding NaN in diskQuotaGB equal to itself.
        if (this == o) return true;
        // Compares all fifteen attributes. diskQuotaGB uses ==, so two distinct builders holding
        // NaN never compare equal.
        return o instanceof ProjectDataBuilder r
            && Objects.equals(projectID, r.projectID)
            && Objects.equals(name, r.name)
            && level == r.level
            && Objects.equals(parentProjectID, r.parentProjectID)
            && Objects.equals(description, r.description)
            && Objects.equals(urlDownload, r.urlDownload)
            && Objects.equals(urlIndex, r.urlIndex)
            && Objects.equals(dateActive, r.dateActive)
            && sortOrder == r.sortOrder
            && active == r.active
            && Objects.equals(bugsName, r.bugsName)
            && Objects.equals(projectPhase, r.projectPhase)
            && diskQuotaGB == r.diskQuotaGB
            && component == r.component
            && standard == r.standard;
    }

    /**
    * Initializes the value for the {@link ProjectData#projectID() projectID} attribute.
    *   @param projectID The value for projectID 
    *   @return {@code this} builder for use in a chained invocation
    */
    public ProjectDataBuilder projectID(String projectID) {
        // No check here. A null reaches build(), which reports it, so the failure shows at build
        // time rather than at this call.
        this.projectID = projectID;
        return this;
    }

    /**
     * Returns the current builder value, which is null until set.
     */
    public String projectID() {
        return projectID;
    }


    /**
    * Initializes the value for the {@link ProjectData#name() name} attribute.
    *   @param name The value for name 
    *   @return {@code this} builder for use in a chained invocation
    */
    public ProjectDataBuilder name(String name) {
        // Null is accepted here; build() rejects it.
        this.name = name;
        return this;
    }

    public String name() {
        return name;
    }


    /**
    * Initializes the value for the {@link ProjectData#level() level} attribute.
    *   @param level The value for level 
    *   @return {@code this} builder for use in a chained invocation
    */
    public ProjectDataBuilder level(int level) {
        // No range check; any int, including negative values, is stored.
        this.level = level;
        return this;
    }

    public int level() {
        return level;
    }


    /**
    * Initializes the value for the {@link ProjectData#parentProjectID() parentProjectID} attribute.
    *   @param parentProjectID The value for parentProjectID 
    *   @return {@code this} builder for use in a chained invocation
    */
    public ProjectDataBuilder parentProjectID(String parentProjectID) {
        this.parentProjectID = parentProjectID;
        return this;
    }

    public String parentProjectID() {
        return parentProjectID;
    }


    /**
    * Initializes the value for the {@link ProjectData#description() description} attribute.
    *   @param description The value for description 
    *   @return {@code this} builder for use in a chained invocation
    */
    public ProjectDataBuilder description(String description) {
        this.description = description;
        return this;
    }

    public String description() {
        return description;
    }


    /**
    * Initializes the value for the {@link ProjectData#urlDownload() urlDownload} attribute.
    *   @param urlDownload The value for urlDownload 
    *   @return {@code this} builder for use in a chained invocation
    */
    public ProjectDataBuilder urlDownload(String urlDownload) {
        this.urlDownload = urlDownload;
        return this;
    }

    public String urlDownload() {
        return urlDownload;
    }


    /**
    * Initializes the value for the {@link ProjectData#urlIndex() urlIndex} attribute.
    *   @param urlIndex The value for urlIndex 
    *   @return {@code this} builder for use in a chained invocation
    */
    public ProjectDataBuilder urlIndex(String urlIndex) {
        this.urlIndex = urlIndex;
        return this;
    }

    public String urlIndex() {
        return urlIndex;
    }


    /**
    * Initializes the value for the {@link ProjectData#dateActive() dateActive} attribute.
    *   @param dateActive The value for dateActive 
    *   @return {@code this} builder for use in a chained invocation
    */
    public ProjectDataBuilder dateActive(Date dateActive) {
        // Stores the reference itself, so later changes to that Date object show up in records
        // built from this builder.
        this.dateActive = dateActive;
        return this;
    }

    public Date dateActive() {
        return dateActive;
    }


    /**
    * Initializes the value for the {@link ProjectData#sortOrder() sortOrder} attribute.
    *   @param sortOrder The value for sortOrder 
    *   @return {@code this} builder for use in a chained invocation
    */
    public ProjectDataBuilder sortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
        return this;
    }

    public int sortOrder() {
        return sortOrder;
    }


    /**
    * Initializes the value for the {@link ProjectData#active() active} attribute.
    *   @param active The value for active 
    *   @return {@code this} builder for use in a chained invocation
    */
    public ProjectDataBuilder active(boolean active) {
        this.active = active;
        return this;
    }

    public boolean active() {
        return active;
    }


    /**
    * Initializes the value for the {@link ProjectData#bugsName() bugsName} attribute.
    *   @param bugsName The value for bugsName 
    *   @return {@code this} builder for use in a chained invocation
    */
    public ProjectDataBuilder bugsName(String bugsName) {
        this.bugsName = bugsName;
        return this;
    }

    public String bugsName() {
        return bugsName;
    }


    /**
    * Initializes the value for the {@link ProjectData#projectPhase() projectPhase} attribute.
    *   @param projectPhase The value for projectPhase 
    *   @return {@code this} builder for use in a chained invocation
    */
    public ProjectDataBuilder projectPhase(String projectPhase) {
        this.projectPhase = projectPhase;
        return this;
    }

    public String projectPhase() {
        return projectPhase;
    }


    /**
    * Initializes the value for the {@link ProjectData#diskQuotaGB() diskQuotaGB} attribute.
    *   @param diskQuotaGB The value for diskQuotaGB 
    *   @return {@code this} builder for use in a chained invocation
    */
    public ProjectDataBuilder diskQuotaGB(float diskQuotaGB) {
        // No range check; negative values and NaN are stored and pass build().
        this.diskQuotaGB = diskQuotaGB;
        return this;
    }

    public float diskQuotaGB() {
        return diskQuotaGB;
    }


    /**
    * Initializes the value for the {@link ProjectData#component() component} attribute.
    *   @param component The value for component 
    *   @return {@code this} builder for use in a chained invocation
    */
    public ProjectDataBuilder component(boolean component) {
        this.component = component;
        return this;
    }

    public boolean component() {
        return component;
    }


    /**
    * Initializes the value for the {@link ProjectData#standard() standard} attribute.
    *   @param standard The value for standard 
    *   @return {@code this} builder for use in a chained invocation
    */
    public ProjectDataBuilder standard(boolean standard) {
        this.standard = standard;
        return this;
    }

    public boolean standard() {
        return standard;
    }


    /**
     * Attribute accessors of a {@link ProjectData} together with methods that create
     * copies with single attributes replaced.
     */
    public interface With {
        /**
         * Creates a builder initialized with the current attribute values.
         * @return a new builder with current data
         */
        default ProjectDataBuilder with() {
            // Setting fields on the returned builder leaves the source of these values untouched,
            // though the Date instance is shared.
            return new ProjectDataBuilder(
                projectID(),
                name(),
                level(),
                parentProjectID(),
                description(),
                urlDownload(),
                urlIndex(),
                dateActive(),
                sortOrder(),
                active(),
                bugsName(),
                projectPhase(),
                diskQuotaGB(),
                component(),
                standard());
        }

        /**
         * Applies the given changes to a builder with the current attribute values and builds a new record.
         * @param defaults changes to apply to the builder
         * @return new updated {@code ProjectData} instance
         */
        default ProjectData with(Consumer<ProjectDataBuilder> defaults) {

            // The builder is filled from the current values before the consumer runs, so the
            // consumer only needs to set what changes. Anything it leaves alone carries over
            // unchanged.
            ProjectDataBuilder builder = with();

            // A null consumer throws NullPointerException here, before any record is built. The
            // consumer may also clear a mandatory field, which then fails in build() below.
            defaults.accept(builder);

            // Mandatory-field checks run only now, after all changes. A field set to null and then
            // replaced inside the consumer therefore passes.
            return builder.build();
        }

        /**
         * Replaces {@code projectID} with specified value and returns updated copy of this instance.
         * @param projectID The assigned value for projectID
         * @return new updated instance {@code ProjectData} instance
         */
        default ProjectData withProjectID(String projectID) {
            // Only the replaced value is checked. The other four mandatory fields are read from
            // the accessors and passed on unchecked, because this path calls the record
            // constructor directly and skips build().
            Objects.requireNonNull(projectID, "projectID is required");

            return new ProjectData(
                projectID,
                name(),
                level(),
                parentProjectID(),
                description(),
                urlDownload(),
                urlIndex(),
                dateActive(),
                sortOrder(),
                active(),
                bugsName(),
                projectPhase(),
                diskQuotaGB(),
                component(),
                standard());
        }

        /**
         * Replaces {@code name} with specified value and returns updated copy of this instance.
         * @param name The assigned value for name
         * @return new updated instance {@code ProjectData} instance
         */
        default ProjectData withName(String name) {
            // Same rule as withProjectID: only the new value is checked, the rest is copied as
            // read.
            Objects.requireNonNull(name, "name is required");

            return new ProjectData(
                projectID(),
                name,
                level(),
                parentProjectID(),
                description(),
                urlDownload(),
                urlIndex(),
                dateActive(),
                sortOrder(),
                active(),
                bugsName(),
                projectPhase(),
                diskQuotaGB(),
                component(),
                standard());
        }

        /**
         * Replaces {@code level} with specified value and returns updated copy of this instance.
         * @param level The assigned value for level
         * @return new updated instance {@code ProjectData} instance
         */
        default ProjectData withLevel(int level) {

            // A primitive cannot be null, so no check; any int is accepted.
            return new ProjectData(
                projectID(),
                name(),
                level,
                parentProjectID(),
                description(),
                urlDownload(),
                urlIndex(),
                dateActive(),
                sortOrder(),
                active(),
                bugsName(),
                projectPhase(),
                diskQuotaGB(),
                component(),
                standard());
        }

        /**
         * Replaces {@code parentProjectID} with specified value and returns updated copy of this instance.
         * @param parentProjectID The assigned value for parentProjectID
         * @return new updated instance {@code ProjectData} instance
         */
        default ProjectData withParentProjectID(String parentProjectID) {
            Objects.requireNonNull(parentProjectID, "parentProjectID is required");

            return new ProjectData(
                projectID(),
                name(),
                level(),
                parentProjectID,
                description(),
                urlDownload(),
                urlIndex(),
                dateActive(),
                sortOrder(),
                active(),
                bugsName(),
                projectPhase(),
                diskQuotaGB(),
                component(),
                standard());
        }

        /**
         * Replaces {@code description} with specified value and returns updated copy of this instance.
         * @param description The assigned value for description
         * @return new updated instance {@code ProjectData} instance
         */
        default ProjectData withDescription(String description) {
            Objects.requireNonNull(description, "description is required");

            return new ProjectData(
                projectID(),
                name(),
                level(),
                parentProjectID(),
                description,
                urlDownload(),
                urlIndex(),
                dateActive(),
                sortOrder(),
                active(),
                bugsName(),
                projectPhase(),
                diskQuotaGB(),
                component(),
                standard());
        }

        /**
         * Replaces {@code urlDownload} with specified value and returns updated copy of this instance.
         * @param urlDownload The assigned value for urlDownload
         * @return new updated instance {@code ProjectData} instance
         */
        default ProjectData withUrlDownload(String urlDownload) {

            // Optional attribute: null is accepted and stored as is.
            return new ProjectData(
                projectID(),
                name(),
                level(),
                parentProjectID(),
                description(),
                urlDownload,
                urlIndex(),
                dateActive(),
                sortOrder(),
                active(),
                bugsName(),
                projectPhase(),
                diskQuotaGB(),
                component(),
                standard());
        }

        /**
         * Replaces {@code urlIndex} with specified value and returns updated copy of this instance.
         * @param urlIndex The assigned value for urlIndex
         * @return new updated instance {@code ProjectData} instance
         */
        default ProjectData withUrlIndex(String urlIndex) {

            return new ProjectData(
                projectID(),
                name(),
                level(),
                parentProjectID(),
                description(),
                urlDownload(),
                urlIndex,
                dateActive(),
                sortOrder(),
                active(),
                bugsName(),
                projectPhase(),
                diskQuotaGB(),
                component(),
                standard());
        }

        /**
         * Replaces {@code dateActive} with specified value and returns updated copy of this instance.
         * @param dateActive The assigned value for dateActive
         * @return new updated instance {@code ProjectData} instance
         */
        default ProjectData withDateActive(Date dateActive) {
            Objects.requireNonNull(dateActive, "dateActive is required");

            return new ProjectData(
                projectID(),
                name(),
                level(),
                parentProjectID(),
                description(),
                urlDownload(),
                urlIndex(),
                dateActive,
                sortOrder(),
                active(),
                bugsName(),
                projectPhase(),
                diskQuotaGB(),
                component(),
                standard());
        }

        /**
         * Replaces {@code sortOrder} with specified value and returns updated copy of this instance.
         * @param sortOrder The assigned value for sortOrder
         * @return new updated instance {@code ProjectData} instance
         */
        default ProjectData withSortOrder(int sortOrder) {

            return new ProjectData(
                projectID(),
                name(),
                level(),
                parentProjectID(),
                description(),
                urlDownload(),
                urlIndex(),
                dateActive(),
                sortOrder,
                active(),
                bugsName(),
                projectPhase(),
                diskQuotaGB(),
                component(),
                standard());
        }

        /**
         * Replaces {@code active} with specified value and returns updated copy of this instance.
         * @param active The assigned value for active
         * @return new updated instance {@code ProjectData} instance
         */
        default ProjectData withActive(boolean active) {

            return new ProjectData(
                projectID(),
                name(),
                level(),
                parentProjectID(),
                description(),
                urlDownload(),
                urlIndex(),
                dateActive(),
                sortOrder(),
                active,
                bugsName(),
                projectPhase(),
                diskQuotaGB(),
                component(),
                standard());
        }

        /**
         * Replaces {@code bugsName} with specified value and returns updated copy of this instance.
         * @param bugsName The assigned value for bugsName
         * @return new updated instance {@code ProjectData} instance
         */
        default ProjectData withBugsName(String bugsName) {

            return new ProjectData(
                projectID(),
                name(),
                level(),
                parentProjectID(),
                description(),
                urlDownload(),
                urlIndex(),
                dateActive(),
                sortOrder(),
                active(),
                bugsName,
                projectPhase(),
                diskQuotaGB(),
                component(),
                standard());
        }

        /**
         * Replaces {@code projectPhase} with specified value and returns updated copy of this instance.
         * @param projectPhase The assigned value for projectPhase
         * @return new updated instance {@code ProjectData} instance
         */
        default ProjectData withProjectPhase(String projectPhase) {

            return new ProjectData(
                projectID(),
                name(),
                level(),
                parentProjectID(),
                description(),
                urlDownload(),
                urlIndex(),
                dateActive(),
                sortOrder(),
                active(),
                bugsName(),
                projectPhase,
                diskQuotaGB(),
                component(),
                standard());
        }

        /**
         * Replaces {@code diskQuotaGB} with specified value and returns updated copy of this instance.
         * @param diskQuotaGB The assigned value for diskQuotaGB
         * @return new updated instance {@code ProjectData} instance
         */
        default ProjectData withDiskQuotaGB(float diskQuotaGB) {

            return new ProjectData(
                projectID(),
                name(),
                level(),
                parentProjectID(),
                description(),
                urlDownload(),
                urlIndex(),
                dateActive(),
                sortOrder(),
                active(),
                bugsName(),
                projectPhase(),
                diskQuotaGB,
                component(),
                standard());
        }

        /**
         * Replaces {@code component} with specified value and returns updated copy of this instance.
         * @param component The assigned value for component
         * @return new updated instance {@code ProjectData} instance
         */
        default ProjectData withComponent(boolean component) {

            return new ProjectData(
                projectID(),
                name(),
                level(),
                parentProjectID(),
                description(),
                urlDownload(),
                urlIndex(),
                dateActive(),
                sortOrder(),
                active(),
                bugsName(),
                projectPhase(),
                diskQuotaGB(),
                component,
                standard());
        }

        /**
         * Replaces {@code standard} with specified value and returns updated copy of this instance.
         * @param standard The assigned value for standard
         * @return new updated instance {@code ProjectData} instance
         */
        default ProjectData withStandard(boolean standard) {

            return new ProjectData(
                projectID(),
                name(),
                level(),
                parentProjectID(),
                description(),
                urlDownload(),
                urlIndex(),
                dateActive(),
                sortOrder(),
                active(),
                bugsName(),
                projectPhase(),
                diskQuotaGB(),
                component(),
                standard);
        }

        /**
         * Every default method above reads its unchanged values through these accessors. An
         * implementation must return the values to carry into the copy.
         */
        String projectID();
        String name();
        int level();
        String parentProjectID();
        String description();
        String urlDownload();
        String urlIndex();
        Date dateActive();
        int sortOrder();
        boolean active();
        String bugsName();
        String projectPhase();
        float diskQuotaGB();
        boolean component();
        boolean standard();
    }

    /**
     * Adapter that gives a ProjectData record the With methods by forwarding each accessor to it.
     */
    private static final class _FromWith implements With {
        private final ProjectData from;

        /**
         * No null check; a null record fails at the first accessor call.
         */
        private _FromWith(ProjectData from) {
            this.from = from;
        }

        @Override
        public String projectID() {
            return from.projectID();
        }

        @Override
        public String name() {
            return from.name();
        }

        @Override
        public int level() {
            return from.level();
        }

        @Override
        public String parentProjectID() {
            return from.parentProjectID();
        }

        @Override
        public String description() {
            return from.description();
        }

        @Override
        public String urlDownload() {
            return from.urlDownload();
        }

        @Override
        public String urlIndex() {
            return from.urlIndex();
        }

        @Override
        public Date dateActive() {
            return from.dateActive();
        }

        @Override
        public int sortOrder() {
            return from.sortOrder();
        }

        @Override
        public boolean active() {
            return from.active();
        }

        @Override
        public String bugsName() {
            return from.bugsName();
        }

        @Override
        public String projectPhase() {
            return from.projectPhase();
        }

        @Override
        public float diskQuotaGB() {
            return from.diskQuotaGB();
        }

        @Override
        public boolean component() {
            return from.component();
        }

        @Override
        public boolean standard() {
            return from.standard();
        }

    }
}
