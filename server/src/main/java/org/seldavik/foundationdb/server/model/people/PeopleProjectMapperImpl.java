/*
 * Implements PeopleProjectMapper for the link between a person and a project. The entity key
 * PeopleProjectID bundles a Project, a People, a SysRelation and an active date. toDTO builds that
 * key through peopleProjectDataToPeopleProjectID, which calls one builder per referenced type;
 * each builder sets only that object's identifier. toModel reverses this with four private helpers
 * that each walk compositeID to one value and return null at the first missing link.
 */
package org.seldavik.foundationdb.server.model.people;

import jakarta.enterprise.context.ApplicationScoped;

import java.util.Date;

import org.seldavik.foundationdb.client.runtime.model.people.PeopleProjectData;
import org.seldavik.foundationdb.server.dto.people.People;
import org.seldavik.foundationdb.server.dto.people.PeopleProject;
import org.seldavik.foundationdb.server.dto.project.Project;
import org.seldavik.foundationdb.server.dto.system.SysRelation;
import org.seldavik.persistence.dao.PersistenceDao;

@ApplicationScoped
public class PeopleProjectMapperImpl implements PeopleProjectMapper {

    /**
     * A null model returns null. For example, data ("prj", "p1", "lead", d1, d2, true) yields a
     * compositeID with project.projectID "prj", person.personID "p1", sysRelation.relation "lead"
     * and activeDate d1, plus inactiveDate d2 and editBugs true.
     */
    @Override
    public PeopleProject toDTO(PeopleProjectData model, PersistenceDao repo) {
        if (model == null) {
            return null;
        }

        PeopleProject peopleProject = new PeopleProject();

        peopleProject.setCompositeID(peopleProjectDataToPeopleProjectID(model, repo));
        peopleProject.setInactiveDate(model.inactiveDate());
        peopleProject.setEditBugs(model.editBugs());

        return peopleProject;
    }

    @Override
    public PeopleProjectData toModel(PeopleProject peopleProject) {
        if (peopleProject == null) {
            return null;
        }

        String projectID = null;
        String personID = null;
        String relation = null;
        java.util.Date activeDate = null;
        java.util.Date inactiveDate = null;
        boolean editBugs = false;

        // Each lookup tolerates a missing key or key part. An entity with no compositeID maps to a
        // record whose four key fields are null, while inactiveDate and editBugs are still copied.
        projectID = orgCompositeIDProjectProjectID(peopleProject);
        personID = orgCompositeIDPersonPersonID(peopleProject);
        relation = orgCompositeIDSysRelationRelation(peopleProject);
        activeDate = orgCompositeIDActiveDate(peopleProject);
        inactiveDate = peopleProject.getInactiveDate();
        editBugs = peopleProject.isEditBugs();

        // Arguments are positional in the record's order: projectID, personID, relation,
        // activeDate, inactiveDate, editBugs. The three leading Strings can be swapped without a
        // compile error, so keep this list in step with the record.
        PeopleProjectData peopleProjectData = new PeopleProjectData(projectID, personID, relation, activeDate,
                inactiveDate, editBugs);

        return peopleProjectData;
    }

    /**
     * Builds a Project with only the project ID set, used as a reference inside the key; all other
     * Project fields stay at their defaults.
     */
    protected Project peopleProjectDataToProject(PeopleProjectData peopleProjectData, PersistenceDao repo) {
        if (peopleProjectData == null) {
            return null;
        }

        Project project = new Project();

        project.setProjectID(peopleProjectData.projectID());

        return project;
    }

    protected People peopleProjectDataToPeople(PeopleProjectData peopleProjectData, PersistenceDao repo) {
        if (peopleProjectData == null) {
            return null;
        }

        People people = new People();

        people.setPersonID(peopleProjectData.personID());

        return people;
    }

    /**
     * Same pattern for the relation: a SysRelation whose only set field is the relation name from
     * the record.
     */
    protected SysRelation peopleProjectDataToSysRelation(PeopleProjectData peopleProjectData, PersistenceDao repo) {
        if (peopleProjectData == null) {
            return null;
        }

        SysRelation sysRelation = new SysRelation();

        sysRelation.setRelation(peopleProjectData.relation());

        return sysRelation;
    }

    /**
     * A null record gives a null key. A record with null IDs still gives a key whose Project,
     * People and SysRelation objects exist but hold null IDs.
     */
    protected PeopleProject.PeopleProjectID peopleProjectDataToPeopleProjectID(PeopleProjectData peopleProjectData,
            PersistenceDao repo) {
        if (peopleProjectData == null) {
            return null;
        }

        PeopleProject.PeopleProjectID peopleProjectID = new PeopleProject.PeopleProjectID();

        peopleProjectID.setProject(peopleProjectDataToProject(peopleProjectData, repo));
        peopleProjectID.setPerson(peopleProjectDataToPeople(peopleProjectData, repo));
        peopleProjectID.setSysRelation(peopleProjectDataToSysRelation(peopleProjectData, repo));
        peopleProjectID.setActiveDate(peopleProjectData.activeDate());

        return peopleProjectID;
    }

    private String orgCompositeIDProjectProjectID(PeopleProject peopleProject) {
        if (peopleProject == null) {
            return null;
        }
        PeopleProject.PeopleProjectID compositeID = peopleProject.getCompositeID();
        if (compositeID == null) {
            return null;
        }
        Project project = compositeID.getProject();
        if (project == null) {
            return null;
        }
        String projectID = project.getProjectID();
        if (projectID == null) {
            return null;
        }
        return projectID;
    }

    private String orgCompositeIDPersonPersonID(PeopleProject peopleProject) {
        if (peopleProject == null) {
            return null;
        }
        PeopleProject.PeopleProjectID compositeID = peopleProject.getCompositeID();
        if (compositeID == null) {
            return null;
        }
        People person = compositeID.getPerson();
        if (person == null) {
            return null;
        }
        String personID = person.getPersonID();
        if (personID == null) {
            return null;
        }
        return personID;
    }

    private String orgCompositeIDSysRelationRelation(PeopleProject peopleProject) {
        if (peopleProject == null) {
            return null;
        }
        PeopleProject.PeopleProjectID compositeID = peopleProject.getCompositeID();
        if (compositeID == null) {
            return null;
        }
        SysRelation sysRelation = compositeID.getSysRelation();
        if (sysRelation == null) {
            return null;
        }
        String relation = sysRelation.getRelation();
        if (relation == null) {
            return null;
        }
        return relation;
    }

    /**
     * This helper returns the key's own date instead of an ID from a referenced object, so it
     * stops one level sooner than the other three.
     */
    private java.util.Date orgCompositeIDActiveDate(PeopleProject peopleProject) {
        if (peopleProject == null) {
            return null;
        }
        PeopleProject.PeopleProjectID compositeID = peopleProject.getCompositeID();
        if (compositeID == null) {
            return null;
        }
        java.util.Date activeDate = compositeID.getActiveDate();
        if (activeDate == null) {
            return null;
        }
        return activeDate;
    }
}
