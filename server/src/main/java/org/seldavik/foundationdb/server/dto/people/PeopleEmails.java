/*
 * Maps the PeopleEmails table, keyed by person and email number, with a filter that selects by
 * either part.
 */
package org.seldavik.foundationdb.server.dto.people;

import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.EMAIL_ID;
import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.PERSON_ID;

import jakarta.inject.Singleton;
import jakarta.persistence.Embeddable;
import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.seldavik.persistence.model.DtoFilter;

/**
 * An email address of a person, numbered within that person.
 */
@Entity
@Table(name = "PeopleEmails")
@Getter
@Setter
public class PeopleEmails {
    /**
     * The address itself is not in the key, so the mapping allows one person to hold the same
     * email under two numbers.
     */
    @EmbeddedId
    private PeopleEmailsId compositeID;
    private String email;

    /**
     * Equality compares the person, by personID, and the number.
     */
    @Embeddable
    @Getter
    @Setter
    @EqualsAndHashCode
    public static class PeopleEmailsId implements Serializable {
        @ManyToOne
        @JoinColumn(name = "personID")
        private People person;
        /**
         * A boxed Integer, so an unset number is null rather than 0, unlike the int addressID in
         * PeopleAddress.
         */
        private Integer emailID;
    }

    @Singleton
    public static class PeopleEmailsFilter implements DtoFilter<PeopleEmails> {
        @Override
        public Class<PeopleEmails> getType() {
            return PeopleEmails.class;
        }

        @Override
        public Map<String, String> getParameterFields() {
            return Map.of(PERSON_ID.getName(), "compositeID.person.personID", EMAIL_ID.getName(), "compositeID.emailID");
        }
    }
}
