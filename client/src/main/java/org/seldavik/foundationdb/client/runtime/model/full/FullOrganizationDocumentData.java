package org.seldavik.foundationdb.client.runtime.model.full;

import io.quarkus.runtime.annotations.RegisterForReflection;

import java.time.ZonedDateTime;
import java.util.List;

import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationData;

/**
 * A document held for an organization, with the organization given in full. The scanned document
 * bytes may be absent (null) when the document was read without them.
 */
@RegisterForReflection
public record FullOrganizationDocumentData(
    OrganizationData organization,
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
