/*
 * Copies relation, description, active flag, type and sort order between SysRelation and
 * SysRelationData in both directions, with null in giving null out.
 */
package org.seldavik.foundationdb.server.model.system;

import jakarta.enterprise.context.ApplicationScoped;

import org.seldavik.foundationdb.client.runtime.model.system.SysRelationData;
import org.seldavik.foundationdb.server.dto.system.SysRelation;
import org.seldavik.persistence.dao.PersistenceDao;

@ApplicationScoped
public class SysRelationMapperImpl implements SysRelationMapper {

    @Override
    public SysRelationData toModel(SysRelation dtoEntity) {
        if (dtoEntity == null) {
            return null;
        }

        String relation = null;
        String description = null;
        boolean active = false;
        String type = null;
        // sortOrder is held as a String, not a number, and is copied without any parsing.
        String sortOrder = null;

        relation = dtoEntity.getRelation();
        description = dtoEntity.getDescription();
        active = dtoEntity.isActive();
        type = dtoEntity.getType();
        sortOrder = dtoEntity.getSortOrder();

        // Four of the five arguments are Strings. The order relation, description, active, type,
        // sortOrder must match the record's components exactly, or values swap without a compile
        // error.
        SysRelationData sysRelationData = new SysRelationData(relation, description, active, type, sortOrder);

        return sysRelationData;
    }

    @Override
    public SysRelation toDTO(SysRelationData model, PersistenceDao repo) {
        if (model == null) {
            return null;
        }

        SysRelation sysRelation = new SysRelation();

        // Each setter copies one record component with no conversion, so nulls in the String
        // fields pass straight through to the DTO.
        sysRelation.setRelation(model.relation());
        sysRelation.setDescription(model.description());
        sysRelation.setActive(model.active());
        sysRelation.setType(model.type());
        sysRelation.setSortOrder(model.sortOrder());

        return sysRelation;
    }

}
