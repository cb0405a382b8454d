/*
 * Converts between OrganizationDocumentData and SlimOrganizationDocument, a form of the document
 * without the scanned content. toDTO builds an OrganizationDocumentID from the record's
 * documentID, version and organizationID, then copies the metadata fields one to one. toModel
 * reads the key back through null-safe helpers that fall back to null, 0 or 0.0, copies the same
 * metadata, and passes null for the blob. Neither direction copies scannedDocumentBLOB, although
 * the MIME type, the Integer scannedDocumentBytes and the file name are carried both ways.
 */
package org.seldavik.foundationdb.server.model.organization;

import jakarta.enterprise.context.ApplicationScoped;

import java.time.ZonedDateTime;
import java.util.List;

import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationDocumentData;
import org.seldavik.foundationdb.server.dto.organization.OrganizationDocument.OrganizationDocumentID;
import org.seldavik.foundationdb.server.dto.organization.SlimOrganizationDocument;
import org.seldavik.persistence.dao.PersistenceDao;

/**
 * Application-scoped with no fields, so a single instance is shared by all callers.
 */
@ApplicationScoped
public class SlimOrganizationDocumentMapperImpl implements SlimOrganizationDocumentMapper {

    /**
     * Returns null for a null model. The key uses the ID type nested in OrganizationDocument,
     * built by the helper below. Every other field is copied as is, nulls included, and the
     * record's blob is not read.
     */
    @Override
    public SlimOrganizationDocument toDTO(OrganizationDocumentData model, PersistenceDao repo) {
        if (model == null) {
            return null;
        }

        SlimOrganizationDocument slimOrganizationDocument = new SlimOrganizationDocument();

        slimOrganizationDocument.setCompositeID(organizationDocumentDataToOrganizationDocumentID(model, repo));
        slimOrganizationDocument.setReceivedDate(model.receivedDate());
        slimOrganizationDocument.setExpirationDate(model.expirationDate());
        slimOrganizationDocument.setScannedDocumentMime(model.scannedDocumentMime());
        slimOrganizationDocument.setScannedDocumentBytes(model.scannedDocumentBytes());
        slimOrganizationDocument.setScannedDocumentFileName(model.scannedDocumentFileName());
        slimOrganizationDocument.setComments(model.comments());
        slimOrganizationDocument.setEffectiveDate(model.effectiveDate());
        slimOrganizationDocument.setDues(model.dues());
        slimOrganizationDocument.setCurrency(model.currency());
        slimOrganizationDocument.setRelation(model.relation());
        slimOrganizationDocument.setInvoiceMonth(model.invoiceMonth());

        return slimOrganizationDocument;
    }

    /**
     * Returns null for a null DTO. A DTO without a composite ID maps to a record with documentID
     * null, version 0.0 and organizationID 0; its metadata fields are still copied.
     */
    @Override
    public OrganizationDocumentData toModel(SlimOrganizationDocument slimOrganizationDocument) {
        if (slimOrganizationDocument == null) {
            return null;
        }

        String documentID = null;
        // The primitive types mean a missing key becomes 0 here, not null.
        double version = 0;
        int organizationID = 0;
        ZonedDateTime effectiveDate = null;
        Float dues = null;
        String currency = null;
        String relation = null;
        Integer invoiceMonth = null;
        ZonedDateTime receivedDate = null;
        ZonedDateTime expirationDate = null;
        String scannedDocumentMime = null;
        Integer scannedDocumentBytes = null;
        String scannedDocumentFileName = null;
        String comments = null;

        documentID = orgCompositeIDDocumentID(slimOrganizationDocument);
        version = orgCompositeIDVersion(slimOrganizationDocument);
        organizationID = orgCompositeIDOrganizationID(slimOrganizationDocument);
        effectiveDate = slimOrganizationDocument.getEffectiveDate();
        dues = slimOrganizationDocument.getDues();
        currency = slimOrganizationDocument.getCurrency();
        relation = slimOrganizationDocument.getRelation();
        invoiceMonth = slimOrganizationDocument.getInvoiceMonth();
        receivedDate = slimOrganizationDocument.getReceivedDate();
        expirationDate = slimOrganizationDocument.getExpirationDate();
        scannedDocumentMime = slimOrganizationDocument.getScannedDocumentMime();
        scannedDocumentBytes = slimOrganizationDocument.getScannedDocumentBytes();
        scannedDocumentFileName = slimOrganizationDocument.getScannedDocumentFileName();
        comments = slimOrganizationDocument.getComments();

        // Always null, in line with the ignore rule on the interface, so a record returned here
        // never contains document content.
        List<Byte> scannedDocumentBLOB = null;

        // The argument order is organizationID, version, documentID, then the metadata fields,
        // with the blob between expirationDate and scannedDocumentMime. A mix-up among adjacent
        // arguments of the same type would still compile.
        OrganizationDocumentData organizationDocumentData = new OrganizationDocumentData(organizationID, version, documentID, effectiveDate, dues,
                currency, relation, invoiceMonth, receivedDate, expirationDate, scannedDocumentBLOB, scannedDocumentMime, scannedDocumentBytes,
                scannedDocumentFileName, comments);

        return organizationDocumentData;
    }

    /**
     * Returns null for a null record; otherwise it copies all three key fields into a new ID.
     */
    protected OrganizationDocumentID organizationDocumentDataToOrganizationDocumentID(OrganizationDocumentData organizationDocumentData,
            PersistenceDao repo) {
        if (organizationDocumentData == null) {
            return null;
        }

        OrganizationDocumentID organizationDocumentID = new OrganizationDocumentID();

        organizationDocumentID.setDocumentID(organizationDocumentData.documentID());
        organizationDocumentID.setVersion(organizationDocumentData.version());
        organizationDocumentID.setOrganizationID(organizationDocumentData.organizationID());

        return organizationDocumentID;
    }

    /**
     * Returns null when the DTO or its composite ID is missing; otherwise returns the documentID,
     * which may be null.
     */
    private String orgCompositeIDDocumentID(SlimOrganizationDocument slimOrganizationDocument) {
        if (slimOrganizationDocument == null) {
            return null;
        }
        OrganizationDocumentID compositeID = slimOrganizationDocument.getCompositeID();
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
     * Returns 0.0 when there is no composite ID, so a missing key reads as version 0.0.
     */
    private double orgCompositeIDVersion(SlimOrganizationDocument slimOrganizationDocument) {
        if (slimOrganizationDocument == null) {
            return 0d;
        }
        OrganizationDocumentID compositeID = slimOrganizationDocument.getCompositeID();
        if (compositeID == null) {
            return 0d;
        }
        double version = compositeID.getVersion();

        return version;
    }

    /**
     * Returns 0 when there is no composite ID, so a missing key cannot be told apart from
     * organization ID 0.
     */
    private int orgCompositeIDOrganizationID(SlimOrganizationDocument slimOrganizationDocument) {
        if (slimOrganizationDocument == null) {
            return 0;
        }
        OrganizationDocumentID compositeID = slimOrganizationDocument.getCompositeID();
        if (compositeID == null) {
            return 0;
        }
        int organizationID = compositeID.getOrganizationID();

        return organizationID;
    }

}
