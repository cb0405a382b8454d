/*
 * Maps the PeopleDocument table, scanned file included, keyed by document ID, version, person ID
 * and effective date. Its filter selects by any of those four parts. Unlike the organization
 * documents, the person is held only as an ID string, with no entity reference.
 */
package org.seldavik.foundationdb.server.dto.people;

import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.DOCUMENT_ID;
import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.DOCUMENT_VERSION;
import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.EFFECTIVE_DATE;
import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.PERSON_ID;

import jakarta.inject.Singleton;
import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;
import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.Lob;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.time.ZonedDateTime;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.seldavik.persistence.model.DtoFilter;

/**
 * A signed copy of a system document held for a person, with the scanned file. Listings read
 * {@link SlimPeopleDocument}, the same row without the file.
 */
@Entity
@Table(name = "PeopleDocument")
@Getter
@Setter
public class PeopleDocument {
    /**
     * The effective date is in the key, so one person can hold the same document version several
     * times, once for each date.
     */
    @EmbeddedId
    private PeopleDocumentID compositeID;
    private ZonedDateTime receivedDate;
    private ZonedDateTime expirationDate;
    /**
     * Reading this entity reads the whole file into the array.
     */
    @Lob
    @Column(columnDefinition = "LONGBLOB")
    private byte[] scannedDocumentBLOB;
    private String scannedDocumentMime;
    /**
     * Stored separately from the array and not computed from its length here.
     */
    private Integer scannedDocumentBytes;
    private String scannedDocumentFileName;
    private String comments;

    /**
     * The system document (ID and version), the person and the date from which the document holds.
     */
    @Embeddable
    @Getter
    @Setter
    @EqualsAndHashCode
    public static class PeopleDocumentID implements Serializable {
        /**
         * Lombok equality compares all four values. The effectiveDate field compares as a
         * ZonedDateTime, so the same instant stored in two zones gives two different keys.
         */
        private String documentID;
        private double version;
        private String personID;
        private ZonedDateTime effectiveDate;
    }

    @Singleton
    public static class PeopleDocumentFilter implements DtoFilter<PeopleDocument> {
        @Override
        public Class<PeopleDocument> getType() {
            return PeopleDocument.class;
        }

        @Override
        public Map<String, String> getParameterFields() {
            return Map.of(PERSON_ID.getName(), "compositeID.personID", DOCUMENT_ID.getName(), "compositeID.documentID",
                    DOCUMENT_VERSION.getName(), "compositeID.version", EFFECTIVE_DATE.getName(),
                    "compositeID.effectiveDate");
        }
    }
}
