/*
 * Stand-in for the outside org.seldavik.persistence library, which cannot be had here: only the
 * members this project calls.
 */
package org.seldavik.persistence.model;

import java.util.Map;

/**
 * What narrows the queries of one entity type: which request parameter matches which field. Each
 * implementation is a CDI bean, found through the {@link org.seldavik.persistence.service.FilterService}.
 *
 * @param <T> the entity type
 */
public interface DtoFilter<T> {

    /**
     * @return the entity type that this filter narrows
     */
    Class<T> getType();

    /**
     * @return the request parameter names, each with the path of the entity field it matches (such
     *         as {@code compositeID.person.personID})
     */
    Map<String, String> getParameterFields();
}
