/*
 * Stand-in for the outside org.seldavik.persistence library, which cannot be had here: only the
 * members this project calls.
 */
package org.seldavik.persistence.service;

import io.quarkus.arc.All;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.util.List;

import org.seldavik.persistence.model.DtoFilter;

/**
 * Finds the filter of an entity type among the filter beans.
 */
@ApplicationScoped
public class FilterService {

    @Inject
    @All
    List<DtoFilter<?>> filters;

    /**
     * @return the filter of the type
     * @throws IllegalStateException when no filter bean is given for the type
     */
    @SuppressWarnings("unchecked")
    public <T> DtoFilter<T> get(Class<T> type) {
        return (DtoFilter<T>) filters.stream().filter(f -> f.getType().equals(type)).findFirst()
                .orElseThrow(() -> new IllegalStateException("No filter for " + type.getName()));
    }
}
