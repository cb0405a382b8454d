package org.seldavik.foundationdb.server.namespaces;

import org.seldavik.http.namespace.UrlParameterName;

/**
 * The URL parameters of the FoundationDB API. Each name is also the query parameter that narrows a
 * listing, such as {@code GET /people/emails?person_id=...}.
 */
public enum FoundationDBParameterNames implements UrlParameterName {
    PERSON_ID("person_id"),
    EMAIL_ID("email_id"),
    ADDRESS_ID("address_id"),
    DOCUMENT_ID("documentID"),
    DOCUMENT_VERSION("version"),
    EFFECTIVE_DATE("effective_date"),
    PROJECT_ID("project_id"),
    RELATION("relation"),
    ACTIVE_DATE("active_date"),
    ORGANIZATION_ID("organization_id");

    private final String name;

    FoundationDBParameterNames(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
