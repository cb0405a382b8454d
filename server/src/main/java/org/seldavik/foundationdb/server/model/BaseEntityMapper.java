package org.seldavik.foundationdb.server.model;

import org.mapstruct.Context;
import org.seldavik.persistence.dao.PersistenceDao;

/**
 * Maps an entity to its API record and back.
 *
 * @param <E> the entity
 * @param <M> the API record
 */
public interface BaseEntityMapper<E, M> {

    M toModel(E dto);

    E toDTO(M model, @Context PersistenceDao repo);
}
