/*
 * Converts between the PeopleEmailsData record and the PeopleEmails entity. The entity's key is a
 * nested PeopleEmailsId that holds a People reference and an email number. toDTO builds that key
 * through peopleEmailsDataToPeopleEmailsId, which creates a People with only the person ID set.
 * toModel walks back down the key with null-checking helpers.
 */
package org.seldavik.foundationdb.server.model.people;

import jakarta.enterprise.context.ApplicationScoped;

import org.seldavik.foundationdb.client.runtime.model.people.PeopleEmailsData;
import org.seldavik.foundationdb.server.dto.people.People;
import org.seldavik.foundationdb.server.dto.people.PeopleEmails;
import org.seldavik.persistence.dao.PersistenceDao;

@ApplicationScoped
public class PeopleEmailsMapperImpl implements PeopleEmailsMapper {

    /**
     * A null model yields null. Otherwise, for example, data ("p1", 3, "a@x") becomes an entity
     * whose compositeID has person.personID "p1" and emailID 3, with email "a@x".
     */
    @Override
    public PeopleEmails toDTO(PeopleEmailsData model, PersistenceDao repo) {
        if (model == null) {
            return null;
        }

        PeopleEmails peopleEmails = new PeopleEmails();

        peopleEmails.setCompositeID(peopleEmailsDataToPeopleEmailsId(model, repo));
        peopleEmails.setEmail(model.email());

        return peopleEmails;
    }

    @Override
    public PeopleEmailsData toModel(PeopleEmails peopleEmails) {
        if (peopleEmails == null) {
            return null;
        }

        Integer emailID = null;
        String personID = null;
        String email = null;

        // Each helper returns null at the first missing link in compositeID → person → personID,
        // so an entity with no key still maps, giving null IDs alongside its email.
        emailID = orgCompositeIDEmailID(peopleEmails);
        personID = orgCompositeIDPersonPersonID(peopleEmails);
        email = peopleEmails.getEmail();

        // The record takes its values by position as (personID, emailID, email), which is not the
        // order they were read above, so this argument list must follow the record's component
        // order.
        PeopleEmailsData peopleEmailsData = new PeopleEmailsData(personID, emailID, email);

        return peopleEmailsData;
    }

    protected People peopleEmailsDataToPeople(PeopleEmailsData peopleEmailsData, PersistenceDao repo) {
        if (peopleEmailsData == null) {
            return null;
        }

        People people = new People();

        people.setPersonID(peopleEmailsData.personID());

        return people;
    }

    protected PeopleEmails.PeopleEmailsId peopleEmailsDataToPeopleEmailsId(PeopleEmailsData peopleEmailsData,
            PersistenceDao repo) {
        if (peopleEmailsData == null) {
            return null;
        }

        PeopleEmails.PeopleEmailsId peopleEmailsId = new PeopleEmails.PeopleEmailsId();

        peopleEmailsId.setPerson(peopleEmailsDataToPeople(peopleEmailsData, repo));
        peopleEmailsId.setEmailID(peopleEmailsData.emailID());

        return peopleEmailsId;
    }

    private Integer orgCompositeIDEmailID(PeopleEmails peopleEmails) {
        if (peopleEmails == null) {
            return null;
        }
        PeopleEmails.PeopleEmailsId compositeID = peopleEmails.getCompositeID();
        if (compositeID == null) {
            return null;
        }
        Integer emailID = compositeID.getEmailID();
        if (emailID == null) {
            return null;
        }
        return emailID;
    }

    private String orgCompositeIDPersonPersonID(PeopleEmails peopleEmails) {
        if (peopleEmails == null) {
            return null;
        }
        PeopleEmails.PeopleEmailsId compositeID = peopleEmails.getCompositeID();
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
