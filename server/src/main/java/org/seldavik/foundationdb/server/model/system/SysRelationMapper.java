/*
 * Declares the MapStruct mapping between the SysRelation DTO and SysRelationData with no
 * field-specific rules, so properties are matched by name in both directions.
 */
package org.seldavik.foundationdb.server.model.system;

import org.seldavik.foundationdb.client.runtime.model.system.SysRelationData;
import org.seldavik.foundationdb.server.dto.system.SysRelation;
import org.seldavik.foundationdb.server.model.BaseEntityMapper;
import org.seldavik.persistence.config.QuarkusMappingConfig;
import org.mapstruct.Mapper;

@Mapper(config = QuarkusMappingConfig.class)
public interface SysRelationMapper extends BaseEntityMapper<SysRelation, SysRelationData> {

}
