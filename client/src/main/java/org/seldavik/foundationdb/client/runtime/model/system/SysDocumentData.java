package org.seldavik.foundationdb.client.runtime.model.system;

import io.quarkus.runtime.annotations.RegisterForReflection;

import java.util.List;

/**
 * A system document (such as an agreement template), keyed by document ID and version.
 */
@RegisterForReflection
public record SysDocumentData(String documentID, double version, List<Byte> documentBLOB, boolean active,
        String description, String comments, String type, String contentType) {

}
