/*
 * Converts organization documents between the entity and the full document record, and hands the
 * nested organization to the injected OrganizationMapper. Going to the entity, the record's
 * documentID and version, plus the nested organization's ID, form a new composite key, and the
 * same organization is also mapped into the entity's association. Going back, the key is read
 * apart through helpers that stop at missing links. The scanned document is held as a byte array
 * on the entity and as a list of boxed bytes on the record, and it is copied element by element in
 * each direction.
 */
package org.seldavik.foundationdb.server.model.organization;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import org.seldavik.foundationdb.client.runtime.model.full.FullOrganizationDocumentData;
import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationData;
import org.seldavik.foundationdb.server.dto.organization.OrganizationDocument;
import org.seldavik.foundationdb.server.dto.organization.OrganizationDocument.OrganizationDocumentID;
import org.seldavik.persistence.dao.PersistenceDao;

/**
 * Maps organization documents to and from the full model. Document ID and version live inside the
 * entity's composite key; the organization is the entity's own read-only association, keyed by
 * the same organization ID as the composite key.
 */
@ApplicationScoped
public class FullOrganizationDocumentMapperImpl implements FullOrganizationDocumentMapper {

    /**
     * Filled by injection; toModel calls it for every non-null entity, so an instance made with
     * new would throw NullPointerException.
     */
    @Inject
    private OrganizationMapper organizationMapper;

    @Override
    public OrganizationDocument toDTO(FullOrganizationDocumentData model, PersistenceDao repo) {
        if ( model == null ) {
            return null;
        }

        OrganizationDocument organizationDocument = new OrganizationDocument();

        // The key's organization ID and the association set on the next line are both drawn from
        // model.organization(), so one nested record feeds both.
        organizationDocument.setCompositeID( fullOrganizationDocumentDataToOrganizationDocumentID( model, repo ) );
        organizationDocument.setOrganization( organizationMapper.toDTO( model.organization(), repo ) );
        organizationDocument.setEffectiveDate( model.effectiveDate() );
        organizationDocument.setDues( model.dues() );
        organizationDocument.setCurrency( model.currency() );
        organizationDocument.setRelation( model.relation() );
        organizationDocument.setInvoiceMonth( model.invoiceMonth() );
        organizationDocument.setReceivedDate( model.receivedDate() );
        organizationDocument.setExpirationDate( model.expirationDate() );
        // Each element is copied: a record blob of [1, 2, 3] becomes a new three-byte array, and
        // an empty list becomes an empty array, not null.
        organizationDocument.setScannedDocumentBLOB( byteListTobyteArray( model.scannedDocumentBLOB(), repo ) );
        organizationDocument.setScannedDocumentMime( model.scannedDocumentMime() );
        // Copied as given; nothing here checks this count against the blob's actual length.
        organizationDocument.setScannedDocumentBytes( model.scannedDocumentBytes() );
        organizationDocument.setScannedDocumentFileName( model.scannedDocumentFileName() );
        organizationDocument.setComments( model.comments() );

        return organizationDocument;
    }

    @Override
    public FullOrganizationDocumentData toModel(OrganizationDocument organizationDocument) {
        if ( organizationDocument == null ) {
            return null;
        }

        OrganizationData organization = null;
        // Unlike the other locals this one is primitive, so this method never passes a null
        // version to the record.
        double version = 0.0d;
        String documentID = null;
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

        // Read from the association, not from the key's organizationID; toModel never copies the
        // key's organization ID into the record by any other path.
        organization = organizationMapper.toModel( organizationDocument.getOrganization() );
        // Without a composite ID the document ID stays null and the version falls back to 0.0.
        version = orgCompositeIDVersion( organizationDocument );
        documentID = orgCompositeIDDocumentID( organizationDocument );
        effectiveDate = organizationDocument.getEffectiveDate();
        dues = organizationDocument.getDues();
        currency = organizationDocument.getCurrency();
        relation = organizationDocument.getRelation();
        invoiceMonth = organizationDocument.getInvoiceMonth();
        receivedDate = organizationDocument.getReceivedDate();
        expirationDate = organizationDocument.getExpirationDate();
        // A blob cleared on the entity before mapping gives a null list.
        scannedDocumentBLOB = byteArrayToByteList( organizationDocument.getScannedDocumentBLOB() );
        scannedDocumentMime = organizationDocument.getScannedDocumentMime();
        scannedDocumentBytes = organizationDocument.getScannedDocumentBytes();
        scannedDocumentFileName = organizationDocument.getScannedDocumentFileName();
        comments = organizationDocument.getComments();

        // Fifteen positional arguments, with neighbours of the same type (three ZonedDateTime
        // dates, several String fields), so their order must match the record's components exactly
        // or values land in the wrong fields silently.
        FullOrganizationDocumentData fullOrganizationDocumentData = new FullOrganizationDocumentData( organization, version, documentID,
            effectiveDate, dues, currency, relation, invoiceMonth, receivedDate, expirationDate, scannedDocumentBLOB,
            scannedDocumentMime, scannedDocumentBytes, scannedDocumentFileName, comments );

        return fullOrganizationDocumentData;
    }

