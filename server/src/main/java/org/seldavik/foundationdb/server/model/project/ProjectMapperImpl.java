/*
 * Converts project records in both directions between the Project DTO and the ProjectData record,
 * copying all fifteen fields one-for-one with no change of type or value. toModel reads each
 * getter into a local and passes the values to the ProjectData constructor. toDTO starts from an
 * empty Project and fills it through setters. Both directions return null for a null input rather
 * than throwing, so callers must be ready for a null result.
 */
package org.seldavik.foundationdb.server.model.project;

import jakarta.enterprise.context.ApplicationScoped;

import java.util.Date;

import org.seldavik.foundationdb.client.runtime.model.project.ProjectData;
import org.seldavik.foundationdb.server.dto.project.Project;
import org.seldavik.persistence.dao.PersistenceDao;

/**
 * Application-scoped CDI bean, so one shared instance serves every injection point. It keeps no
 * fields, so calls carry no state from one to the next.
 */
@ApplicationScoped
public class ProjectMapperImpl implements ProjectMapper {

    @Override
    public ProjectData toModel(Project dtoEntity) {
        if (dtoEntity == null) {
            return null;
        }

        // Each local is declared with a default and then assigned from the DTO below. The DTO is
        // non-null past the check above, so every default is overwritten.
        String projectID = null;
        String name = null;
        int level = 0;
        String parentProjectID = null;
        String description = null;
        String urlDownload = null;
        String urlIndex = null;
        Date dateActive = null;
        int sortOrder = 0;
        boolean active = false;
        String bugsName = null;
        String projectPhase = null;
        float diskQuotaGB = 0.0F;
        boolean component = false;
        boolean standard = false;

        projectID = dtoEntity.getProjectID();
        name = dtoEntity.getName();
        level = dtoEntity.getLevel();
        parentProjectID = dtoEntity.getParentProjectID();
        description = dtoEntity.getDescription();
        urlDownload = dtoEntity.getUrlDownload();
        urlIndex = dtoEntity.getUrlIndex();
        dateActive = dtoEntity.getDateActive();
        sortOrder = dtoEntity.getSortOrder();
        active = dtoEntity.isActive();
        bugsName = dtoEntity.getBugsName();
        projectPhase = dtoEntity.getProjectPhase();
        diskQuotaGB = dtoEntity.getDiskQuotaGB();
        component = dtoEntity.isComponent();
        standard = dtoEntity.isStandard();

        // Arguments are positional. Reordering this list or the record's components would still
        // compile but silently swap same-typed values, such as the String fields or the two ints
        // level and sortOrder.
        ProjectData projectData = new ProjectData(projectID, name, level, parentProjectID, description, urlDownload,
                urlIndex, dateActive, sortOrder, active, bugsName, projectPhase, diskQuotaGB, component, standard);

        return projectData;
    }

    @Override
    public Project toDTO(ProjectData model, PersistenceDao repo) {
        if (model == null) {
            return null;
        }

        // A new Project is built on every call. Nothing here looks up an existing row or saves the
        // result, so persisting it is up to the caller.
        Project project = new Project();

        project.setProjectID(model.projectID());
        project.setParentProjectID(model.parentProjectID());
        project.setName(model.name());
        project.setDescription(model.description());
        project.setUrlDownload(model.urlDownload());
        project.setUrlIndex(model.urlIndex());
        project.setDateActive(model.dateActive());
        project.setSortOrder(model.sortOrder());
        project.setLevel(model.level());
        project.setBugsName(model.bugsName());
        project.setProjectPhase(model.projectPhase());
        project.setDiskQuotaGB(model.diskQuotaGB());
        project.setActive(model.active());
        project.setComponent(model.component());
        project.setStandard(model.standard());

        return project;
    }
}
