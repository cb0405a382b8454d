/*
 * Declares the mapping between SlimOrganizationDocument and OrganizationDocumentData, reusing the
 * conversions from BaseEntityMapper. Only toModel is overridden: it lifts the three key fields out
 * of the composite ID and leaves out the document blob.
 */
package org.seldavik.foundationdb.server.model.organization;

import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationDocumentData;
import org.seldavik.foundationdb.server.dto.organization.SlimOrganizationDocument;
import org.seldavik.foundationdb.server.model.BaseEntityMapper;
import org.seldavik.persistence.config.QuarkusMappingConfig;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

@Mapper(config = QuarkusMappingConfig.class)
public interface SlimOrganizationDocumentMapper extends BaseEntityMapper<SlimOrganizationDocument, OrganizationDocumentData> {

    /**
     * Because scannedDocumentBLOB is ignored, every record built from a slim document has a null
     * blob. documentID, version and organizationID are taken from compositeID rather than from
     * top-level properties.
     */
    @Override
    @Mappings(value = { @Mapping(source = "compositeID.documentID", target = "documentID"),
            @Mapping(source = "compositeID.version", target = "version"),
            @Mapping(source = "compositeID.organizationID", target = "organizationID"),
            @Mapping(target = "scannedDocumentBLOB", ignore = true) })
    OrganizationDocumentData toModel(SlimOrganizationDocument slimOrganizationDocument);
}
