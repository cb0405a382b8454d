/*
 * Maps the OrganizationContact table, whose key joins an organization, a person and a relation.
 * Its filter lets a request select rows by any of those three parts through dotted paths into the
 * embedded key.
 */
package org.seldavik.foundationdb.server.dto.organization;

import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.ORGANIZATION_ID;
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
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.seldavik.foundationdb.server.dto.people.People;
import org.seldavik.foundationdb.server.dto.system.SysRelation;
import org.seldavik.persistence.model.DtoFilter;

/**
 * A person's contact role at an organization, one row per relation.
 */
@Entity
@Table(name = "OrganizationContact")
@Getter
@Setter
public class OrganizationContact {
    /**
     * The relation is part of the key, so one person can hold several contact rows at the same
     * organization, one for each relation.
     */
    @EmbeddedId
    private OrganizationContactID compositeID;
    /**
     * Held as a plain string, not joined to a document entity.
     */
    private String documentID;
    private String comments;
    private String title;

    @Embeddable
    @Getter
    @Setter
    @EqualsAndHashCode
    public static class OrganizationContactID implements Serializable {
        @ManyToOne
        @JoinColumn(name = "organizationID")
        private Organization organization;
        @ManyToOne
        @JoinColumn(name = "personID")
        private People person;
        @ManyToOne
        @JoinColumn(name = "relation")
        private SysRelation sysRelation;
    }

    @Singleton
    public static class OrganizationContactFilter implements DtoFilter<OrganizationContact> {
        @Override
        public Class<OrganizationContact> getType() {
            return OrganizationContact.class;
        }

        @Override
        public Map<String, String> getParameterFields() {
            return Map.of(ORGANIZATION_ID.getName(), "compositeID.organization.organizationID", PERSON_ID.getName(),
                    "compositeID.person.personID", RELATION.getName(), "compositeID.sysRelation.relation");
        }
    }
}
