/*
 * Converts between the flat PeopleTransactionData record, which holds a person ID and a
 * transaction ID, and the PeopleTransaction DTO, whose composite key nests a People object and a
 * Transaction object. toDTO builds that key through peopleTransactionDataToPeopleTransactionID,
 * which creates People and Transaction objects holding only their IDs. toModel walks back down the
 * same path with null-checking helpers and passes the two IDs to the record constructor. A null
 * input at either entry point yields null, and the class keeps no state between calls.
 */
package org.seldavik.foundationdb.server.model.people;

import jakarta.enterprise.context.ApplicationScoped;

import org.seldavik.foundationdb.client.runtime.model.people.PeopleTransactionData;
import org.seldavik.foundationdb.server.dto.people.People;
import org.seldavik.foundationdb.server.dto.people.PeopleTransaction;
import org.seldavik.foundationdb.server.dto.people.PeopleTransaction.PeopleTransactionID;
import org.seldavik.foundationdb.server.dto.system.Transaction;
import org.seldavik.persistence.dao.PersistenceDao;

@ApplicationScoped
public class PeopleTransactionMapperImpl implements PeopleTransactionMapper {

    @Override
    public PeopleTransaction toDTO(PeopleTransactionData model, PersistenceDao repo) {
        if ( model == null ) {
            return null;
        }

        PeopleTransaction peopleTransaction = new PeopleTransaction();

        // The DTO carries nothing but its composite key, so no other property is copied from the
        // record.
        peopleTransaction.setCompositeID( peopleTransactionDataToPeopleTransactionID( model, repo ) );

        return peopleTransaction;
    }

    @Override
    public PeopleTransactionData toModel(PeopleTransaction peopleTransaction) {
        if ( peopleTransaction == null ) {
            return null;
        }

        String peopleID = null;
        // Both locals start as null so that a missing part of the key reaches the record as null
        // instead of causing a failure.
        Integer transactionID = null;

        peopleID = orgCompositeIDPersonPersonID( peopleTransaction );
        // The transaction ID arrives as a Long and is narrowed with intValue, so a value outside
        // the int range keeps only its low 32 bits; for example, 4294967297 becomes 1.
        Long transactionId = orgCompositeIDTransactionTransactionId( peopleTransaction );
        if ( transactionId != null ) {
            transactionID = transactionId.intValue();
        }

        // The constructor arguments are positional: the person ID comes first, then the
        // transaction ID.
        PeopleTransactionData peopleTransactionData = new PeopleTransactionData( peopleID, transactionID );

        return peopleTransactionData;
    }

    protected People peopleTransactionDataToPeople(PeopleTransactionData peopleTransactionData, PersistenceDao repo) {
        if ( peopleTransactionData == null ) {
            return null;
        }

        People people = new People();

        // Only the ID is set, so the People object refers to a person by key and carries no other
        // person data.
        people.setPersonID( peopleTransactionData.peopleID() );

        return people;
    }

    protected Transaction peopleTransactionDataToTransaction(PeopleTransactionData peopleTransactionData, PersistenceDao repo) {
        if ( peopleTransactionData == null ) {
            return null;
        }

        Transaction transaction = new Transaction();

        // A null transaction ID is skipped rather than unboxed, so the Transaction keeps its
        // default ID instead of throwing a NullPointerException.
        if ( peopleTransactionData.transactionID() != null ) {
            transaction.setTransactionId( peopleTransactionData.transactionID().intValue() );
        }

        return transaction;
    }

    protected PeopleTransactionID peopleTransactionDataToPeopleTransactionID(PeopleTransactionData peopleTransactionData, PersistenceDao repo) {
        if ( peopleTransactionData == null ) {
            return null;
        }

        PeopleTransactionID peopleTransactionID = new PeopleTransactionID();

        peopleTransactionID.setPerson( peopleTransactionDataToPeople( peopleTransactionData, repo ) );
        peopleTransactionID.setTransaction( peopleTransactionDataToTransaction( peopleTransactionData, repo ) );

        return peopleTransactionID;
    }

    /**
     * Each link of compositeID, person and personID is checked in turn, and any missing link
     * yields null instead of a NullPointerException.
     */
    private String orgCompositeIDPersonPersonID(PeopleTransaction peopleTransaction) {
        if ( peopleTransaction == null ) {
            return null;
        }
        PeopleTransactionID compositeID = peopleTransaction.getCompositeID();
        if ( compositeID == null ) {
            return null;
        }
        People person = compositeID.getPerson();
        if ( person == null ) {
            return null;
        }
        String personID = person.getPersonID();
        if ( personID == null ) {
            return null;
        }
        return personID;
    }

    private Long orgCompositeIDTransactionTransactionId(PeopleTransaction peopleTransaction) {
        if ( peopleTransaction == null ) {
            return null;
        }
        PeopleTransactionID compositeID = peopleTransaction.getCompositeID();
        if ( compositeID == null ) {
            return null;
        }
        Transaction transaction = compositeID.getTransaction();
        if ( transaction == null ) {
            return null;
        }
        // The value passes through a primitive long, so once a Transaction is present this path
        // never returns null.
        long transactionId = transaction.getTransactionId();
        return transactionId;
    }
}
