/*
 * Maps the OrganizationEmploymentHistory table, keyed by person, organization and effective date.
 * Its filter selects by any of those three key parts through dotted paths.
 */
package org.seldavik.foundationdb.server.dto.organization;

import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.EFFECTIVE_DATE;
import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.ORGANIZATION_ID;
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

import org.seldavik.foundationdb.server.dto.people.People;
import org.seldavik.persistence.model.DtoFilter;

/**
 * A period during which a person was employed by an organization, from its effective date.
 */
@Entity
@Table(name = "OrganizationEmploymentHistory")
@Getter
@Setter
public class OrganizationEmploymentHistory {
    /**
     * The effective date is in the key, so one person can have several rows at the same
     * organization, one for each period start. The end date sits outside the key and can change
     * without a new row.
     */
    @EmbeddedId
    private OrganizationEmploymentHistoryID compositeID;
    private Date expirationDate;

    /**
     * Lombok equality compares both references and the date. People and Organization compare by
     * ID, so two keys match when both IDs and the millisecond date match.
     */
    @Embeddable
    @Getter
    @Setter
    @EqualsAndHashCode
    public static class OrganizationEmploymentHistoryID implements Serializable {
        @ManyToOne
        @JoinColumn(name = "personID")
        private People person;
        @ManyToOne
        @JoinColumn(name = "organizationID")
        private Organization organization;
        private Date effectiveDate;
    }

    @Singleton
    public static class OrganizationEmploymentHistoryFilter implements DtoFilter<OrganizationEmploymentHistory> {
        @Override
        public Class<OrganizationEmploymentHistory> getType() {
            return OrganizationEmploymentHistory.class;
        }

        @Override
        public Map<String, String> getParameterFields() {
            // Map.of rejects a repeated key, so the three parameter names must differ or building
            // the map throws.
            return Map.of(ORGANIZATION_ID.getName(), "compositeID.organization.organizationID", PERSON_ID.getName(),
                    "compositeID.person.personID", EFFECTIVE_DATE.getName(), "compositeID.effectiveDate");
        }
    }
}
