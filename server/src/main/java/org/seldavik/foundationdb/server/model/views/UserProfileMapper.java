package org.seldavik.foundationdb.server.model.views;

import org.seldavik.foundationdb.client.runtime.model.views.UserProfileData;
import org.seldavik.foundationdb.server.dto.views.UserProfile;
import org.seldavik.foundationdb.server.model.BaseEntityMapper;
import org.seldavik.foundationdb.server.model.organization.FullOrganizationContactMapper;
import org.seldavik.foundationdb.server.model.people.PeopleEmailsMapper;
import org.seldavik.foundationdb.server.model.people.PeopleMapper;
import org.seldavik.foundationdb.server.model.people.PeopleProjectMapper;
import org.seldavik.foundationdb.server.model.people.SlimPeopleDocumentMapper;
import org.seldavik.persistence.config.QuarkusMappingConfig;
import org.mapstruct.Mapper;
import org.mapstruct.ReportingPolicy;

/**
 * Maps the user profile into a data object
 */
@Mapper(
        config = QuarkusMappingConfig.class,
        uses = { PeopleMapper.class, PeopleProjectMapper.class, PeopleEmailsMapper.class, SlimPeopleDocumentMapper.class,
                FullOrganizationContactMapper.class },
        unmappedTargetPolicy = ReportingPolicy.IGNORE)
public interface UserProfileMapper extends BaseEntityMapper<UserProfile, UserProfileData> {

}
