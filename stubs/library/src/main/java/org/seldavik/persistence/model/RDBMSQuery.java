/*
 * Stand-in for the outside org.seldavik.persistence library, which cannot be had here: only the
 * members this project calls.
 */
package org.seldavik.persistence.model;

import jakarta.ws.rs.core.MultivaluedHashMap;
import jakarta.ws.rs.core.MultivaluedMap;

import java.util.List;
import java.util.Map;

import org.seldavik.http.model.RequestWrapper;

/**
 * A query on one entity type: the filter's fields matched against the explicit parameters together
 * with the request's own query parameters. An explicit parameter wins over a query parameter of the
 * same name; parameters the filter does not know are not used.
 *
 * @param <T> the entity type
 */
public class RDBMSQuery<T> {
    private final RequestWrapper wrapper;
    private final DtoFilter<T> filter;
    private final MultivaluedMap<String, String> params;

    public RDBMSQuery(RequestWrapper wrapper, DtoFilter<T> filter) {
        this(wrapper, filter, new MultivaluedHashMap<>());
    }

    public RDBMSQuery(RequestWrapper wrapper, DtoFilter<T> filter, MultivaluedMap<String, String> params) {
        this.wrapper = wrapper;
        this.filter = filter;
        this.params = params;
    }

    public Class<T> getDocType() {
        return filter.getType();
    }

    public RequestWrapper getWrapper() {
        return wrapper;
    }

    /**
     * @return each entity field path that the query narrows, with the values it may take
     */
    public MultivaluedMap<String, String> getFieldValues() {
        MultivaluedMap<String, String> requestParams = wrapper.getParameters();
        MultivaluedMap<String, String> out = new MultivaluedHashMap<>();
        for (Map.Entry<String, String> field : filter.getParameterFields().entrySet()) {
            List<String> values = params.containsKey(field.getKey()) ? params.get(field.getKey())
                    : requestParams.get(field.getKey());
            if (values != null && !values.isEmpty()) {
                out.put(field.getValue(), values);
            }
        }
        return out;
    }
}
