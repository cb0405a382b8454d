/*
 * Converts between the ProjectLicenseData record, which holds a project ID and a license ID, and
 * the ProjectLicense DTO, whose ProjectLicenseId key nests a Project object and a SysLicense
 * object. toDTO builds that key from two objects that each hold only their own ID. toModel reads
 * the two IDs back out through null-checking helpers. A null input yields null at each step, and
 * the class keeps no state between calls.
 */
package org.seldavik.foundationdb.server.model.project;

import jakarta.enterprise.context.ApplicationScoped;

import org.seldavik.foundationdb.client.runtime.model.project.ProjectLicenseData;
import org.seldavik.foundationdb.server.dto.project.Project;
import org.seldavik.foundationdb.server.dto.project.ProjectLicense;
import org.seldavik.foundationdb.server.dto.project.ProjectLicense.ProjectLicenseId;
import org.seldavik.foundationdb.server.dto.system.SysLicense;
import org.seldavik.persistence.dao.PersistenceDao;

@ApplicationScoped
public class ProjectLicenseMapperImpl implements ProjectLicenseMapper {

    @Override
    public ProjectLicense toDTO(ProjectLicenseData model, PersistenceDao repo) {
        if ( model == null ) {
            return null;
        }

        ProjectLicense projectLicense = new ProjectLicense();

        // The composite key is the only property of the DTO that gets populated.
        projectLicense.setCompositeID( projectLicenseDataToProjectLicenseId( model, repo ) );

        return projectLicense;
    }

    @Override
    public ProjectLicenseData toModel(ProjectLicense projectLicense) {
        if ( projectLicense == null ) {
            return null;
        }

        String licenseID = null;
        String projectID = null;

        // Each ID becomes null if any link on its path is missing, so a partly filled DTO still
        // maps without throwing.
        licenseID = orgCompositeIDLicenseLicenseID( projectLicense );
        projectID = orgCompositeIDProjectProjectID( projectLicense );

        // The record takes the project ID first and the license ID second, which is the reverse of
        // the order in which they are read above.
        ProjectLicenseData projectLicenseData = new ProjectLicenseData( projectID, licenseID );

        return projectLicenseData;
    }

    protected SysLicense projectLicenseDataToSysLicense(ProjectLicenseData projectLicenseData, PersistenceDao repo) {
        if ( projectLicenseData == null ) {
            return null;
        }

        SysLicense sysLicense = new SysLicense();

        // Only the license ID is set, so the SysLicense serves as a reference by key and its other
        // properties stay at their defaults.
        sysLicense.setLicenseID( projectLicenseData.licenseID() );

        return sysLicense;
    }

    protected Project projectLicenseDataToProject(ProjectLicenseData projectLicenseData, PersistenceDao repo) {
        if ( projectLicenseData == null ) {
            return null;
        }

        Project project = new Project();

        // As with the license, only the ID is copied, so the Project stands for the project by key
        // alone.
        project.setProjectID( projectLicenseData.projectID() );

        return project;
    }

    protected ProjectLicenseId projectLicenseDataToProjectLicenseId(ProjectLicenseData projectLicenseData, PersistenceDao repo) {
        if ( projectLicenseData == null ) {
            return null;
        }

        ProjectLicenseId projectLicenseId = new ProjectLicenseId();

        // Both objects are built from the same record, one from each of its two fields.
        projectLicenseId.setLicense( projectLicenseDataToSysLicense( projectLicenseData, repo ) );
        projectLicenseId.setProject( projectLicenseDataToProject( projectLicenseData, repo ) );

        return projectLicenseId;
    }

    /**
     * Checks the DTO, its key, the license and the license ID in that order, and returns null at
     * the first missing link.
     */
    private String orgCompositeIDLicenseLicenseID(ProjectLicense projectLicense) {
        if ( projectLicense == null ) {
            return null;
        }
        ProjectLicenseId compositeID = projectLicense.getCompositeID();
        if ( compositeID == null ) {
            return null;
        }
        SysLicense license = compositeID.getLicense();
        if ( license == null ) {
            return null;
        }
        String licenseID = license.getLicenseID();
        if ( licenseID == null ) {
            return null;
        }
        return licenseID;
    }

    /**
     * Follows the same null chain through the project and returns null at the first missing link.
     */
    private String orgCompositeIDProjectProjectID(ProjectLicense projectLicense) {
        if ( projectLicense == null ) {
            return null;
        }
        ProjectLicenseId compositeID = projectLicense.getCompositeID();
        if ( compositeID == null ) {
            return null;
        }
        Project project = compositeID.getProject();
        if ( project == null ) {
            return null;
        }
        String projectID = project.getProjectID();
        if ( projectID == null ) {
            return null;
        }
        return projectID;
    }
}
