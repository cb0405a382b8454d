/*
 * Converts person documents between the persistence entity and the API record in both directions,
 * as one application-scoped bean with no fields. toDTO builds a new entity, puts the four key
 * values into a new composite ID and copies the remaining fields, turning the boxed byte list into
 * an array. toModel reads the key values back through helpers that stop at the first null link,
 * copies the other fields and builds the record in one constructor call. Each call allocates fresh
 * objects, so calls share no state.
 */
package org.seldavik.foundationdb.server.model.people;

import jakarta.enterprise.context.ApplicationScoped;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import org.seldavik.foundationdb.client.runtime.model.people.PeopleDocumentData;
import org.seldavik.foundationdb.server.dto.people.PeopleDocument;
import org.seldavik.foundationdb.server.dto.people.PeopleDocument.PeopleDocumentID;
import org.seldavik.persistence.dao.PersistenceDao;

/**
 * Converts between PeopleDocument and PeopleDocumentData. The scanned document is a byte[] on the
 * entity and a List<Byte> on the record, so it is converted element by element in both directions.
 */
@ApplicationScoped
public class PeopleDocumentMapperImpl implements PeopleDocumentMapper {

    /**
     * A null model gives null. scannedDocumentBytes is copied as given and not recomputed from the
     * list, so a record with a three-element list and a count of 5 keeps 5 on the entity.
     */
    @Override
    public PeopleDocument toDTO(PeopleDocumentData model, PersistenceDao repo) {
        if ( model == null ) {
            return null;
        }

        PeopleDocument peopleDocument = new PeopleDocument();

        // Document ID, version, person ID and effective date all live inside the composite key.
        peopleDocument.setCompositeID( peopleDocumentDataToPeopleDocumentID( model, repo ) );
        peopleDocument.setReceivedDate( model.receivedDate() );
        peopleDocument.setExpirationDate( model.expirationDate() );
        // A null list stays null and an empty list becomes an empty array.
        peopleDocument.setScannedDocumentBLOB( byteListTobyteArray( model.scannedDocumentBLOB(), repo ) );
        peopleDocument.setScannedDocumentMime( model.scannedDocumentMime() );
        peopleDocument.setScannedDocumentBytes( model.scannedDocumentBytes() );
        peopleDocument.setScannedDocumentFileName( model.scannedDocumentFileName() );
        peopleDocument.setComments( model.comments() );

        return peopleDocument;
    }

    /**
     * A null entity gives null. An entity without a composite ID maps to a record with null
     * personID, documentID and effectiveDate and version 0.0, while the non-key fields are still
     * copied.
     */
    @Override
    public PeopleDocumentData toModel(PeopleDocument peopleDocument) {
        if ( peopleDocument == null ) {
            return null;
        }

        String documentID = null;
        // version is a primitive double, so a missing composite ID maps to 0.0.
        double version = 0.0d;
        String personID = null;
        ZonedDateTime effectiveDate = null;
        ZonedDateTime receivedDate = null;
        ZonedDateTime expirationDate = null;
        List<Byte> scannedDocumentBLOB = null;
        String scannedDocumentMime = null;
        Integer scannedDocumentBytes = null;
        String scannedDocumentFileName = null;
        String comments = null;

        documentID = orgCompositeIDDocumentID( peopleDocument );
        version = orgCompositeIDVersion( peopleDocument );
        personID = orgCompositeIDPersonID( peopleDocument );
        effectiveDate = orgCompositeIDEffectiveDate( peopleDocument );
        receivedDate = peopleDocument.getReceivedDate();
        expirationDate = peopleDocument.getExpirationDate();
        scannedDocumentBLOB = byteArrayToByteList( peopleDocument.getScannedDocumentBLOB() );
        scannedDocumentMime = peopleDocument.getScannedDocumentMime();
        scannedDocumentBytes = peopleDocument.getScannedDocumentBytes();
        scannedDocumentFileName = peopleDocument.getScannedDocumentFileName();
        comments = peopleDocument.getComments();

        // The record's constructor starts with personID and then documentID, which is not the
        // order the helpers are called in. Both are Strings, so swapping them would compile and
        // silently exchange the two values.
        PeopleDocumentData peopleDocumentData = new PeopleDocumentData( personID, documentID, version, effectiveDate, receivedDate, expirationDate,
            scannedDocumentBLOB, scannedDocumentMime, scannedDocumentBytes, scannedDocumentFileName, comments );

        return peopleDocumentData;
    }

