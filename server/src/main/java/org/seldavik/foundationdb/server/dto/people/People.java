/*
 * Maps the People table to an entity whose equality comes only from personID. A filter pairs the
 * person ID parameter with that field.
 */
package org.seldavik.foundationdb.server.dto.people;

import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.PERSON_ID;

import jakarta.inject.Singleton;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.util.Date;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.seldavik.persistence.model.DtoFilter;

/**
 * A person. No route of this server writes people: their rows are inserted directly.
 */
@Entity
@Table(name = "People")
@Getter
@Setter
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public class People {
    /**
     * This is the only field in equals and hashCode. The embedded keys that reference a person,
     * such as PeopleAddressID or PeopleProjectID, compare people through it.
     */
    @Id
    @EqualsAndHashCode.Include
    private String personID;
    private String fname;
    private String lname;
    private String type;
    private boolean member;
    private String email;
    private String phone;
    private String fax;
    private String mobile;
    private String comments;
    private String provisioning;
    private boolean unixAcctCreated;
    private boolean issuesPending;
    private String memberPassword;
    private Date memberSince;
    private String latitude;
    private String longitude;
    private String blog;
    private String scrmGuid;

    /**
     * Returns the same value as the Lombok getPersonID, under a generic name. Renaming the key
     * field means keeping both accessors in step.
     */
    public String getId() {
        return personID;
    }

    @Singleton
    public static class PeopleFilter implements DtoFilter<People> {
        @Override
        public Class<People> getType() {
            return People.class;
        }

        @Override
        public Map<String, String> getParameterFields() {
            return Map.of(PERSON_ID.getName(), "personID");
        }
    }
}
