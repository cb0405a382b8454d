package org.seldavik.foundationdb.client.runtime.model.organization;

import io.quarkus.runtime.annotations.RegisterForReflection;

import java.time.ZonedDateTime;
import java.util.List;

/**
 * A document held for an organization, keyed by organization, document ID and version. The
 * scanned document bytes may be absent (null) when the document was read without them.
 */
@RegisterForReflection
public record OrganizationDocumentData(
    int organizationID,
    double version,
    String documentID,
    ZonedDateTime effectiveDate,
    Float dues,
    String currency,
    String relation,
    Integer invoiceMonth,
    ZonedDateTime receivedDate,
    ZonedDateTime expirationDate,
    List<Byte> scannedDocumentBLOB,
    String scannedDocumentMime,
    Integer scannedDocumentBytes,
    String scannedDocumentFileName,
    String comments) {

}
