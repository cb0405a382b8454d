/*
 * Copies the dues ID and amount between SysDues and SysDuesData in both directions, returning null
 * for a null input.
 */
package org.seldavik.foundationdb.server.model.system;

import jakarta.enterprise.context.ApplicationScoped;

import org.seldavik.foundationdb.client.runtime.model.system.SysDuesData;
import org.seldavik.foundationdb.server.dto.system.SysDues;
import org.seldavik.persistence.dao.PersistenceDao;

@ApplicationScoped
public class SysDuesMapperImpl implements SysDuesMapper {

    @Override
    public SysDuesData toModel(SysDues dtoEntity) {
        if (dtoEntity == null) {
            return null;
        }

        // duesID is a boxed Integer, so a DTO whose ID is null maps to a record with a null ID;
        // duesAmount is a primitive int.
        Integer duesID = null;
        int duesAmount = 0;

        duesID = dtoEntity.getDuesID();
        duesAmount = dtoEntity.getDuesAmount();

        SysDuesData sysDuesData = new SysDuesData(duesID, duesAmount);

        return sysDuesData;
    }

    @Override
    public SysDues toDTO(SysDuesData model, PersistenceDao repo) {
        if (model == null) {
            return null;
        }

        // A new DTO is built on every call; nothing is looked up or stored here.
        SysDues sysDues = new SysDues();

        sysDues.setDuesID(model.duesID());
        sysDues.setDuesAmount(model.duesAmount());

        return sysDues;
    }

}
