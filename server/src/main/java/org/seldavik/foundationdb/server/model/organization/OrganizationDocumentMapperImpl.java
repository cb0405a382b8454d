/*
 * Converts organization document records between the client-side OrganizationDocumentData and the
 * server OrganizationDocument DTO, in both directions. toDTO nests the record's documentID,
 * version and organizationID into a composite key object and turns the boxed byte list into a
 * primitive array. toModel does the reverse: it reads the key back through null-safe helpers and
 * boxes the array into a list. Null input in either direction gives null output. The class keeps
 * no state, so calls may come in any order.
 */
package org.seldavik.foundationdb.server.model.organization;

import jakarta.enterprise.context.ApplicationScoped;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationDocumentData;
import org.seldavik.foundationdb.server.dto.organization.OrganizationDocument;
import org.seldavik.foundationdb.server.dto.organization.OrganizationDocument.OrganizationDocumentID;
import org.seldavik.persistence.dao.PersistenceDao;

/**
 * Managed as one shared CDI bean; with no fields, concurrent conversions cannot interfere with
 * each other.
 */
@ApplicationScoped
public class OrganizationDocumentMapperImpl implements OrganizationDocumentMapper {
    /**
     * Copies every scalar field by hand, and delegates only the composite key and the scanned file
     * contents to helpers. The remaining fields pass through unchanged, with no conversion.
     */
    @Override
    public OrganizationDocument toDTO(OrganizationDocumentData model, PersistenceDao repo) {
        if (model == null) {
            return null;
        }

        OrganizationDocument organizationDocument = new OrganizationDocument();

        organizationDocument.setCompositeID(organizationDocumentDataToOrganizationDocumentID(model, repo));
        organizationDocument.setReceivedDate(model.receivedDate());
        organizationDocument.setExpirationDate(model.expirationDate());
        // The stored document travels as a List<Byte> in the record but as a byte[] in the DTO. A
        // null list stays null here rather than becoming an empty array.
        organizationDocument.setScannedDocumentBLOB(byteListTobyteArray(model.scannedDocumentBLOB(), repo));
        organizationDocument.setScannedDocumentMime(model.scannedDocumentMime());
        organizationDocument.setScannedDocumentBytes(model.scannedDocumentBytes());
        organizationDocument.setScannedDocumentFileName(model.scannedDocumentFileName());
        organizationDocument.setComments(model.comments());
        organizationDocument.setEffectiveDate(model.effectiveDate());
        organizationDocument.setDues(model.dues());
        organizationDocument.setCurrency(model.currency());
        organizationDocument.setRelation(model.relation());
        organizationDocument.setInvoiceMonth(model.invoiceMonth());

        return organizationDocument;
    }

    /**
     * All locals start at null or a zero default, so anything a helper cannot reach keeps that
     * default. A DTO with no composite key yields a null documentID, version 0.0 and
     * organizationID 0.
     */
    @Override
    public OrganizationDocumentData toModel(OrganizationDocument organizationDocument) {
        if (organizationDocument == null) {
            return null;
        }

        String documentID = null;
        double version = 0.0d;
        int organizationID = 0;
        ZonedDateTime effectiveDate = null;
        Float dues = null;
        String currency = null;
        String relation = null;
        Integer invoiceMonth = null;
        ZonedDateTime receivedDate = null;
        ZonedDateTime expirationDate = null;
        List<Byte> scannedDocumentBLOB = null;
        String scannedDocumentMime = null;
        Integer scannedDocumentBytes = null;
        String scannedDocumentFileName = null;
        String comments = null;

        documentID = orgCompositeIDDocumentID(organizationDocument);
        version = orgCompositeIDVersion(organizationDocument);
        organizationID = orgCompositeIDOrganizationID(organizationDocument);
        effectiveDate = organizationDocument.getEffectiveDate();
        dues = organizationDocument.getDues();
        currency = organizationDocument.getCurrency();
        relation = organizationDocument.getRelation();
        invoiceMonth = organizationDocument.getInvoiceMonth();
        receivedDate = organizationDocument.getReceivedDate();
        expirationDate = organizationDocument.getExpirationDate();
        scannedDocumentBLOB = byteArrayToByteList(organizationDocument.getScannedDocumentBLOB());
        scannedDocumentMime = organizationDocument.getScannedDocumentMime();
        scannedDocumentBytes = organizationDocument.getScannedDocumentBytes();
        scannedDocumentFileName = organizationDocument.getScannedDocumentFileName();
        comments = organizationDocument.getComments();

        // The arguments must follow the record's component order, which differs from the order of
        // the locals above: the organization ID comes first, then version, then documentID.
        OrganizationDocumentData organizationDocumentData = new OrganizationDocumentData(organizationID, version,
                documentID, effectiveDate, dues, currency, relation, invoiceMonth, receivedDate, expirationDate,
                scannedDocumentBLOB, scannedDocumentMime, scannedDocumentBytes, scannedDocumentFileName, comments);

        return organizationDocumentData;
    }

    /**
     * Builds a fresh key whose three parts are copied straight from the record; the repo argument
     * plays no part in the result.
     */
    protected OrganizationDocumentID organizationDocumentDataToOrganizationDocumentID(
            OrganizationDocumentData organizationDocumentData, PersistenceDao repo) {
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
     * The array is sized to the list, and the loop copies the elements in order, so [1, -2, 3]
     * becomes a three-byte array. A null element would throw NullPointerException when it is
     * unboxed.
     */
    protected byte[] byteListTobyteArray(List<Byte> list, PersistenceDao repo) {
        if (list == null) {
            return null;
        }

        byte[] byteTmp = new byte[list.size()];
        int i = 0;
        for (Byte byte1 : list)
            byteTmp[i++] = byte1;
        return byteTmp;
    }

    /**
     * Walks the DTO, then its key, then the ID, returning null at the first missing link instead
     * of throwing.
     */
    private String orgCompositeIDDocumentID(OrganizationDocument organizationDocument) {
        if (organizationDocument == null) {
            return null;
        }
        OrganizationDocumentID compositeID = organizationDocument.getCompositeID();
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
     * Falls back to 0.0 when there is no key, so a missing version cannot be told apart from a
     * real version 0.0.
     */
    private double orgCompositeIDVersion(OrganizationDocument organizationDocument) {
        if (organizationDocument == null) {
            return 0.0;
        }
        OrganizationDocumentID compositeID = organizationDocument.getCompositeID();
        if (compositeID == null) {
            return 0.0;
        }
        double version = compositeID.getVersion();
        return version;
    }

    /**
     * Returns 0 when the key is absent, the same value an unset primitive int would hold.
     */
    private int orgCompositeIDOrganizationID(OrganizationDocument organizationDocument) {
        if (organizationDocument == null) {
            return 0;
        }
        OrganizationDocumentID compositeID = organizationDocument.getCompositeID();
        if (compositeID == null) {
            return 0;
        }
        int organizationID = compositeID.getOrganizationID();
        return organizationID;
    }

    /**
     * Pre-sizes the list to the array length and autoboxes each byte, so a zero-length array gives
     * an empty list rather than null.
     */
    protected List<Byte> byteArrayToByteList(byte[] byteArray) {
        if (byteArray == null) {
            return null;
        }

        List<Byte> list = new ArrayList<Byte>(byteArray.length);
        for (byte byte1 : byteArray)
            list.add(byte1);

        return list;
    }
}
