/*
 * Maps the PeopleRelation table, keyed by person and relation, with a filter that selects by
 * either part.
 */
package org.seldavik.foundationdb.server.dto.people;

import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.PERSON_ID;
import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.RELATION;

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

import org.seldavik.foundationdb.server.dto.system.SysRelation;
import org.seldavik.persistence.model.DtoFilter;

/**
 * A relation held by a person, with the date it was entered and the document backing it.
 */
@Entity
@Table(name = "PeopleRelation")
@Getter
@Setter
public class PeopleRelation {
    /**
     * There is one row per person and relation, so a person holds a given relation once, and
     * recording it again addresses the existing row.
     */
    @EmbeddedId
    private PeopleRelationID compositeID;
    private Date entryDate;
    /**
     * A plain string, not a reference to SysDocument and carrying no version, so it names a
     * document without fixing which version.
     */
    private String documentID;

    /**
     * Equality compares the person, by personID, and the relation reference through SysRelation's
     * own equals.
     */
    @Embeddable
    @Getter
    @Setter
    @EqualsAndHashCode
    public static class PeopleRelationID implements Serializable {
        @ManyToOne
        @JoinColumn(name = "personID")
        private People person;
        @ManyToOne
        @JoinColumn(name = "relation")
        private SysRelation sysRelation;
    }

    @Singleton
    public static class PeopleRelationFilter implements DtoFilter<PeopleRelation> {
        @Override
        public Class<PeopleRelation> getType() {
            return PeopleRelation.class;
        }

        @Override
        public Map<String, String> getParameterFields() {
            return Map.of(PERSON_ID.getName(), "compositeID.person.personID", RELATION.getName(),
                    "compositeID.sysRelation.relation");
        }
    }
}
