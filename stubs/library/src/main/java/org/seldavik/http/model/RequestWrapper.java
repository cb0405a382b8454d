/*
 * Stand-in for the outside org.seldavik.http library, which cannot be had here: only the members
 * this project calls.
 */
package org.seldavik.http.model;

import io.vertx.core.http.HttpServerRequest;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.core.MultivaluedHashMap;
import jakarta.ws.rs.core.MultivaluedMap;

/**
 * The current request as the queries see it: its query parameters and its page.
 */
@RequestScoped
public class RequestWrapper {
    public static final String PAGE = "page";
    public static final String PAGE_SIZE = "pagesize";

    @Inject
    HttpServerRequest request;

    /**
     * @return the query parameters of the current request
     */
    public MultivaluedMap<String, String> getParameters() {
        MultivaluedMap<String, String> out = new MultivaluedHashMap<>();
        request.params().forEach(e -> out.add(e.getKey(), e.getValue()));
        return out;
    }

    /**
     * @return the positive integer value of the query parameter, or null when absent or not one
     */
    public Integer getIntParameter(String name) {
        try {
            int value = Integer.parseInt(request.getParam(name));
            return value > 0 ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return request.method() + " " + request.uri();
    }
}
