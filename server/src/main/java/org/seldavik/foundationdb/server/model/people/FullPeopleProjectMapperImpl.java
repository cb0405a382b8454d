/*
 * Converts project memberships between the entity and the full membership record, handing project,
 * person and relation to three injected mappers. toDTO assembles a new composite key from the
 * record's nested records and active date, then copies the inactive date and the editBugs flag
 * onto the entity. toModel takes the key apart through four helpers that tolerate missing links.
 * The record's relation component is filled from the key's sysRelation, the one place where the
 * names differ.
 */
package org.seldavik.foundationdb.server.model.people;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.util.Date;

import org.seldavik.foundationdb.client.runtime.model.full.FullPeopleProjectData;
import org.seldavik.foundationdb.client.runtime.model.people.PeopleData;
import org.seldavik.foundationdb.client.runtime.model.project.ProjectData;
import org.seldavik.foundationdb.client.runtime.model.system.SysRelationData;
import org.seldavik.foundationdb.server.dto.people.People;
import org.seldavik.foundationdb.server.dto.people.PeopleProject;
import org.seldavik.foundationdb.server.dto.people.PeopleProject.PeopleProjectID;
import org.seldavik.foundationdb.server.dto.project.Project;
import org.seldavik.foundationdb.server.dto.system.SysRelation;
import org.seldavik.foundationdb.server.model.project.ProjectMapper;
import org.seldavik.foundationdb.server.model.system.SysRelationMapper;
import org.seldavik.persistence.dao.PersistenceDao;

/**
 * Maps project memberships to and from the full model. Project, person, relation and active date
 * live inside the entity's composite key, so both directions go through that key.
 */
@ApplicationScoped
public class FullPeopleProjectMapperImpl implements FullPeopleProjectMapper {

    /**
     * Filled by injection; toModel calls all three mappers for any non-null entity, so an instance
     * created with new would fail with NullPointerException.
     */
    @Inject
    private PeopleMapper peopleMapper;
    @Inject
    private ProjectMapper projectMapper;
    @Inject
    private SysRelationMapper sysRelationMapper;

    @Override
    public PeopleProject toDTO(FullPeopleProjectData model, PersistenceDao repo) {
        // Null in gives null out, matching toModel.
        if (model == null) {
            return null;
        }

        PeopleProject peopleProject = new PeopleProject();

        // Only inactiveDate and editBugs live outside the key; every other record value ends up
        // inside it.
        peopleProject.setCompositeID(fullPeopleProjectDataToPeopleProjectID(model, repo));
        peopleProject.setInactiveDate(model.inactiveDate());
        peopleProject.setEditBugs(model.editBugs());

        return peopleProject;
    }

    @Override
    public FullPeopleProjectData toModel(PeopleProject peopleProject) {
        if (peopleProject == null) {
            return null;
        }

        ProjectData project = null;
        PeopleData person = null;
        SysRelationData relation = null;
        Date activeDate = null;
        Date inactiveDate = null;
        // Primitive, so the flag starts as false and is overwritten from isEditBugs below for
        // every non-null entity.
        boolean editBugs = false;

        // Each key part is read through a helper that returns null at the first missing link, so
        // the nested mappers receive null instead of this method throwing.
        project = projectMapper.toModel(orgCompositeIDProject(peopleProject));
        person = peopleMapper.toModel(orgCompositeIDPerson(peopleProject));
        relation = sysRelationMapper.toModel(orgCompositeIDSysRelation(peopleProject));
        // The active date is a plain value, so it is read without a nested mapper; a missing key
        // gives null.
        activeDate = orgCompositeIDActiveDate(peopleProject);
        inactiveDate = peopleProject.getInactiveDate();
        editBugs = peopleProject.isEditBugs();

        // activeDate and inactiveDate are both Date and sit side by side, so swapping them would
        // still compile.
        FullPeopleProjectData fullPeopleProjectData = new FullPeopleProjectData(project, person, relation, activeDate,
                inactiveDate, editBugs);

        return fullPeopleProjectData;
    }

    /**
     * Builds the composite key from the model. Project, person and relation are converted to
     * entities, and the active date is set as given.
     */
    protected PeopleProjectID fullPeopleProjectDataToPeopleProjectID(FullPeopleProjectData fullPeopleProjectData,
            PersistenceDao repo) {
        // toDTO has already returned on null, so this guard matters only to other callers such as
        // subclasses.
        if (fullPeopleProjectData == null) {
            return null;
        }

        PeopleProjectID peopleProjectID = new PeopleProjectID();

        peopleProjectID.setProject(projectMapper.toDTO(fullPeopleProjectData.project(), repo));
        peopleProjectID.setPerson(peopleMapper.toDTO(fullPeopleProjectData.person(), repo));
        // The record's relation component feeds the key's sysRelation, which reverses the renaming
        // done in toModel.
        peopleProjectID.setSysRelation(sysRelationMapper.toDTO(fullPeopleProjectData.relation(), repo));
        peopleProjectID.setActiveDate(fullPeopleProjectData.activeDate());

        return peopleProjectID;
    }

    /**
     * Walks entity, then key, then project, and returns null at the first missing link.
     */
    private Project orgCompositeIDProject(PeopleProject peopleProject) {
        if (peopleProject == null) {
            return null;
        }
        PeopleProjectID compositeID = peopleProject.getCompositeID();
        if (compositeID == null) {
            return null;
        }
        Project project = compositeID.getProject();
        if (project == null) {
            return null;
        }
        return project;
    }

    /**
     * Same walk, ending at the person.
     */
    private People orgCompositeIDPerson(PeopleProject peopleProject) {
        if (peopleProject == null) {
            return null;
        }
        PeopleProjectID compositeID = peopleProject.getCompositeID();
        if (compositeID == null) {
            return null;
        }
        People person = compositeID.getPerson();
        if (person == null) {
            return null;
        }
        return person;
    }

    private SysRelation orgCompositeIDSysRelation(PeopleProject peopleProject) {
        if (peopleProject == null) {
            return null;
        }
        PeopleProjectID compositeID = peopleProject.getCompositeID();
        if (compositeID == null) {
            return null;
        }
        SysRelation sysRelation = compositeID.getSysRelation();
        if (sysRelation == null) {
            return null;
        }
        return sysRelation;
    }

    /**
     * Unlike the other helpers, this one ends at a plain Date rather than an entity; like them, it
     * returns null at the first missing link.
     */
    private Date orgCompositeIDActiveDate(PeopleProject peopleProject) {
        if (peopleProject == null) {
            return null;
        }
        PeopleProjectID compositeID = peopleProject.getCompositeID();
        if (compositeID == null) {
            return null;
        }
        Date activeDate = compositeID.getActiveDate();
        if (activeDate == null) {
            return null;
        }
        return activeDate;
    }
}
