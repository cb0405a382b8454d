/*
 * Declares the MapStruct mapping between the EnhancedOrganizationContact entity and its
 * EnhancedOrganizationContactData record. It flattens the entity's composite id into top-level
 * organizationId and person fields. Nested People and SysRelation values are converted by mapper
 * beans fetched from the Quarkus container at call time.
 */
package org.seldavik.foundationdb.server.model.views;

import io.quarkus.arc.Arc;

import org.seldavik.foundationdb.client.runtime.model.people.PeopleData;
import org.seldavik.foundationdb.client.runtime.model.system.SysRelationData;
import org.seldavik.foundationdb.client.runtime.model.views.EnhancedOrganizationContactData;
import org.seldavik.foundationdb.server.dto.people.People;
import org.seldavik.foundationdb.server.dto.system.SysRelation;
import org.seldavik.foundationdb.server.dto.views.EnhancedOrganizationContact;
import org.seldavik.foundationdb.server.model.BaseEntityMapper;
import org.seldavik.foundationdb.server.model.people.PeopleMapper;
import org.seldavik.foundationdb.server.model.system.SysRelationMapper;
import org.seldavik.persistence.config.QuarkusMappingConfig;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

@Mapper(config = QuarkusMappingConfig.class)
public interface EnhancedOrganizationContactMapper
        extends BaseEntityMapper<EnhancedOrganizationContact, EnhancedOrganizationContactData> {

    /**
     * Both sources sit inside compositeId, so the generated code must walk that path and cope with
     * a missing compositeId.
     */
    @Override
    @Mappings({ @Mapping(source = "compositeId.organizationId", target = "organizationId"),
            @Mapping(source = "compositeId.person", target = "person") })
    public EnhancedOrganizationContactData toModel(EnhancedOrganizationContact dtoEntity);

    /**
     * The mapper is looked up on every call because an interface cannot hold an injected field. If
     * the container yields no mapper, null is returned instead of a converted value.
     */
    default SysRelationData toModel(SysRelation data) {
        SysRelationMapper mapper = Arc.container().instance(SysRelationMapper.class).get();
        return mapper != null ? mapper.toModel(data) : null;
    }

    default PeopleData toModel(People data) {
        PeopleMapper mapper = Arc.container().instance(PeopleMapper.class).get();
        return mapper != null ? mapper.toModel(data) : null;
    }
}
