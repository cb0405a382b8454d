package org.seldavik.foundationdb.server.model.organization;

import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationDocumentData;
import org.seldavik.foundationdb.server.dto.organization.OrganizationDocument;
import org.seldavik.foundationdb.server.model.BaseEntityMapper;
import org.seldavik.persistence.config.QuarkusMappingConfig;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

@Mapper(config = QuarkusMappingConfig.class)
public interface OrganizationDocumentMapper extends BaseEntityMapper<OrganizationDocument, OrganizationDocumentData> {

    /**
     * Lifts the three key fields out of the composite ID. The other fields, the blob included, map
     * by matching name.
     */
    @Override
    @Mappings(value = { @Mapping(source = "compositeID.documentID", target = "documentID"),
            @Mapping(source = "compositeID.version", target = "version"),
            @Mapping(source = "compositeID.organizationID", target = "organizationID") })
    OrganizationDocumentData toModel(OrganizationDocument organizationDocument);
}
