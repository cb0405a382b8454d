/*
 * Implements the slim project-document mapping in both directions between SlimProjectDocument and
 * ProjectDocumentData. The DTO keeps documentID, version and projectID inside a
 * ProjectDocument.ProjectDocumentID composite key, while the record holds them as flat fields.
 * toDTO builds that key through projectDocumentDataToProjectDocumentID, and toModel reads it back
 * through three null-tolerant private helpers. Document content never crosses over: toDTO sets no
 * BLOB and toModel always passes null for scannedDocumentBLOB. Only metadata is copied, such as
 * mime type, byte count, file name, dates and comments.
 */
package org.seldavik.foundationdb.server.model.project;

import jakarta.enterprise.context.ApplicationScoped;

import java.time.ZonedDateTime;
import java.util.List;

import org.seldavik.foundationdb.client.runtime.model.project.ProjectDocumentData;
import org.seldavik.foundationdb.server.dto.project.ProjectDocument;
import org.seldavik.foundationdb.server.dto.project.SlimProjectDocument;
import org.seldavik.persistence.dao.PersistenceDao;

@ApplicationScoped
public class SlimProjectDocumentMapperImpl implements SlimProjectDocumentMapper {

    @Override
    public SlimProjectDocument toDTO(ProjectDocumentData model, PersistenceDao repo) {
        if (model == null) {
            return null;
        }

        SlimProjectDocument slimProjectDocument = new SlimProjectDocument();

        // A new composite key object is created for each DTO, so no key instance is shared between
        // documents.
        slimProjectDocument.setCompositeID(projectDocumentDataToProjectDocumentID(model, repo));
        slimProjectDocument.setReceivedDate(model.receivedDate());
        slimProjectDocument.setExpirationDate(model.expirationDate());
        slimProjectDocument.setScannedDocumentMime(model.scannedDocumentMime());
        // Only the recorded size of the content is copied; no content bytes are set on the slim
        // DTO.
        slimProjectDocument.setScannedDocumentBytes(model.scannedDocumentBytes());
        slimProjectDocument.setScannedDocumentFileName(model.scannedDocumentFileName());
        slimProjectDocument.setComments(model.comments());
        slimProjectDocument.setEffectiveDate(model.effectiveDate());

        return slimProjectDocument;
    }

    @Override
    public ProjectDocumentData toModel(SlimProjectDocument dtoEntity) {
        if (dtoEntity == null) {
            return null;
        }

        // version is a primitive double. A DTO without a composite key therefore yields 0.0 from
        // compositeIDVersion rather than null, which looks the same as a real version 0.0.
        String documentID = null;
        double version = 0.0d;
        String projectID = null;
        ZonedDateTime effectiveDate = null;
        ZonedDateTime receivedDate = null;
        ZonedDateTime expirationDate = null;
        String scannedDocumentMime = null;
        Integer scannedDocumentBytes = null;
        String scannedDocumentFileName = null;
        String comments = null;

        // The key parts are read through helpers so that a DTO with no composite key maps to null
        // IDs and version 0.0 instead of throwing a NullPointerException.
        documentID = compositeIDDocumentID(dtoEntity);
        version = compositeIDVersion(dtoEntity);
        projectID = compositeIDProjectID(dtoEntity);
        effectiveDate = dtoEntity.getEffectiveDate();
        receivedDate = dtoEntity.getReceivedDate();
        expirationDate = dtoEntity.getExpirationDate();
        scannedDocumentMime = dtoEntity.getScannedDocumentMime();
        scannedDocumentBytes = dtoEntity.getScannedDocumentBytes();
        scannedDocumentFileName = dtoEntity.getScannedDocumentFileName();
        comments = dtoEntity.getComments();

        // Always null, matching the ignored target in the interface. Every record produced here
        // therefore lacks content, whatever the stored document holds.
        List<Byte> scannedDocumentBLOB = null;

        // Constructor order differs from the read order above: projectID comes before documentID.
        // Both are Strings, so swapping them would compile and silently exchange the two keys.
        ProjectDocumentData projectDocumentData = new ProjectDocumentData(projectID, documentID, version, effectiveDate,
                receivedDate, expirationDate, scannedDocumentBLOB, scannedDocumentMime, scannedDocumentBytes,
                scannedDocumentFileName, comments);

        return projectDocumentData;
    }

    /**
     * Copies the record's three flat key fields into a new composite key. For a non-null record it
     * always returns a key object, even when every key field inside it is null.
     */
    protected ProjectDocument.ProjectDocumentID projectDocumentDataToProjectDocumentID(
            ProjectDocumentData projectDocumentData, PersistenceDao repo) {
        if (projectDocumentData == null) {
            return null;
        }

        ProjectDocument.ProjectDocumentID projectDocumentID = new ProjectDocument.ProjectDocumentID();

        projectDocumentID.setDocumentID(projectDocumentData.documentID());
        projectDocumentID.setVersion(projectDocumentData.version());
        projectDocumentID.setProjectID(projectDocumentData.projectID());

        return projectDocumentID;
    }

    /**
     * Follows the DTO, then its composite key, then documentID, returning null at the first
     * missing step. For example, a DTO with compositeID null gives null.
     */
    private String compositeIDDocumentID(SlimProjectDocument slimProjectDocument) {
        if (slimProjectDocument == null) {
            return null;
        }
        ProjectDocument.ProjectDocumentID compositeID = slimProjectDocument.getCompositeID();
        if (compositeID == null) {
            return null;
        }
        String documentID = compositeID.getDocumentID();
        if (documentID == null) {
            return null;
        }
        return documentID;
    }

    /**
     * Returns 0.0 when the DTO or its key is missing, because a primitive double cannot be null.
     * For example, a DTO with compositeID null maps to version 0.0.
     */
    private double compositeIDVersion(SlimProjectDocument slimProjectDocument) {
        if (slimProjectDocument == null) {
            return 0.0d;
        }
        ProjectDocument.ProjectDocumentID compositeID = slimProjectDocument.getCompositeID();
        if (compositeID == null) {
            return 0.0d;
        }
        double version = compositeID.getVersion();
        return version;
    }

    /**
     * Same null-tolerant walk as compositeIDDocumentID, ending at the key's projectID instead.
     */
    private String compositeIDProjectID(SlimProjectDocument slimProjectDocument) {
        if (slimProjectDocument == null) {
            return null;
        }
        ProjectDocument.ProjectDocumentID compositeID = slimProjectDocument.getCompositeID();
        if (compositeID == null) {
            return null;
        }
        String projectID = compositeID.getProjectID();
        if (projectID == null) {
            return null;
        }
        return projectID;
    }

}
