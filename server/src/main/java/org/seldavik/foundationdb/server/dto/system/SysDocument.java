/*
 * Maps the SysDocument table, document file included, keyed by document ID and version, with a
 * filter that selects by either part.
 */
package org.seldavik.foundationdb.server.dto.system;

import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.DOCUMENT_ID;
import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.DOCUMENT_VERSION;

import jakarta.inject.Singleton;
import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;
import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.Lob;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.seldavik.persistence.model.DtoFilter;

/**
 * A system document (such as an agreement template) in one of its versions. People and
 * organization documents must name an existing one.
 */
@Entity
@Table(name = "SysDocument")
@Getter
@Setter
public class SysDocument {
    /**
     * Each version is its own row, so issuing a new version means inserting a new row rather than
     * updating the old one.
     */
    @EmbeddedId
    private SysDocumentID compositeID;
    /**
     * Stored as LONGBLOB, so loading a SysDocument reads the whole file into this array.
     */
    @Lob
    @Column(columnDefinition = "LONGBLOB")
    private byte[] documentBLOB;
    private boolean active;
    private String description;
    private String comments;
    private String type;
    private String contentType;

    /**
     * Equality compares documentID and the double version. The same pair of fields leads the keys
     * of PeopleDocument and OrganizationDocument.
     */
    @Embeddable
    @Getter
    @Setter
    @EqualsAndHashCode
    public static class SysDocumentID implements Serializable {
        private String documentID;
        private double version;
    }

    @Singleton
    public static class SysDocumentFilter implements DtoFilter<SysDocument> {
        @Override
        public Class<SysDocument> getType() {
            return SysDocument.class;
        }

        @Override
        public Map<String, String> getParameterFields() {
            return Map.of(DOCUMENT_ID.getName(), "compositeID.documentID", DOCUMENT_VERSION.getName(),
                    "compositeID.version");
        }
    }
}
