package org.seldavik.foundationdb.client.runtime.model.project;

import io.quarkus.runtime.annotations.RegisterForReflection;

/**
 * A license used by a project.
 */
@RegisterForReflection
public record ProjectLicenseData(
	String projectID,
	String licenseID) {
}
