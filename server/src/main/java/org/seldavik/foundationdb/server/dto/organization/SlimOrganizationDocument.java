/*
 * Maps the OrganizationDocument table a second time, leaving out the scanned file. It reuses
 * OrganizationDocument's key class, so both entities name a row by the same document ID, version
 * and organization ID. Its filter offers the same three parameters with the same paths as
 * OrganizationDocumentFilter.
 */
package org.seldavik.foundationdb.server.dto.organization;

import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.DOCUMENT_ID;
import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.DOCUMENT_VERSION;
import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.ORGANIZATION_ID;

import jakarta.inject.Singleton;
import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import java.time.ZonedDateTime;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.Immutable;
import org.seldavik.foundationdb.server.dto.organization.OrganizationDocument.OrganizationDocumentID;
import org.seldavik.persistence.model.DtoFilter;

/**
 * An organization document read without its scan: the same rows as {@link OrganizationDocument},
 * for listings. Read only.
 */
@Entity
@Immutable
@Table(name = "OrganizationDocument")
@Getter
@Setter
public class SlimOrganizationDocument {
    /**
     * Hibernate treats this entity as immutable, so changes made through the Lombok setters are
     * not written back. Writes go through OrganizationDocument.
     */
    @EmbeddedId
    private OrganizationDocumentID compositeID;
    private ZonedDateTime effectiveDate;
    private Float dues;
    private String currency;
    private String relation;
    private Integer invoiceMonth;
    private ZonedDateTime receivedDate;
    private ZonedDateTime expirationDate;
    /**
     * The type, size and file name are mapped here so a listing can show them without reading the
     * LONGBLOB column.
     */
    private String scannedDocumentMime;
    private Integer scannedDocumentBytes;
    private String scannedDocumentFileName;
    private String comments;

    @Singleton
    public static class SlimOrganizationDocumentFilter implements DtoFilter<SlimOrganizationDocument> {
        @Override
        public Class<SlimOrganizationDocument> getType() {
            return SlimOrganizationDocument.class;
        }

        @Override
        public Map<String, String> getParameterFields() {
            return Map.of(ORGANIZATION_ID.getName(), "compositeID.organizationID", DOCUMENT_ID.getName(),
                    "compositeID.documentID", DOCUMENT_VERSION.getName(), "compositeID.version");
        }
    }
}
