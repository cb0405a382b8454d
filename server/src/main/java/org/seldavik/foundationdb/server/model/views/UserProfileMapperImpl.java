/*
 * Converts a UserProfile entity into a UserProfileData record and back; the entity bundles one
 * person with sets of documents, projects, organization contacts and emails. Each direction
 * handles the person directly. Every collection goes through a helper that loops over it and
 * delegates each element to an injected per-type mapper. Sets on the entity become lists on the
 * record, and lists become insertion-ordered sets in the reverse direction, with toDTO also
 * passing the PersistenceDao down to every delegate.
 */
package org.seldavik.foundationdb.server.model.views;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.seldavik.foundationdb.client.runtime.model.full.FullOrganizationContactData;
import org.seldavik.foundationdb.client.runtime.model.people.PeopleData;
import org.seldavik.foundationdb.client.runtime.model.people.PeopleDocumentData;
import org.seldavik.foundationdb.client.runtime.model.people.PeopleEmailsData;
import org.seldavik.foundationdb.client.runtime.model.people.PeopleProjectData;
import org.seldavik.foundationdb.client.runtime.model.views.UserProfileData;
import org.seldavik.foundationdb.server.dto.organization.OrganizationContact;
import org.seldavik.foundationdb.server.dto.people.PeopleEmails;
import org.seldavik.foundationdb.server.dto.people.PeopleProject;
import org.seldavik.foundationdb.server.dto.people.SlimPeopleDocument;
import org.seldavik.foundationdb.server.dto.views.UserProfile;
import org.seldavik.foundationdb.server.model.organization.FullOrganizationContactMapper;
import org.seldavik.foundationdb.server.model.people.PeopleEmailsMapper;
import org.seldavik.foundationdb.server.model.people.PeopleMapper;
import org.seldavik.foundationdb.server.model.people.PeopleProjectMapper;
import org.seldavik.foundationdb.server.model.people.SlimPeopleDocumentMapper;
import org.seldavik.persistence.dao.PersistenceDao;

/**
 * The class must be container-managed so the injected delegate mappers below get filled in. An
 * instance made with new would have null delegates and fail on its first mapping call.
 */
@ApplicationScoped
public class UserProfileMapperImpl implements UserProfileMapper {

    /**
     * These delegates do the element-level work; this class only reshapes containers and passes
     * values through.
     */
    @Inject
    private PeopleMapper peopleMapper;
    @Inject
    private PeopleProjectMapper peopleProjectMapper;
    @Inject
    private PeopleEmailsMapper peopleEmailsMapper;
    @Inject
    private SlimPeopleDocumentMapper slimPeopleDocumentMapper;
    @Inject
    private FullOrganizationContactMapper fullOrganizationContactMapper;

    /**
     * A null entity gives null. Otherwise each part is converted independently, and a null
     * collection on the entity stays null on the record rather than becoming an empty list.
     */
    @Override
    public UserProfileData toModel(UserProfile dtoEntity) {
        if ( dtoEntity == null ) {
            return null;
        }

        PeopleData person = null;
        List<PeopleDocumentData> documents = null;
        List<PeopleProjectData> projects = null;
        List<FullOrganizationContactData> contacts = null;
        List<PeopleEmailsData> emails = null;

        person = peopleMapper.toModel( dtoEntity.getPerson() );
        documents = slimPeopleDocumentSetToPeopleDocumentDataList( dtoEntity.getDocuments() );
        projects = peopleProjectSetToPeopleProjectDataList( dtoEntity.getProjects() );
        contacts = organizationContactSetToFullOrganizationContactDataList( dtoEntity.getContacts() );
        emails = peopleEmailsSetToPeopleEmailsDataList( dtoEntity.getEmails() );

        // Arguments follow the record's component order: person, documents, projects, contacts,
        // emails.
        UserProfileData userProfileData = new UserProfileData( person, documents, projects, contacts, emails );

        return userProfileData;
    }

    /**
     * Builds a new UserProfile and passes the same repo to every delegate's toDTO.
     */
    @Override
    public UserProfile toDTO(UserProfileData model, PersistenceDao repo) {
        if ( model == null ) {
            return null;
        }

        UserProfile userProfile = new UserProfile();

        userProfile.setPerson( peopleMapper.toDTO( model.person(), repo ) );
        userProfile.setProjects( peopleProjectDataListToPeopleProjectSet( model.projects(), repo ) );
        userProfile.setContacts(
                fullOrganizationContactDataListToOrganizationContactSet( model.contacts(), repo ) );
        userProfile.setEmails( peopleEmailsDataListToPeopleEmailsSet( model.emails(), repo ) );
        // Record documents become SlimPeopleDocument entities through SlimPeopleDocumentMapper,
        // the same mapper that toModel uses.
        userProfile.setDocuments( peopleDocumentDataListToSlimPeopleDocumentSet( model.documents(), repo ) );

        return userProfile;
    }

