package org.seldavik.foundationdb.client.runtime.model.people;

import io.quarkus.runtime.annotations.RegisterForReflection;

import java.time.ZonedDateTime;
import java.util.List;

/**
 * A document held for a person, keyed by person, document ID, version and effective date. The
 * scanned document bytes may be absent (null) when the document was read without them.
 */
@RegisterForReflection
public record PeopleDocumentData(
        String personID,
        String documentID,
        double version,
        ZonedDateTime effectiveDate,
        ZonedDateTime receivedDate,
        ZonedDateTime expirationDate,
        List<Byte> scannedDocumentBLOB,
        String scannedDocumentMime,
        Integer scannedDocumentBytes,
        String scannedDocumentFileName,
        String comments) {
}
