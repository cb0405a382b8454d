/*
 * Converts between the EnhancedOrganizationContact entity and its data record in both directions.
 * toDTO rebuilds the composite id and relations itself with plain field copies. toModel reads
 * through null-safe helpers and hands People and SysRelation conversion to the interface's default
 * methods, which fetch mappers from the container. Collections change shape on the way: the
 * record's relation list becomes an insertion-ordered set on the entity, and the set becomes a
 * list on the way back.
 */
package org.seldavik.foundationdb.server.model.views;

import jakarta.enterprise.context.ApplicationScoped;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.seldavik.foundationdb.client.runtime.model.people.PeopleData;
import org.seldavik.foundationdb.client.runtime.model.system.SysRelationData;
import org.seldavik.foundationdb.client.runtime.model.views.EnhancedOrganizationContactData;
import org.seldavik.foundationdb.server.dto.people.People;
import org.seldavik.foundationdb.server.dto.system.SysRelation;
import org.seldavik.foundationdb.server.dto.views.EnhancedOrganizationContact;
import org.seldavik.foundationdb.server.dto.views.EnhancedOrganizationContact.EnhancedPersonCompositeId;
import org.seldavik.persistence.dao.PersistenceDao;

/**
 * One shared instance serves the whole application; it keeps no fields, so concurrent calls do not
 * interfere.
 */
@ApplicationScoped
public class EnhancedOrganizationContactMapperImpl implements EnhancedOrganizationContactMapper {

    @Override
    public EnhancedOrganizationContact toDTO(EnhancedOrganizationContactData model, PersistenceDao repo) {
        // A null model maps to a null entity, not an empty one.
        if ( model == null ) {
            return null;
        }

        EnhancedOrganizationContact enhancedOrganizationContact = new EnhancedOrganizationContact();

        // The record's flat organizationId and person are folded back into a new composite id,
        // mirroring the flattening done in toModel.
        enhancedOrganizationContact
                .setCompositeId( enhancedOrganizationContactDataToEnhancedPersonCompositeId( model , repo ) );
        // A null relation list stays null; otherwise list entries that the set treats as equal are
        // kept once, in first-seen order.
        enhancedOrganizationContact.setRelations( sysRelationDataListToSysRelationSet( model.relations() , repo ) );
        enhancedOrganizationContact.setCommitter( model.committer() );

        return enhancedOrganizationContact;
    }

    @Override
    public EnhancedOrganizationContactData toModel(EnhancedOrganizationContact dtoEntity) {
        if ( dtoEntity == null ) {
            return null;
        }

        // These defaults apply when the entity lacks a value. organizationId is a primitive int,
        // so a missing compositeId or a null id both end as 0 instead of failing on unboxing.
        int organizationId = 0;
        PeopleData person = null;
        List<SysRelationData> relations = null;
        boolean committer = false;

        Integer compositeOrganizationId = orgCompositeIdOrganizationId( dtoEntity );
        if ( compositeOrganizationId != null ) {
            organizationId = compositeOrganizationId;
        }
        // This resolves to the interface default toModel(People), so the person goes through the
        // container's PeopleMapper; a missing person stays null.
        person = toModel( orgCompositeIdPerson( dtoEntity ) );
        // List order follows the entity set's iteration order.
        relations = sysRelationSetToSysRelationDataList( dtoEntity.getRelations() );
        committer = dtoEntity.isCommitter();

        EnhancedOrganizationContactData enhancedOrganizationContactData = new EnhancedOrganizationContactData(
                organizationId, person, relations, committer );

        return enhancedOrganizationContactData;
    }

    /**
     * Copies each listed PeopleData component one to one onto a fresh People entity. The entity is
     * built from the record values alone, with no lookup by personID.
     */
    protected People peopleDataToPeople(PeopleData peopleData, PersistenceDao repo) {
        if ( peopleData == null ) {
            return null;
        }

        People people = new People();

        people.setPersonID( peopleData.personID() );
        people.setFname( peopleData.fname() );
        people.setLname( peopleData.lname() );
        people.setType( peopleData.type() );
        people.setMember( peopleData.member() );
        people.setEmail( peopleData.email() );
        people.setPhone( peopleData.phone() );
        people.setFax( peopleData.fax() );
        people.setMobile( peopleData.mobile() );
        people.setComments( peopleData.comments() );
        people.setProvisioning( peopleData.provisioning() );
        people.setUnixAcctCreated( peopleData.unixAcctCreated() );
        people.setIssuesPending( peopleData.issuesPending() );
        people.setMemberPassword( peopleData.memberPassword() );
        people.setMemberSince( peopleData.memberSince() );
        people.setLatitude( peopleData.latitude() );
        people.setLongitude( peopleData.longitude() );
        people.setBlog( peopleData.blog() );
        people.setScrmGuid( peopleData.scrmGuid() );

        return people;
    }