    /**
     * Each set-to-list helper follows one pattern: null in gives null out. Otherwise it builds a
     * list presized to the set and fills it in set iteration order, with one delegate call per
     * element.
     */
    protected List<PeopleDocumentData> slimPeopleDocumentSetToPeopleDocumentDataList(Set<SlimPeopleDocument> set) {
        if ( set == null ) {
            return null;
        }

        List<PeopleDocumentData> list = new ArrayList<PeopleDocumentData>( set.size() );
        for ( SlimPeopleDocument slimPeopleDocument : set ) {
            list.add( slimPeopleDocumentMapper.toModel( slimPeopleDocument ) );
        }

        return list;
    }

    protected List<PeopleProjectData> peopleProjectSetToPeopleProjectDataList(Set<PeopleProject> set) {
        if ( set == null ) {
            return null;
        }

        List<PeopleProjectData> list = new ArrayList<PeopleProjectData>( set.size() );
        for ( PeopleProject peopleProject : set ) {
            list.add( peopleProjectMapper.toModel( peopleProject ) );
        }

        return list;
    }

    /**
     * Entity contacts are OrganizationContact values but come out as FullOrganizationContactData,
     * converted by FullOrganizationContactMapper.
     */
    protected List<FullOrganizationContactData> organizationContactSetToFullOrganizationContactDataList(
            Set<OrganizationContact> set) {
        if ( set == null ) {
            return null;
        }

        List<FullOrganizationContactData> list = new ArrayList<FullOrganizationContactData>( set.size() );
        for ( OrganizationContact organizationContact : set ) {
            list.add( fullOrganizationContactMapper.toModel( organizationContact ) );
        }

        return list;
    }

    protected List<PeopleEmailsData> peopleEmailsSetToPeopleEmailsDataList(Set<PeopleEmails> set) {
        if ( set == null ) {
            return null;
        }

        List<PeopleEmailsData> list = new ArrayList<PeopleEmailsData>( set.size() );
        for ( PeopleEmails peopleEmails : set ) {
            list.add( peopleEmailsMapper.toModel( peopleEmails ) );
        }

        return list;
    }

    /**
     * The list-to-set helpers share one pattern: a null list gives null. Otherwise a LinkedHashSet
     * keeps the list's order and holds equal elements only once, so the set may end up smaller
     * than the list.
     */
    protected Set<PeopleProject> peopleProjectDataListToPeopleProjectSet(List<PeopleProjectData> list,
            PersistenceDao repo) {
        if ( list == null ) {
            return null;
        }

        // A capacity of list size / 0.75 + 1, at least 16, holds every element at the default load
        // factor without resizing. For example, 12 projects give 17, and 3 give 16.
        Set<PeopleProject> set = new LinkedHashSet<PeopleProject>( Math.max( (int) ( list.size() / .75f ) + 1, 16 ) );
        for ( PeopleProjectData peopleProjectData : list ) {
            // Each element is rebuilt by PeopleProjectMapper with the shared repo.
            set.add( peopleProjectMapper.toDTO( peopleProjectData, repo ) );
        }

        return set;
    }

    protected Set<OrganizationContact> fullOrganizationContactDataListToOrganizationContactSet(
            List<FullOrganizationContactData> list, PersistenceDao repo) {
        if ( list == null ) {
            return null;
        }

        // Same sizing rule as the projects set: 24 contacts give 24/0.75+1 = 33.
        Set<OrganizationContact> set = new LinkedHashSet<OrganizationContact>(
                Math.max( (int) ( list.size() / .75f ) + 1, 16 ) );
        for ( FullOrganizationContactData fullOrganizationContactData : list ) {
            set.add( fullOrganizationContactMapper.toDTO( fullOrganizationContactData, repo ) );
        }

        return set;
    }

    /**
     * Email records go through PeopleEmailsMapper with the shared repo.
     */
    protected Set<PeopleEmails> peopleEmailsDataListToPeopleEmailsSet(List<PeopleEmailsData> list, PersistenceDao repo) {
        if ( list == null ) {
            return null;
        }

        Set<PeopleEmails> set = new LinkedHashSet<PeopleEmails>( Math.max( (int) ( list.size() / .75f ) + 1, 16 ) );
        for ( PeopleEmailsData peopleEmailsData : list ) {
            set.add( peopleEmailsMapper.toDTO( peopleEmailsData, repo ) );
        }

        return set;
    }

    protected Set<SlimPeopleDocument> peopleDocumentDataListToSlimPeopleDocumentSet(List<PeopleDocumentData> list,
            PersistenceDao repo) {
        if ( list == null ) {
            return null;
        }

        // Document records become the slimmer SlimPeopleDocument entity; even 0 documents still
        // allocate the minimum capacity of 16.
        Set<SlimPeopleDocument> set = new LinkedHashSet<SlimPeopleDocument>(
                Math.max( (int) ( list.size() / .75f ) + 1, 16 ) );
        for ( PeopleDocumentData peopleDocumentData : list ) {
            set.add( slimPeopleDocumentMapper.toDTO( peopleDocumentData, repo ) );
        }

        return set;
    }
}
