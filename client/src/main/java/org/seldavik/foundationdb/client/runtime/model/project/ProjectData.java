/*
 * Carries one project's fifteen attributes as a record; the five @Nonnull components are not
 * checked here, only by ProjectDataBuilder's build and with methods.
 */
package org.seldavik.foundationdb.client.runtime.model.project;

import io.quarkus.runtime.annotations.RegisterForReflection;

import jakarta.annotation.Nonnull;

import java.util.Date;

/**
 * Lets Quarkus native builds keep this record's constructor and accessors reachable through
 * reflection.
 */
@RegisterForReflection
public record ProjectData(
	@Nonnull String projectID,
	@Nonnull String name,
	int level,
	@Nonnull String parentProjectID,
	@Nonnull String description,
	String urlDownload,
	String urlIndex,
	@Nonnull Date dateActive,
	int sortOrder,
	boolean active,
	String bugsName,
	String projectPhase,
	float diskQuotaGB,
	boolean component,
	boolean standard) {
}
