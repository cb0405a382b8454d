/*
 * Converts between the PeopleDocumentData record and SlimPeopleDocument, a DTO form of a person's
 * document that carries no scanned file content. toDTO puts the record's document ID, version,
 * person ID and effective date into a nested PeopleDocumentID key, and copies the dates, MIME
 * type, byte count, file name and comments as flat properties. toModel reverses this: helpers read
 * each key part through null checks, and the record is then built with a null BLOB. A null input
 * yields null, and no state is kept between calls.
 */
package org.seldavik.foundationdb.server.model.people;

import jakarta.enterprise.context.ApplicationScoped;

import java.time.ZonedDateTime;
import java.util.List;

import org.seldavik.foundationdb.client.runtime.model.people.PeopleDocumentData;
import org.seldavik.foundationdb.server.dto.people.PeopleDocument.PeopleDocumentID;
import org.seldavik.foundationdb.server.dto.people.SlimPeopleDocument;
import org.seldavik.persistence.dao.PersistenceDao;

@ApplicationScoped
public class SlimPeopleDocumentMapperImpl implements SlimPeopleDocumentMapper {

    @Override
    public SlimPeopleDocument toDTO(PeopleDocumentData model, PersistenceDao repo) {
        if ( model == null ) {
            return null;
        }

        SlimPeopleDocument slimPeopleDocument = new SlimPeopleDocument();

        // The key is built from four record fields by peopleDocumentDataToPeopleDocumentID; the
        // remaining properties are copied one by one below.
        slimPeopleDocument.setCompositeID( peopleDocumentDataToPeopleDocumentID( model, repo ) );
        slimPeopleDocument.setReceivedDate( model.receivedDate() );
        slimPeopleDocument.setExpirationDate( model.expirationDate() );
        slimPeopleDocument.setScannedDocumentMime( model.scannedDocumentMime() );
        // Only the recorded byte count is copied here; the record's scannedDocumentBLOB has no
        // counterpart in this DTO.
        slimPeopleDocument.setScannedDocumentBytes( model.scannedDocumentBytes() );
        slimPeopleDocument.setScannedDocumentFileName( model.scannedDocumentFileName() );
        slimPeopleDocument.setComments( model.comments() );

        return slimPeopleDocument;
    }

    @Override
    public PeopleDocumentData toModel(SlimPeopleDocument slimPeopleDocument) {
        if ( slimPeopleDocument == null ) {
            return null;
        }

        String documentID = null;
        // version is a primitive double, so it defaults to 0.0 rather than null, and a DTO without
        // a composite key produces version 0.0.
        double version = 0.0d;
        String personID = null;
        ZonedDateTime effectiveDate = null;
        ZonedDateTime receivedDate = null;
        ZonedDateTime expirationDate = null;
        String scannedDocumentMime = null;
        Integer scannedDocumentBytes = null;
        String scannedDocumentFileName = null;
        String comments = null;

        documentID = orgCompositeIDDocumentID( slimPeopleDocument );
        version = orgCompositeIDVersion( slimPeopleDocument );
        personID = orgCompositeIDPersonID( slimPeopleDocument );
        effectiveDate = orgCompositeIDEffectiveDate( slimPeopleDocument );
        receivedDate = slimPeopleDocument.getReceivedDate();
        expirationDate = slimPeopleDocument.getExpirationDate();
        scannedDocumentMime = slimPeopleDocument.getScannedDocumentMime();
        scannedDocumentBytes = slimPeopleDocument.getScannedDocumentBytes();
        scannedDocumentFileName = slimPeopleDocument.getScannedDocumentFileName();
        comments = slimPeopleDocument.getComments();

        // The BLOB in the produced record is always null, so a record built from a slim DTO
        // carries no file content even when a byte count and file name are present.
        List<Byte> scannedDocumentBLOB = null;

        // Arguments follow the record's positional order: person ID before document ID, then
        // version, effective date, received date, expiration date, BLOB, MIME type, byte count,
        // file name and comments.
        PeopleDocumentData peopleDocumentData = new PeopleDocumentData( personID, documentID, version, effectiveDate, receivedDate, expirationDate,
            scannedDocumentBLOB, scannedDocumentMime, scannedDocumentBytes, scannedDocumentFileName, comments );

        return peopleDocumentData;
    }

    protected PeopleDocumentID peopleDocumentDataToPeopleDocumentID(PeopleDocumentData peopleDocumentData, PersistenceDao repo) {
        if ( peopleDocumentData == null ) {
            return null;
        }

        PeopleDocumentID peopleDocumentID = new PeopleDocumentID();

        peopleDocumentID.setDocumentID( peopleDocumentData.documentID() );
        peopleDocumentID.setVersion( peopleDocumentData.version() );
        peopleDocumentID.setPersonID( peopleDocumentData.personID() );
        // In this key the effective date is part of the ID, unlike ProjectDocumentID, where the
        // effective date sits on the DTO itself.
        peopleDocumentID.setEffectiveDate( peopleDocumentData.effectiveDate() );

        return peopleDocumentID;
    }

    /**
     * Returns null when the DTO, its key or the document ID is missing, so toModel can run on a
     * DTO whose key is only partly filled.
     */
    private String orgCompositeIDDocumentID(SlimPeopleDocument slimPeopleDocument) {
        if ( slimPeopleDocument == null ) {
            return null;
        }
        PeopleDocumentID compositeID = slimPeopleDocument.getCompositeID();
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
     * The result is a primitive double, so a missing DTO or key falls back to 0.0 instead of null.
     */
    private double orgCompositeIDVersion(SlimPeopleDocument slimPeopleDocument) {
        if ( slimPeopleDocument == null ) {
            return 0.0d;
        }
        PeopleDocumentID compositeID = slimPeopleDocument.getCompositeID();
        if ( compositeID == null ) {
            return 0.0d;
        }
        double version = compositeID.getVersion();
        return version;
    }

    private String orgCompositeIDPersonID(SlimPeopleDocument slimPeopleDocument) {
        if ( slimPeopleDocument == null ) {
            return null;
        }
        PeopleDocumentID compositeID = slimPeopleDocument.getCompositeID();
        if ( compositeID == null ) {
            return null;
        }
        String personID = compositeID.getPersonID();
        if ( personID == null ) {
            return null;
        }
        return personID;
    }

    /**
     * Follows the same null chain as the other key readers and returns null when the key or its
     * effective date is absent.
     */
    private ZonedDateTime orgCompositeIDEffectiveDate(SlimPeopleDocument slimPeopleDocument) {
        if ( slimPeopleDocument == null ) {
            return null;
        }
        PeopleDocumentID compositeID = slimPeopleDocument.getCompositeID();
        if ( compositeID == null ) {
            return null;
        }
        ZonedDateTime effectiveDate = compositeID.getEffectiveDate();
        if ( effectiveDate == null ) {
            return null;
        }
        return effectiveDate;
    }
}
