/*
 * Maps the PeopleAddress table, keyed by person and address number, with a filter that selects by
 * either part. The accessors for cCode are written by hand.
 */
package org.seldavik.foundationdb.server.dto.people;

import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.ADDRESS_ID;
import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.PERSON_ID;

import jakarta.inject.Singleton;
import jakarta.persistence.Embeddable;
import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.seldavik.persistence.model.DtoFilter;

/**
 * A postal address of a person, numbered within that person.
 */
@Entity
@Table(name = "PeopleAddress")
@Getter
@Setter
public class PeopleAddress {
    /**
     * Both parts form the key, so addressID alone does not pick a row and can match one row for
     * each person.
     */
    @EmbeddedId
    private PeopleAddressID compositeID;
    private String address1;
    private String address2;
    private String address3;
    private String city;
    private String provStateRegion;
    private String postalCode;
    private String cCode;
    private Date timestamp;

    /**
     * Named as callers spell it, which Lombok would write as getCCode.
     */
    public String getcCode() {
        // Lombok writes no accessor when a method of the same name, compared ignoring case,
        // already exists. So no getCCode is generated, and this is the only getter.
        return cCode;
    }

    /**
     * For the same reason no setCCode is generated.
     */
    public void setcCode(String cCode) {
        this.cCode = cCode;
    }

    /**
     * Equality compares the person, by personID, and the address number.
     */
    @Embeddable
    @Getter
    @Setter
    @EqualsAndHashCode
    public static class PeopleAddressID implements Serializable {
        @ManyToOne
        @JoinColumn(name = "personID")
        private People person;
        private int addressID;
    }

    @Singleton
    public static class PeopleAddressFilter implements DtoFilter<PeopleAddress> {
        @Override
        public Class<PeopleAddress> getType() {
            return PeopleAddress.class;
        }

        @Override
        public Map<String, String> getParameterFields() {
            return Map.of(PERSON_ID.getName(), "compositeID.person.personID", ADDRESS_ID.getName(),
                    "compositeID.addressID");
        }
    }
}
