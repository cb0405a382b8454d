/*
 * Maps the PeopleHistory table, one row per history ID pointing to a person. Its filter selects by
 * the generic ID parameter or by person ID.
 */
package org.seldavik.foundationdb.server.dto.people;

import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.PERSON_ID;
import static org.seldavik.http.namespace.DefaultUrlParameterNames.ID;

import jakarta.inject.Singleton;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import java.util.Map;

import lombok.Getter;
import lombok.Setter;

import org.seldavik.persistence.model.DtoFilter;

/**
 * A past name and email of a person. The history ID is given by the caller.
 */
@Entity
@Table(name = "PeopleHistory")
@Getter
@Setter
public class PeopleHistory {
    /**
     * No generator is declared, so persisting a row with a null historyID fails.
     */
    @Id
    private Integer historyID;
    @ManyToOne
    @JoinColumn(name = "personID")
    private People person;
    private String fname;
    private String lname;
    private String email;

    @Singleton
    public static class PeopleHistoryFilter implements DtoFilter<PeopleHistory> {
        @Override
        public Class<PeopleHistory> getType() {
            return PeopleHistory.class;
        }

        @Override
        public Map<String, String> getParameterFields() {
            // ID comes from the generic URL parameter names, not the FoundationDB ones. Its name
            // must differ from PERSON_ID's, or Map.of throws.
            return Map.of(ID.getName(), "historyID", PERSON_ID.getName(), "person.personID");
        }
    }
}
