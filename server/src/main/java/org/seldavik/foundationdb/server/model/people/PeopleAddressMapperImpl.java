package org.seldavik.foundationdb.server.model.people;

import jakarta.enterprise.context.ApplicationScoped;

import java.util.Date;

import org.seldavik.foundationdb.client.runtime.model.people.PeopleAddressData;
import org.seldavik.foundationdb.server.dto.people.People;
import org.seldavik.foundationdb.server.dto.people.PeopleAddress;
import org.seldavik.persistence.dao.PersistenceDao;

/**
 * Maps person addresses. The entity keys on a composite of person and address number.
 */
@ApplicationScoped
public class PeopleAddressMapperImpl implements PeopleAddressMapper {

    /**
     * Builds the entity. The person inside the key is a new People holding only the person ID.
     */
    @Override
    public PeopleAddress toDTO(PeopleAddressData model, PersistenceDao repo) {
        if (model == null) {
            return null;
        }

        PeopleAddress peopleAddress = new PeopleAddress();

        peopleAddress.setCompositeID(peopleAddressDataToPeopleAddressID(model, repo));
        peopleAddress.setAddress1(model.address1());
        peopleAddress.setAddress2(model.address2());
        peopleAddress.setAddress3(model.address3());
        peopleAddress.setCity(model.city());
        peopleAddress.setProvStateRegion(model.provStateRegion());
        peopleAddress.setPostalCode(model.postalCode());
        peopleAddress.setcCode(model.cCode());
        peopleAddress.setTimestamp(model.timestamp());

        return peopleAddress;
    }

    /**
     * A missing key or person gives a null person ID and an address ID of 0 in the record.
     */
    @Override
    public PeopleAddressData toModel(PeopleAddress peopleAddress) {
        if (peopleAddress == null) {
            return null;
        }

        String personID = null;
        // addressID is a primitive int, so a missing key yields 0.
        int addressID = 0;
        String address1 = null;
        String address2 = null;
        String address3 = null;
        String city = null;
        String provStateRegion = null;
        String postalCode = null;
        String cCode = null;
        Date timestamp = null;

        personID = orgCompositeIDPersonPersonID(peopleAddress);
        addressID = orgCompositeIDAddressID(peopleAddress);
        address1 = peopleAddress.getAddress1();
        address2 = peopleAddress.getAddress2();
        address3 = peopleAddress.getAddress3();
        city = peopleAddress.getCity();
        provStateRegion = peopleAddress.getProvStateRegion();
        postalCode = peopleAddress.getPostalCode();
        cCode = peopleAddress.getcCode();
        timestamp = peopleAddress.getTimestamp();

        // Argument order follows the record's constructor. Most components are Strings, so a swap
        // would compile and silently misplace values.
        PeopleAddressData peopleAddressData = new PeopleAddressData(personID, addressID, address1, address2, address3,
                city, provStateRegion, postalCode, cCode, timestamp);

        return peopleAddressData;
    }

    /**
     * Person stub with only the ID set.
     */
    protected People peopleAddressDataToPeople(PeopleAddressData peopleAddressData, PersistenceDao repo) {
        if (peopleAddressData == null) {
            return null;
        }

        People people = new People();

        people.setPersonID(peopleAddressData.personID());

        return people;
    }

    protected PeopleAddress.PeopleAddressID peopleAddressDataToPeopleAddressID(PeopleAddressData peopleAddressData,
            PersistenceDao repo) {
        if (peopleAddressData == null) {
            return null;
        }

        PeopleAddress.PeopleAddressID peopleAddressID = new PeopleAddress.PeopleAddressID();

        peopleAddressID.setPerson(peopleAddressDataToPeople(peopleAddressData, repo));
        peopleAddressID.setAddressID(peopleAddressData.addressID());

        return peopleAddressID;
    }

    private String orgCompositeIDPersonPersonID(PeopleAddress peopleAddress) {
        if (peopleAddress == null) {
            return null;
        }
        PeopleAddress.PeopleAddressID compositeID = peopleAddress.getCompositeID();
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

    /**
     * Returns 0 when the address or its composite ID is null.
     */
    private int orgCompositeIDAddressID(PeopleAddress peopleAddress) {
        if (peopleAddress == null) {
            return 0;
        }
        PeopleAddress.PeopleAddressID compositeID = peopleAddress.getCompositeID();
        if (compositeID == null) {
            return 0;
        }
        int addressID = compositeID.getAddressID();
        return addressID;
    }
}
