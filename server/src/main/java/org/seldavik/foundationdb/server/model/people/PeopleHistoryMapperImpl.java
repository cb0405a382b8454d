/*
 * Implements PeopleHistoryMapper by copying fields between a history entity and its data record.
 * toDTO wraps the record's personID in a new People that holds only that ID, and toModel reads it
 * back through orgPersonPersonID. The other fields (historyID, first and last name, email) copy
 * straight across.
 */
package org.seldavik.foundationdb.server.model.people;

import jakarta.enterprise.context.ApplicationScoped;

import org.seldavik.foundationdb.client.runtime.model.people.PeopleHistoryData;
import org.seldavik.foundationdb.server.dto.people.People;
import org.seldavik.foundationdb.server.dto.people.PeopleHistory;
import org.seldavik.persistence.dao.PersistenceDao;

@ApplicationScoped
public class PeopleHistoryMapperImpl implements PeopleHistoryMapper {

    @Override
    public PeopleHistory toDTO(PeopleHistoryData model, PersistenceDao repo) {
        if (model == null) {
            return null;
        }

        PeopleHistory peopleHistory = new PeopleHistory();

        // The person link is a People carrying only the ID. For example, personID "p1" gives
        // person.personID "p1", and every other People field stays unset.
        peopleHistory.setPerson(peopleHistoryDataToPeople(model, repo));
        peopleHistory.setHistoryID(model.historyID());
        peopleHistory.setFname(model.fname());
        peopleHistory.setLname(model.lname());
        peopleHistory.setEmail(model.email());

        return peopleHistory;
    }

    @Override
    public PeopleHistoryData toModel(PeopleHistory peopleHistory) {
        if (peopleHistory == null) {
            return null;
        }

        String personID = null;
        Integer historyID = null;
        String fname = null;
        String lname = null;
        String email = null;

        // Returns null when the entity has no person or the person has no ID, rather than
        // throwing.
        personID = orgPersonPersonID(peopleHistory);
        historyID = peopleHistory.getHistoryID();
        fname = peopleHistory.getFname();
        lname = peopleHistory.getLname();
        email = peopleHistory.getEmail();

        // Arguments are positional, and the record expects historyID before personID, the reverse
        // of the order they are read above.
        PeopleHistoryData peopleHistoryData = new PeopleHistoryData(historyID, personID, fname, lname, email);

        return peopleHistoryData;
    }

    protected People peopleHistoryDataToPeople(PeopleHistoryData peopleHistoryData, PersistenceDao repo) {
        if (peopleHistoryData == null) {
            return null;
        }

        People people = new People();

        people.setPersonID(peopleHistoryData.personID());

        return people;
    }

    private String orgPersonPersonID(PeopleHistory peopleHistory) {
        if (peopleHistory == null) {
            return null;
        }
        People person = peopleHistory.getPerson();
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
