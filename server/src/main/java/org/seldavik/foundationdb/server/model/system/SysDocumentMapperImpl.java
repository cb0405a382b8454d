/*
 * Converts system documents both ways between the SysDocument DTO and SysDocumentData. The DTO
 * keeps documentID and version in a SysDocument.SysDocumentID composite key and holds the content
 * as a byte[]. The record has flat key fields and holds the content as List<Byte>. toDTO builds
 * the key and unboxes the list into an array; toModel reads the key through null-tolerant helpers
 * and boxes the array into a list. Each direction creates fresh key and content containers, so the
 * DTO and the record never share an array or list.
 */
package org.seldavik.foundationdb.server.model.system;

import jakarta.enterprise.context.ApplicationScoped;

import java.util.ArrayList;
import java.util.List;

import org.seldavik.foundationdb.client.runtime.model.system.SysDocumentData;
import org.seldavik.foundationdb.server.dto.system.SysDocument;
import org.seldavik.persistence.dao.PersistenceDao;

@ApplicationScoped
public class SysDocumentMapperImpl implements SysDocumentMapper {

    @Override
    public SysDocument toDTO(SysDocumentData model, PersistenceDao repo) {
        if (model == null) {
            return null;
        }

        SysDocument sysDocument = new SysDocument();

        sysDocument.setCompositeID(sysDocumentDataToSysDocumentID(model, repo));
        // The content is copied element by element into a new byte[], so later changes to the
        // record's list do not reach the DTO.
        sysDocument.setDocumentBLOB(byteListTobyteArray(model.documentBLOB(), repo));
        sysDocument.setActive(model.active());
        sysDocument.setDescription(model.description());
        sysDocument.setComments(model.comments());
        sysDocument.setType(model.type());
        sysDocument.setContentType(model.contentType());

        return sysDocument;
    }

    @Override
    public SysDocumentData toModel(SysDocument dtoEntity) {
        if (dtoEntity == null) {
            return null;
        }

        String documentID = null;
        // version is a primitive double, so a DTO without a composite key maps to 0.0, not null.
        double version = 0.0d;
        List<Byte> documentBLOB = null;
        boolean active = false;
        String description = null;
        String comments = null;
        String type = null;
        String contentType = null;

        documentID = compositeIDDocumentID(dtoEntity);
        version = compositeIDVersion(dtoEntity);
        // Each byte is boxed into a new ArrayList. A null BLOB stays null, and an empty array
        // becomes an empty list.
        documentBLOB = byteArrayToByteList(dtoEntity.getDocumentBLOB());
        active = dtoEntity.isActive();
        description = dtoEntity.getDescription();
        comments = dtoEntity.getComments();
        type = dtoEntity.getType();
        contentType = dtoEntity.getContentType();

        // Positional constructor. documentID, description, comments, type and contentType are all
        // Strings, so reordering either side compiles and swaps values silently.
        SysDocumentData sysDocumentData = new SysDocumentData(documentID, version, documentBLOB, active, description,
                comments, type, contentType);

        return sysDocumentData;
    }

    protected SysDocument.SysDocumentID sysDocumentDataToSysDocumentID(SysDocumentData sysDocumentData,
            PersistenceDao repo) {
        if (sysDocumentData == null) {
            return null;
        }

        SysDocument.SysDocumentID sysDocumentID = new SysDocument.SysDocumentID();

        sysDocumentID.setDocumentID(sysDocumentData.documentID());
        sysDocumentID.setVersion(sysDocumentData.version());

        return sysDocumentID;
    }

    /**
     * Unboxes a List<Byte> into a new array of the same length, and null input gives null. A null
     * element in the list makes the assignment below throw a NullPointerException when it is
     * unboxed.
     */
    protected byte[] byteListTobyteArray(List<Byte> list, PersistenceDao repo) {
        if (list == null) {
            return null;
        }

        // i tracks the write position because the for-each loop over the list exposes no index.
        // For example, the list [1, 2] fills byteTmp[0] with 1 and then byteTmp[1] with 2.
        byte[] byteTmp = new byte[list.size()];
        int i = 0;
        for (Byte byte1 : list) {
            byteTmp[i] = byte1;
            i++;
        }

        return byteTmp;
    }

    /**
     * Returns null at the first missing step: no DTO, no composite key, or no documentID.
     */
    private String compositeIDDocumentID(SysDocument sysDocument) {
        if (sysDocument == null) {
            return null;
        }
        SysDocument.SysDocumentID compositeID = sysDocument.getCompositeID();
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
     * Falls back to 0.0 when the DTO or its key is missing, since the primitive return type cannot
     * carry null.
     */
    private double compositeIDVersion(SysDocument sysDocument) {
        if (sysDocument == null) {
            return 0.0d;
        }
        SysDocument.SysDocumentID compositeID = sysDocument.getCompositeID();
        if (compositeID == null) {
            return 0.0d;
        }
        double version = compositeID.getVersion();
        return version;
    }

    protected List<Byte> byteArrayToByteList(byte[] byteArray) {
        if (byteArray == null) {
            return null;
        }

        // Capacity is preset to the array length so the list never grows while each byte is boxed
        // and appended in order.
        List<Byte> list = new ArrayList<Byte>(byteArray.length);
        for (byte b : byteArray) {
            list.add(b);
        }

        return list;
    }

}