    /**
     * Copies the four key values unchecked, so a null personID or effectiveDate goes into the key
     * as null.
     */
    protected PeopleDocumentID peopleDocumentDataToPeopleDocumentID(PeopleDocumentData peopleDocumentData, PersistenceDao repo) {
        if ( peopleDocumentData == null ) {
            return null;
        }

        PeopleDocumentID peopleDocumentID = new PeopleDocumentID();

        peopleDocumentID.setDocumentID( peopleDocumentData.documentID() );
        peopleDocumentID.setVersion( peopleDocumentData.version() );
        peopleDocumentID.setPersonID( peopleDocumentData.personID() );
        peopleDocumentID.setEffectiveDate( peopleDocumentData.effectiveDate() );

        return peopleDocumentID;
    }

    /**
     * Unboxes each element into a new array of the same size. A null element in the list throws
     * NullPointerException on unboxing.
     */
    protected byte[] byteListTobyteArray(List<Byte> list, PersistenceDao repo) {
        if ( list == null ) {
            return null;
        }

        // The enhanced for loop gives no index, so i tracks the slot. For example, the list [1,
        // -2, 3] becomes the array {1, -2, 3}.
        byte[] byteTmp = new byte[list.size()];
        int i = 0;
        for ( Byte byte1 : list ) {
            byteTmp[i] = byte1;
            i++;
        }

        return byteTmp;
    }

    /**
     * Each step returns null as soon as the document, its key or the key's document ID is missing,
     * so toModel never dereferences a null link.
     */
    private String orgCompositeIDDocumentID(PeopleDocument peopleDocument) {
        if ( peopleDocument == null ) {
            return null;
        }
        PeopleDocumentID compositeID = peopleDocument.getCompositeID();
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
     * Returns 0.0 when the document or its composite ID is null.
     */
    private double orgCompositeIDVersion(PeopleDocument peopleDocument) {
        if ( peopleDocument == null ) {
            return 0.0d;
        }
        PeopleDocumentID compositeID = peopleDocument.getCompositeID();
        if ( compositeID == null ) {
            return 0.0d;
        }
        double version = compositeID.getVersion();
        return version;
    }

    /**
     * Follows the same null-stopping walk as the document ID helper, ending at the key's person
     * ID.
     */
    private String orgCompositeIDPersonID(PeopleDocument peopleDocument) {
        if ( peopleDocument == null ) {
            return null;
        }
        PeopleDocumentID compositeID = peopleDocument.getCompositeID();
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
     * Follows the same null-stopping walk, ending at the key's effective date; this date lives
     * only in the key, so toModel has no other source for it.
     */
    private ZonedDateTime orgCompositeIDEffectiveDate(PeopleDocument peopleDocument) {
        if ( peopleDocument == null ) {
            return null;
        }
        PeopleDocumentID compositeID = peopleDocument.getCompositeID();
        if ( compositeID == null ) {
            return null;
        }
        ZonedDateTime effectiveDate = compositeID.getEffectiveDate();
        if ( effectiveDate == null ) {
            return null;
        }
        return effectiveDate;
    }

    /**
     * Boxes each byte into a new list presized to the array length. A null array gives null.
     */
    protected List<Byte> byteArrayToByteList(byte[] byteArray) {
        if ( byteArray == null ) {
            return null;
        }

        List<Byte> list = new ArrayList<Byte>( byteArray.length );
        for ( byte b : byteArray ) {
            // Autoboxing goes through Byte.valueOf, which returns cached instances for every byte
            // value, so this loop creates no Byte objects beyond the list itself.
            list.add( b );
        }

        return list;
    }
}
