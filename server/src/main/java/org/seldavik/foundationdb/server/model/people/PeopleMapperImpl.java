/*
 * Implements PeopleMapper as a one-to-one copy of nineteen person fields in each direction between
 * the People entity and the PeopleData record. toModel gathers each field into a local and then
 * calls the record constructor. toDTO fills a fresh entity through its setters. Neither direction
 * touches the picture or its MIME type, so an entity passed through toModel and then toDTO comes
 * back without them.
 */
package org.seldavik.foundationdb.server.model.people;

import jakarta.enterprise.context.ApplicationScoped;

import java.util.Date;

import org.seldavik.foundationdb.client.runtime.model.people.PeopleData;
import org.seldavik.foundationdb.server.dto.people.People;
import org.seldavik.persistence.dao.PersistenceDao;

@ApplicationScoped
public class PeopleMapperImpl implements PeopleMapper {

    @Override
    public PeopleData toModel(People people) {
        if (people == null) {
            return null;
        }

        String personID = null;
        String fname = null;
        String lname = null;
        String type = null;
        // These boolean locals start false only as placeholders; each one is overwritten from the
        // entity's is-getters below.
        boolean member = false;
        String email = null;
        String phone = null;
        String fax = null;
        String mobile = null;
        String comments = null;
        String provisioning = null;
        boolean unixAcctCreated = false;
        boolean issuesPending = false;
        String memberPassword = null;
        java.util.Date memberSince = null;
        String latitude = null;
        String longitude = null;
        String blog = null;
        String scrmGuid = null;

        personID = people.getPersonID();
        fname = people.getFname();
        lname = people.getLname();
        type = people.getType();
        member = people.isMember();
        email = people.getEmail();
        phone = people.getPhone();
        fax = people.getFax();
        mobile = people.getMobile();
        comments = people.getComments();
        provisioning = people.getProvisioning();
        unixAcctCreated = people.isUnixAcctCreated();
        issuesPending = people.isIssuesPending();
        memberPassword = people.getMemberPassword();
        memberSince = people.getMemberSince();
        latitude = people.getLatitude();
        longitude = people.getLongitude();
        blog = people.getBlog();
        scrmGuid = people.getScrmGuid();

        // The constructor is positional, so this list must keep the record's component order.
        // Adjacent Strings swapped, such as phone and fax, would still compile and quietly
        // exchange values.
        PeopleData peopleData = new PeopleData(personID, fname, lname, type, member, email, phone, fax, mobile, comments,
                provisioning, unixAcctCreated, issuesPending, memberPassword, memberSince, latitude, longitude, blog,
                scrmGuid);

        return peopleData;
    }

    @Override
    public People toDTO(PeopleData model, PersistenceDao repo) {
        // A null model returns null. Otherwise each of the record's nineteen components is set on
        // a new entity through the setter of the same name.
        if (model == null) {
            return null;
        }

        People people = new People();

        people.setPersonID(model.personID());
        people.setFname(model.fname());
        people.setLname(model.lname());
        people.setType(model.type());
        people.setMember(model.member());
        people.setEmail(model.email());
        people.setPhone(model.phone());
        people.setFax(model.fax());
        people.setMobile(model.mobile());
        people.setComments(model.comments());
        people.setProvisioning(model.provisioning());
        people.setUnixAcctCreated(model.unixAcctCreated());
        people.setIssuesPending(model.issuesPending());
        people.setMemberPassword(model.memberPassword());
        people.setMemberSince(model.memberSince());
        people.setLatitude(model.latitude());
        people.setLongitude(model.longitude());
        people.setBlog(model.blog());
        people.setScrmGuid(model.scrmGuid());

        return people;
    }
}
