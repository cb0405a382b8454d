/*
 * Declares the MapStruct mapping between the SysLicense DTO and SysLicenseData with no
 * field-specific rules, so properties are matched by name.
 */
package org.seldavik.foundationdb.server.model.system;

import org.seldavik.foundationdb.client.runtime.model.system.SysLicenseData;
import org.seldavik.foundationdb.server.dto.system.SysLicense;
import org.seldavik.foundationdb.server.model.BaseEntityMapper;
import org.seldavik.persistence.config.QuarkusMappingConfig;
import org.mapstruct.Mapper;

@Mapper(config = QuarkusMappingConfig.class)
public interface SysLicenseMapper extends BaseEntityMapper<SysLicense, SysLicenseData> {

}
