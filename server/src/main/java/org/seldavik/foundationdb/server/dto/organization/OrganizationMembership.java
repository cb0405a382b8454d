/*
 * Maps the OrganizationMembership table, keyed by relation and organization, with a filter that
 * selects by either part. The dues level is a reference held outside the key.
 */
package org.seldavik.foundationdb.server.dto.organization;

import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.ORGANIZATION_ID;
import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.RELATION;

import jakarta.inject.Singleton;
import jakarta.persistence.Embeddable;
import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.Date;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.seldavik.foundationdb.server.dto.system.SysDues;
import org.seldavik.foundationdb.server.dto.system.SysRelation;
import org.seldavik.persistence.model.DtoFilter;

/**
 * The membership of an organization under a relation, at a dues level.
 */
@Entity
@Table(name = "OrganizationMembership")
@Getter
@Setter
public class OrganizationMembership {
    /**
     * There is one row per organization and relation, so recording a membership again under the
     * same relation addresses the existing row rather than adding a period.
     */
    @EmbeddedId
    private OrganizationMembershipID compositeID;
    private Date entryDate;
    /**
     * Unlike entryDate, this is a LocalDate, which carries no time of day or zone.
     */
    private LocalDate expiryDate;
    private String comments;
    private boolean issuesPending;
    /**
     * Outside the key, so the dues level can change without changing the row's identity.
     */
    @ManyToOne
    @JoinColumn(name = "duesID")
    private SysDues dues;
    private String renewalProb;
    private Integer invoiceMonth;

    /**
     * Lombok equality compares both references. Organization compares by ID, and SysRelation
     * through its own equals.
     */
    @Embeddable
    @Getter
    @Setter
    @EqualsAndHashCode
    public static class OrganizationMembershipID implements Serializable {
        @ManyToOne
        @JoinColumn(name = "relation")
        private SysRelation sysRelation;
        @ManyToOne
        @JoinColumn(name = "organizationID")
        private Organization organization;
    }

    @Singleton
    public static class OrganizationMembershipFilter implements DtoFilter<OrganizationMembership> {
        @Override
        public Class<OrganizationMembership> getType() {
            return OrganizationMembership.class;
        }

        @Override
        public Map<String, String> getParameterFields() {
            return Map.of(ORGANIZATION_ID.getName(), "compositeID.organization.organizationID", RELATION.getName(),
                    "compositeID.sysRelation.relation");
        }
    }
}
