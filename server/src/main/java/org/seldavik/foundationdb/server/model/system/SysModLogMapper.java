/*
 * Declares the MapStruct mapping from the SysModLog DTO to SysModLogData. It pairs the DTO's pK1
 * and pK2 properties with the record's pk1 and pk2, which differ only in letter case and so are
 * not matched by name.
 */
package org.seldavik.foundationdb.server.model.system;

import org.seldavik.foundationdb.client.runtime.model.system.SysModLogData;
import org.seldavik.foundationdb.server.dto.system.SysModLog;
import org.seldavik.foundationdb.server.model.BaseEntityMapper;
import org.seldavik.persistence.config.QuarkusMappingConfig;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

@Mapper(config = QuarkusMappingConfig.class)
public interface SysModLogMapper extends BaseEntityMapper<SysModLog, SysModLogData> {

    @Override
    @Mappings({ @Mapping(source = "pK1", target = "pk1"), @Mapping(source = "pK2", target = "pk2") })
    SysModLogData toModel(SysModLog dtoEntity);

}
