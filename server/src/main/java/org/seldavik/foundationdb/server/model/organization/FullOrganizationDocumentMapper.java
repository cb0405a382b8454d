package org.seldavik.foundationdb.server.model.organization;

import org.seldavik.foundationdb.client.runtime.model.full.FullOrganizationDocumentData;
import org.seldavik.foundationdb.server.dto.organization.OrganizationDocument;
import org.seldavik.foundationdb.server.model.BaseEntityMapper;
import org.seldavik.persistence.config.QuarkusMappingConfig;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

/**
 * The nested organization is mapped by the listed mapper.
 */
@Mapper(config = QuarkusMappingConfig.class, uses = {
        OrganizationMapper.class
})
public interface FullOrganizationDocumentMapper extends BaseEntityMapper<OrganizationDocument, FullOrganizationDocumentData> {

    // Document ID and version come from the composite key; the organization and the other fields,
    // the blob included, map by matching name.
    @Mappings({
            @Mapping(source = "compositeID.documentID", target = "documentID"),
            @Mapping(source = "compositeID.version", target = "version")
    })
    @Override
    FullOrganizationDocumentData toModel(OrganizationDocument source);
}
