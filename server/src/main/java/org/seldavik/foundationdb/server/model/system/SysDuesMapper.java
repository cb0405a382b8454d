/*
 * Declares the MapStruct mapping between the SysDues DTO and SysDuesData with no field-specific
 * rules, so properties are matched by name.
 */
package org.seldavik.foundationdb.server.model.system;

import org.seldavik.foundationdb.client.runtime.model.system.SysDuesData;
import org.seldavik.foundationdb.server.dto.system.SysDues;
import org.seldavik.foundationdb.server.model.BaseEntityMapper;
import org.seldavik.persistence.config.QuarkusMappingConfig;
import org.mapstruct.Mapper;

@Mapper(config = QuarkusMappingConfig.class)
public interface SysDuesMapper extends BaseEntityMapper<SysDues, SysDuesData> {

}
