package org.seldavik.foundationdb.client.runtime.model.project;

import io.quarkus.runtime.annotations.RegisterForReflection;

import java.time.ZonedDateTime;
import java.util.List;

/**
 * A document held for a project, keyed by project, document ID and version. The scanned document
 * bytes may be absent (null) when the document was read without them.
 */
@RegisterForReflection
public record ProjectDocumentData(
	String projectID,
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
