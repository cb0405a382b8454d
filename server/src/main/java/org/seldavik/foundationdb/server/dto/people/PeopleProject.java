/*
 * Maps the PeopleProject table, keyed by person, project, relation and active date, with a filter
 * that selects by any of the four parts.
 */
package org.seldavik.foundationdb.server.dto.people;

import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.ACTIVE_DATE;
import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.PERSON_ID;
import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.PROJECT_ID;
import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.RELATION;

import jakarta.inject.Singleton;
import jakarta.persistence.Embeddable;
import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.seldavik.foundationdb.server.dto.project.Project;
import org.seldavik.foundationdb.server.dto.system.SysRelation;
import org.seldavik.persistence.model.DtoFilter;

/**
 * A person's relation to a project, from the active date until the inactive date.
 */
@Entity
@Table(name = "PeopleProject")
@Getter
@Setter
public class PeopleProject {
    /**
     * The active date is in the key, so a person can hold the same relation to a project over
     * several periods, one row per start date. The inactiveDate field is outside the key and can
     * be set later without a new row.
     */
    @EmbeddedId
    private PeopleProjectID compositeID;
    private Date inactiveDate;
    private boolean editBugs;

    /**
     * Lombok equality compares all four parts. People and Project compare by their IDs,
     * SysRelation through its own equals, and activeDate as a java.util.Date.
     */
    @Embeddable
    @Getter
    @Setter
    @EqualsAndHashCode
    public static class PeopleProjectID implements Serializable {
        @ManyToOne
        @JoinColumn(name = "personID")
        private People person;
        @ManyToOne
        @JoinColumn(name = "projectID")
        private Project project;
        @ManyToOne
        @JoinColumn(name = "relation")
        private SysRelation sysRelation;
        private Date activeDate;
    }

    @Singleton
    public static class PeopleProjectFilter implements DtoFilter<PeopleProject> {
        @Override
        public Class<PeopleProject> getType() {
            return PeopleProject.class;
        }

        @Override
        public Map<String, String> getParameterFields() {
            // Map.of takes these four pairs and throws IllegalArgumentException if any parameter
            // name repeats, at the moment the filter is asked for its fields.
            return Map.of(PERSON_ID.getName(), "compositeID.person.personID", PROJECT_ID.getName(),
                    "compositeID.project.projectID", RELATION.getName(), "compositeID.sysRelation.relation",
                    ACTIVE_DATE.getName(), "compositeID.activeDate");
        }
    }
}
