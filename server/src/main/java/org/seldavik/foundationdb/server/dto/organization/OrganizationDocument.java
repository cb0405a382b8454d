/*
 * Maps the OrganizationDocument table, scanned file included, keyed by document ID, version and
 * organization ID. Its filter selects by any of those three key parts. The organization reference
 * shares its column with the key, so callers write the key and read the reference.
 */
package org.seldavik.foundationdb.server.dto.organization;

import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.DOCUMENT_ID;
import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.DOCUMENT_VERSION;
import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.ORGANIZATION_ID;

import jakarta.inject.Singleton;
import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;
import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.Lob;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.time.ZonedDateTime;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.seldavik.persistence.model.DtoFilter;

/**
 * A version of a system document held for an organization, with its scan. The organization is
 * keyed by its ID; the organization itself is read through the same column and never written
 * through it.
 */
@Entity
@Table(name = "OrganizationDocument")
@Getter
@Setter
public class OrganizationDocument {
    @EmbeddedId
    private OrganizationDocumentID compositeID;
    /**
     * Setting only this field does not change the stored organization, because the column is
     * read-only here. To move a row, change compositeID.organizationID.
     */
    @ManyToOne
    @JoinColumn(name = "organizationID", insertable = false, updatable = false)
    private Organization organization;
    private ZonedDateTime effectiveDate;
    private Float dues;
    private String currency;
    private String relation;
    private Integer invoiceMonth;
    private ZonedDateTime receivedDate;
    private ZonedDateTime expirationDate;
    /**
     * Loading this entity loads the whole file into the array. SlimOrganizationDocument maps the
     * same row without it.
     */
    @Lob
    @Column(columnDefinition = "LONGBLOB")
    private byte[] scannedDocumentBLOB;
    private String scannedDocumentMime;
    /**
     * Nothing here derives this from the array's length, so the size and the bytes are set
     * separately.
     */
    private Integer scannedDocumentBytes;
    private String scannedDocumentFileName;
    private String comments;

    /**
     * SlimOrganizationDocument uses this same key class, so both entities name a row by the same
     * three values. The version and organizationID fields are primitives and read 0 until set.
     */
    @Embeddable
    @Getter
    @Setter
    @EqualsAndHashCode
    public static class OrganizationDocumentID implements Serializable {
        private String documentID;
        private double version;
        private int organizationID;
    }

    @Singleton
    public static class OrganizationDocumentFilter implements DtoFilter<OrganizationDocument> {
        @Override
        public Class<OrganizationDocument> getType() {
            return OrganizationDocument.class;
        }

        @Override
        public Map<String, String> getParameterFields() {
            return Map.of(ORGANIZATION_ID.getName(), "compositeID.organizationID", DOCUMENT_ID.getName(),
                    "compositeID.documentID", DOCUMENT_VERSION.getName(), "compositeID.version");
        }
    }
}