    /**
     * Returns null for a null record; a null person inside the record yields a composite id whose
     * person is null.
     */
    protected EnhancedPersonCompositeId enhancedOrganizationContactDataToEnhancedPersonCompositeId(
            EnhancedOrganizationContactData enhancedOrganizationContactData, PersistenceDao repo) {
        if ( enhancedOrganizationContactData == null ) {
            return null;
        }

        EnhancedPersonCompositeId enhancedPersonCompositeId = new EnhancedPersonCompositeId();

        enhancedPersonCompositeId.setOrganizationId( enhancedOrganizationContactData.organizationId() );
        enhancedPersonCompositeId.setPerson( peopleDataToPeople( enhancedOrganizationContactData.person() , repo ) );

        return enhancedPersonCompositeId;
    }

    /**
     * Plain copy of the five relation fields onto a new SysRelation.
     */
    protected SysRelation sysRelationDataToSysRelation(SysRelationData sysRelationData, PersistenceDao repo) {
        if ( sysRelationData == null ) {
            return null;
        }

        SysRelation sysRelation = new SysRelation();

        sysRelation.setRelation( sysRelationData.relation() );
        sysRelation.setDescription( sysRelationData.description() );
        sysRelation.setActive( sysRelationData.active() );
        sysRelation.setType( sysRelationData.type() );
        sysRelation.setSortOrder( sysRelationData.sortOrder() );

        return sysRelation;
    }

    protected Set<SysRelation> sysRelationDataListToSysRelationSet(List<SysRelationData> list, PersistenceDao repo) {
        if ( list == null ) {
            return null;
        }

        // The capacity is sized so the set never rehashes at the default 0.75 load factor. For
        // example, 30 entries give 30/0.75+1 = 41, while 6 entries give 9 and are raised to the
        // floor of 16.
        Set<SysRelation> set = new LinkedHashSet<SysRelation>( Math.max( (int) ( list.size() / .75f ) + 1, 16 ) );
        for ( SysRelationData sysRelationData : list ) {
            // A null entry maps to null and is added to the set as a null element.
            set.add( sysRelationDataToSysRelation( sysRelationData , repo ) );
        }

        return set;
    }

    /**
     * Walks from the entity to compositeId to organizationId and stops with null at the first
     * missing link, so the caller keeps its 0 default.
     */
    private Integer orgCompositeIdOrganizationId(EnhancedOrganizationContact enhancedOrganizationContact) {
        if ( enhancedOrganizationContact == null ) {
            return null;
        }
        EnhancedPersonCompositeId compositeId = enhancedOrganizationContact.getCompositeId();
        if ( compositeId == null ) {
            return null;
        }
        Integer organizationId = compositeId.getOrganizationId();
        if ( organizationId == null ) {
            return null;
        }
        return organizationId;
    }

    /**
     * Same null-safe walk as the one above, ending at the person instead.
     */
    private People orgCompositeIdPerson(EnhancedOrganizationContact enhancedOrganizationContact) {
        if ( enhancedOrganizationContact == null ) {
            return null;
        }
        EnhancedPersonCompositeId compositeId = enhancedOrganizationContact.getCompositeId();
        if ( compositeId == null ) {
            return null;
        }
        People person = compositeId.getPerson();
        if ( person == null ) {
            return null;
        }
        return person;
    }

    /**
     * Each element goes through the interface default toModel(SysRelation), which fetches the
     * SysRelationMapper from the container once per element.
     */
    protected List<SysRelationData> sysRelationSetToSysRelationDataList(Set<SysRelation> set) {
        if ( set == null ) {
            return null;
        }

        List<SysRelationData> list = new ArrayList<SysRelationData>( set.size() );
        for ( SysRelation sysRelation : set ) {
            list.add( toModel( sysRelation ) );
        }

        return list;
    }
}
