/*
 * Copies the license ID, description and active flag between SysLicense and SysLicenseData in both
 * directions. A null input in either direction yields null.
 */
package org.seldavik.foundationdb.server.model.system;

import jakarta.enterprise.context.ApplicationScoped;

import org.seldavik.foundationdb.client.runtime.model.system.SysLicenseData;
import org.seldavik.foundationdb.server.dto.system.SysLicense;
import org.seldavik.persistence.dao.PersistenceDao;

@ApplicationScoped
public class SysLicenseMapperImpl implements SysLicenseMapper {

    @Override
    public SysLicenseData toModel(SysLicense dtoEntity) {
        if (dtoEntity == null) {
            return null;
        }

        // licenseID and description are both Strings passed by position, so their order in the
        // constructor call must match SysLicenseData's components.
        String licenseID = null;
        String description = null;
        boolean active = false;

        licenseID = dtoEntity.getLicenseID();
        description = dtoEntity.getDescription();
        active = dtoEntity.isActive();

        SysLicenseData sysLicenseData = new SysLicenseData(licenseID, description, active);

        return sysLicenseData;
    }

    @Override
    public SysLicense toDTO(SysLicenseData model, PersistenceDao repo) {
        if (model == null) {
            return null;
        }

        // A new SysLicense is built on every call. The mapper only fills fields and does not look
        // up an existing license by its ID.
        SysLicense sysLicense = new SysLicense();

        sysLicense.setLicenseID(model.licenseID());
        sysLicense.setDescription(model.description());
        sysLicense.setActive(model.active());

        return sysLicense;
    }

}
