/*
 * Implements PeopleRelationMapper for a person's relation entries, whose key PeopleRelationID
 * pairs a SysRelation with a People. toDTO builds the key from objects that hold only the relation
 * name and the person ID, and copies entryDate and documentID alongside it. toModel reads the two
 * IDs back through private null-checking helpers. The key holds no date, so entryDate is a field
 * of the entity itself.
 */
package org.seldavik.foundationdb.server.model.people;

import jakarta.enterprise.context.ApplicationScoped;

import java.util.Date;

import org.seldavik.foundationdb.client.runtime.model.people.PeopleRelationData;
import org.seldavik.foundationdb.server.dto.people.People;
import org.seldavik.foundationdb.server.dto.people.PeopleRelation;
import org.seldavik.foundationdb.server.dto.system.SysRelation;
import org.seldavik.persistence.dao.PersistenceDao;

@ApplicationScoped
public class PeopleRelationMapperImpl implements PeopleRelationMapper {

    /**
     * For example, data ("p1", "member", d, "doc7") becomes an entity with
     * compositeID.sysRelation.relation "member", compositeID.person.personID "p1", entryDate d and
     * documentID "doc7". A null model returns null.
     */
    @Override
    public PeopleRelation toDTO(PeopleRelationData model, PersistenceDao repo) {
        if (model == null) {
            return null;
        }

        PeopleRelation peopleRelation = new PeopleRelation();

        peopleRelation.setCompositeID(peopleRelationDataToPeopleRelationID(model, repo));
        peopleRelation.setEntryDate(model.entryDate());
        peopleRelation.setDocumentID(model.documentID());

        return peopleRelation;
    }

    @Override
    public PeopleRelationData toModel(PeopleRelation peopleRelation) {
        if (peopleRelation == null) {
            return null;
        }

        String relation = null;
        String personID = null;
        java.util.Date entryDate = null;
        String documentID = null;

        // The helpers return null at the first missing link, so an entity without a key still maps
        // and keeps its entryDate and documentID.
        relation = orgCompositeIDSysRelationRelation(peopleRelation);
        personID = orgCompositeIDPersonPersonID(peopleRelation);
        entryDate = peopleRelation.getEntryDate();
        documentID = peopleRelation.getDocumentID();

        // The record expects personID before relation, the reverse of the order they are fetched.
        // Both are Strings, so swapping them here would compile and exchange their values.
        PeopleRelationData peopleRelationData = new PeopleRelationData(personID, relation, entryDate, documentID);

        return peopleRelationData;
    }

    /**
     * Produces a SysRelation whose only set field is the relation name from the record.
     */
    protected SysRelation peopleRelationDataToSysRelation(PeopleRelationData peopleRelationData, PersistenceDao repo) {
        if (peopleRelationData == null) {
            return null;
        }

        SysRelation sysRelation = new SysRelation();

        sysRelation.setRelation(peopleRelationData.relation());

        return sysRelation;
    }

    protected People peopleRelationDataToPeople(PeopleRelationData peopleRelationData, PersistenceDao repo) {
        if (peopleRelationData == null) {
            return null;
        }

        People people = new People();

        people.setPersonID(peopleRelationData.personID());

        return people;
    }

    /**
     * Null data gives a null key. Otherwise both parts are always created, even when the record's
     * IDs are null, so the key never lacks either object.
     */
    protected PeopleRelation.PeopleRelationID peopleRelationDataToPeopleRelationID(PeopleRelationData peopleRelationData,
            PersistenceDao repo) {
        if (peopleRelationData == null) {
            return null;
        }

        PeopleRelation.PeopleRelationID peopleRelationID = new PeopleRelation.PeopleRelationID();

        peopleRelationID.setSysRelation(peopleRelationDataToSysRelation(peopleRelationData, repo));
        peopleRelationID.setPerson(peopleRelationDataToPeople(peopleRelationData, repo));

        return peopleRelationID;
    }

    private String orgCompositeIDSysRelationRelation(PeopleRelation peopleRelation) {
        if (peopleRelation == null) {
            return null;
        }
        PeopleRelation.PeopleRelationID compositeID = peopleRelation.getCompositeID();
        if (compositeID == null) {
            return null;
        }
        SysRelation sysRelation = compositeID.getSysRelation();
        if (sysRelation == null) {
            return null;
        }
        String relation = sysRelation.getRelation();
        if (relation == null) {
            return null;
        }
        return relation;
    }

    private String orgCompositeIDPersonPersonID(PeopleRelation peopleRelation) {
        if (peopleRelation == null) {
            return null;
        }
        PeopleRelation.PeopleRelationID compositeID = peopleRelation.getCompositeID();
        if (compositeID == null) {
            return null;
        }
        People person = compositeID.getPerson();
        if (person == null) {
            return null;
        }
        String personID = person.getPersonID();
        if (personID == null) {
            return null;
        }
        return personID;
    }
}
