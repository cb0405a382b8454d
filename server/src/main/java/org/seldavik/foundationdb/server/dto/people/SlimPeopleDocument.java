/*
 * Maps the PeopleDocument table again without the scanned file. It reuses PeopleDocument's key
 * class, so both entities name a row by the same four values. Its filter offers the same four
 * parameters with the same paths as PeopleDocumentFilter.
 */
package org.seldavik.foundationdb.server.dto.people;

import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.DOCUMENT_ID;
import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.DOCUMENT_VERSION;
import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.EFFECTIVE_DATE;
import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.PERSON_ID;

import jakarta.inject.Singleton;
import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import java.time.ZonedDateTime;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.Immutable;
import org.seldavik.persistence.model.DtoFilter;

/**
 * A {@link PeopleDocument} row read without its scanned file, so that listings do not load the
 * bytes. Read only: documents are written through PeopleDocument.
 */
@Entity
@Immutable
@Table(name = "PeopleDocument")
@Getter
@Setter
public class SlimPeopleDocument {
    /**
     * Hibernate treats this entity as immutable, so changes through the Lombok setters are never
     * flushed. Because the key class is shared, a key read here can be used to load the full
     * PeopleDocument.
     */
    @EmbeddedId
    private PeopleDocument.PeopleDocumentID compositeID;
    private ZonedDateTime receivedDate;
    private ZonedDateTime expirationDate;
    private String scannedDocumentMime;
    /**
     * The size and file name are mapped here so a listing can show them without reading the file
     * column.
     */
    private Integer scannedDocumentBytes;
    private String scannedDocumentFileName;
    private String comments;

    @Singleton
    public static class SlimPeopleDocumentFilter implements DtoFilter<SlimPeopleDocument> {
        @Override
        public Class<SlimPeopleDocument> getType() {
            return SlimPeopleDocument.class;
        }

        @Override
        public Map<String, String> getParameterFields() {
            return Map.of(PERSON_ID.getName(), "compositeID.personID", DOCUMENT_ID.getName(), "compositeID.documentID",
                    DOCUMENT_VERSION.getName(), "compositeID.version", EFFECTIVE_DATE.getName(),
                    "compositeID.effectiveDate");
        }
    }
}
