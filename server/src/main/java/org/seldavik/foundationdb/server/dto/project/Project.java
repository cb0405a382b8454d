/*
 * Maps the Project table to an entity whose equality comes only from projectID. A filter pairs the
 * project ID parameter with that field.
 */
package org.seldavik.foundationdb.server.dto.project;

import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.PROJECT_ID;

import jakarta.inject.Singleton;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.util.Date;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.seldavik.persistence.model.DtoFilter;

/**
 * A project. No route of this server writes projects: their rows are inserted directly.
 */
@Entity
@Table(name = "Project")
@Getter
@Setter
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public class Project {
    /**
     * This is the only field in equals and hashCode. PeopleProject keys compare projects through
     * it.
     */
    @Id
    @EqualsAndHashCode.Include
    private String projectID;
    private String name;
    private int level;
    /**
     * A plain string, not a reference, so the parent project is not loaded along with this one.
     */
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
     * Returns projectID, the same value as the Lombok getProjectID, under a generic name.
     */
    public String getId() {
        return projectID;
    }

    @Singleton
    public static class ProjectFilter implements DtoFilter<Project> {
        @Override
        public Class<Project> getType() {
            return Project.class;
        }

        @Override
        public Map<String, String> getParameterFields() {
            return Map.of(PROJECT_ID.getName(), "projectID");
        }
    }
}
