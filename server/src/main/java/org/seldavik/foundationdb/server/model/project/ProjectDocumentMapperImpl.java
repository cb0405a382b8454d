/*
 * Converts between the ProjectDocumentData record and the ProjectDocument DTO, including the
 * scanned file content. The document ID, version and project ID form the nested ProjectDocumentID
 * key, while the effective date and the other metadata are flat DTO properties. The record holds
 * the file as a List of Byte and the DTO holds it as a byte array. For that reason
 * byteListTobyteArray and byteArrayToByteList copy the content element by element, one in each
 * direction. toModel reads the key parts through null-checking helpers and builds the record
 * positionally, and a null input yields null.
 */
package org.seldavik.foundationdb.server.model.project;

import jakarta.enterprise.context.ApplicationScoped;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import org.seldavik.foundationdb.client.runtime.model.project.ProjectDocumentData;
import org.seldavik.foundationdb.server.dto.project.ProjectDocument;
import org.seldavik.foundationdb.server.dto.project.ProjectDocument.ProjectDocumentID;
import org.seldavik.persistence.dao.PersistenceDao;

@ApplicationScoped
public class ProjectDocumentMapperImpl implements ProjectDocumentMapper {

    @Override
    public ProjectDocument toDTO(ProjectDocumentData model, PersistenceDao repo) {
        if ( model == null ) {
            return null;
        }

        ProjectDocument projectDocument = new ProjectDocument();

        projectDocument.setCompositeID( projectDocumentDataToProjectDocumentID( model, repo ) );
        projectDocument.setReceivedDate( model.receivedDate() );
        projectDocument.setExpirationDate( model.expirationDate() );
        // The file content is copied into a newly allocated array, so the DTO's array and the
        // record's list never share storage.
        projectDocument.setScannedDocumentBLOB( byteListTobyteArray( model.scannedDocumentBLOB(), repo ) );
        projectDocument.setScannedDocumentMime( model.scannedDocumentMime() );
        projectDocument.setScannedDocumentBytes( model.scannedDocumentBytes() );
        projectDocument.setScannedDocumentFileName( model.scannedDocumentFileName() );
        projectDocument.setComments( model.comments() );
        // The effective date is set on the DTO itself rather than inside the key, which is why
        // projectDocumentDataToProjectDocumentID does not touch it.
        projectDocument.setEffectiveDate( model.effectiveDate() );

        return projectDocument;
    }

    @Override
    public ProjectDocumentData toModel(ProjectDocument project) {
        if ( project == null ) {
            return null;
        }

        String documentID = null;
        // version is a primitive double, so a DTO without a composite key produces version 0.0
        // rather than null.
        double version = 0.0d;
        String projectID = null;
        ZonedDateTime effectiveDate = null;
        ZonedDateTime receivedDate = null;
        ZonedDateTime expirationDate = null;
        List<Byte> scannedDocumentBLOB = null;
        String scannedDocumentMime = null;
        Integer scannedDocumentBytes = null;
        String scannedDocumentFileName = null;
        String comments = null;

        documentID = projectCompositeIDDocumentID( project );
        version = projectCompositeIDVersion( project );
        projectID = projectCompositeIDProjectID( project );
        effectiveDate = project.getEffectiveDate();
        receivedDate = project.getReceivedDate();
        expirationDate = project.getExpirationDate();
        // A null array stays null; otherwise each byte is boxed into a new list of the same
        // length.
        scannedDocumentBLOB = byteArrayToByteList( project.getScannedDocumentBLOB() );
        scannedDocumentMime = project.getScannedDocumentMime();
        scannedDocumentBytes = project.getScannedDocumentBytes();
        scannedDocumentFileName = project.getScannedDocumentFileName();
        comments = project.getComments();

        // Arguments are positional in the record's order: project ID before document ID, then
        // version, effective date, received date, expiration date, BLOB, MIME type, byte count,
        // file name and comments.
        ProjectDocumentData projectDocumentData = new ProjectDocumentData( projectID, documentID, version, effectiveDate, receivedDate,
            expirationDate, scannedDocumentBLOB, scannedDocumentMime, scannedDocumentBytes, scannedDocumentFileName, comments );

        return projectDocumentData;
    }

    protected ProjectDocumentID projectDocumentDataToProjectDocumentID(ProjectDocumentData projectDocumentData, PersistenceDao repo) {
        if ( projectDocumentData == null ) {
            return null;
        }

        ProjectDocumentID projectDocumentID = new ProjectDocumentID();

        projectDocumentID.setDocumentID( projectDocumentData.documentID() );
        projectDocumentID.setVersion( projectDocumentData.version() );
        // Only the three key fields are set here; the effective date and the file data are set
        // directly on the DTO in toDTO.
        projectDocumentID.setProjectID( projectDocumentData.projectID() );

        return projectDocumentID;
    }

    /**
     * Unboxes each element into a new array sized to the list; for example, the list [7, -1, 0]
     * gives the 3-byte array {7, -1, 0}. An empty list gives an empty array, and a null element
     * throws a NullPointerException when it is unboxed.
     */
    protected byte[] byteListTobyteArray(List<Byte> list, PersistenceDao repo) {
        if ( list == null ) {
            return null;
        }

        byte[] byteTmp = new byte[list.size()];
        // The index i advances in step with the iterator, so elements keep their list order in the
        // array.
        int i = 0;
        for ( Byte byte1 : list ) {
            byteTmp[i] = byte1;
            i++;
        }

        return byteTmp;
    }

    private String projectCompositeIDDocumentID(ProjectDocument projectDocument) {
        if ( projectDocument == null ) {
            return null;
        }
        ProjectDocumentID compositeID = projectDocument.getCompositeID();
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
     * Falls back to 0.0 when the DTO or its key is missing, because a primitive double cannot be
     * null.
     */
    private double projectCompositeIDVersion(ProjectDocument projectDocument) {
        if ( projectDocument == null ) {
            return 0.0d;
        }
        ProjectDocumentID compositeID = projectDocument.getCompositeID();
        if ( compositeID == null ) {
            return 0.0d;
        }
        double version = compositeID.getVersion();
        return version;
    }

    private String projectCompositeIDProjectID(ProjectDocument projectDocument) {
        if ( projectDocument == null ) {
            return null;
        }
        ProjectDocumentID compositeID = projectDocument.getCompositeID();
        if ( compositeID == null ) {
            return null;
        }
        String projectID = compositeID.getProjectID();
        if ( projectID == null ) {
            return null;
        }
        return projectID;
    }

    /**
     * Boxes each byte into an ArrayList presized to the array length; an empty array yields an
     * empty list, which differs from the null returned for a null array.
     */
    protected List<Byte> byteArrayToByteList(byte[] byteArray) {
        if ( byteArray == null ) {
            return null;
        }

        List<Byte> list = new ArrayList<Byte>( byteArray.length );
        for ( byte byte1 : byteArray ) {
            list.add( byte1 );
        }

        return list;
    }
}
