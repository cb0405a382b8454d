/*
 * Stand-in for the outside org.seldavik.http library, which cannot be had here: only the members
 * this project calls.
 */
package org.seldavik.http.namespace;

/**
 * URL parameter names shared by every API.
 */
public enum DefaultUrlParameterNames implements UrlParameterName {
    ID("id");

    private final String name;

    DefaultUrlParameterNames(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