    /**
     * Builds the composite key from the model. The organization ID is taken from the nested
     * organization, and stays 0 when the model has no organization or its organization no ID.
     */
    protected OrganizationDocumentID fullOrganizationDocumentDataToOrganizationDocumentID(
        FullOrganizationDocumentData fullOrganizationDocumentData, PersistenceDao repo) {
        if ( fullOrganizationDocumentData == null ) {
            return null;
        }

        OrganizationDocumentID organizationDocumentID = new OrganizationDocumentID();

        organizationDocumentID.setDocumentID( fullOrganizationDocumentData.documentID() );
        organizationDocumentID.setVersion( fullOrganizationDocumentData.version() );
        Integer organizationID = modelOrganizationOrganizationID( fullOrganizationDocumentData );
        // Skipping null avoids passing null to the setter, and the key keeps the organization ID
        // it was created with.
        if ( organizationID != null ) {
            organizationDocumentID.setOrganizationID( organizationID );
        }

        return organizationDocumentID;
    }

    /**
     * Walks record, organization and organizationID, and returns null at the first missing link.
     */
    private Integer modelOrganizationOrganizationID(FullOrganizationDocumentData fullOrganizationDocumentData) {
        if ( fullOrganizationDocumentData == null ) {
            return null;
        }
        OrganizationData organization = fullOrganizationDocumentData.organization();
        if ( organization == null ) {
            return null;
        }
        Integer organizationID = organization.organizationID();
        if ( organizationID == null ) {
            return null;
        }
        return organizationID;
    }

    /**
     * Each Byte is unboxed into the array, so a null element in the list would throw
     * NullPointerException.
     */
    protected byte[] byteListTobyteArray(List<Byte> list, PersistenceDao repo) {
        if ( list == null ) {
            return null;
        }

        // Sized from list.size() and filled in iteration order, so for [7, -1] the result is the
        // two-byte array {7, -1}.
        byte[] byteTmp = new byte[list.size()];
        int i = 0;
        for ( Byte byte1 : list )
            byteTmp[i++] = byte1;
        return byteTmp;
    }

    private String orgCompositeIDDocumentID(OrganizationDocument organizationDocument) {
        if ( organizationDocument == null ) {
            return null;
        }
        OrganizationDocumentID compositeID = organizationDocument.getCompositeID();
        if ( compositeID == null ) {
            return null;
        }
        String documentID = compositeID.getDocumentID();
        if ( documentID == null ) {
            return null;
        }
        return documentID;
    }

    /**
     * The result is primitive, so a stored version of 0.0 and a missing key look the same to
     * toModel.
     */
    private double orgCompositeIDVersion(OrganizationDocument organizationDocument) {
        if ( organizationDocument == null ) {
            return 0.0;
        }
        OrganizationDocumentID compositeID = organizationDocument.getCompositeID();
        if ( compositeID == null ) {
            return 0.0;
        }
        double version = compositeID.getVersion();
        return version;
    }

    /**
     * Presized to the array length; a new list is returned on each call, so changing it does not
     * touch the entity's array.
     */
    protected List<Byte> byteArrayToByteList(byte[] byteArray) {
        if ( byteArray == null ) {
            return null;
        }

        List<Byte> list = new ArrayList<Byte>( byteArray.length );
        for ( byte byte1 : byteArray )
            list.add( byte1 );

        return list;
    }
}
