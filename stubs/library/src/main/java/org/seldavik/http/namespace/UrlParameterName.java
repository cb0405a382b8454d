/*
 * Stand-in for the outside org.seldavik.http library, which cannot be had here: only the members
 * this project calls.
 */
package org.seldavik.http.namespace;

/**
 * A named URL parameter, read from the path or the query string of a request.
 */
public interface UrlParameterName {

    /**
     * @return the parameter's name as it stands in the URL
     */
    String getName();
}
