/*
 * Converts organization memberships between the flat OrganizationMembershipData record and the
 * DTO. toDTO wraps the relation and the organization ID in stub entities inside a composite key,
 * and the dues tier in a SysDues stub. toModel unwraps them null-safely, with 0 standing in for a
 * missing organization or dues ID. The expiry date changes type: the record holds a Date and the
 * DTO a LocalDate, and both directions convert through UTC.
 */
package org.seldavik.foundationdb.server.model.organization;

import jakarta.enterprise.context.ApplicationScoped;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Date;

import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationMembershipData;
import org.seldavik.foundationdb.server.dto.organization.Organization;
import org.seldavik.foundationdb.server.dto.organization.OrganizationMembership;
import org.seldavik.foundationdb.server.dto.organization.OrganizationMembership.OrganizationMembershipID;
import org.seldavik.foundationdb.server.dto.system.SysDues;
import org.seldavik.foundationdb.server.dto.system.SysRelation;
import org.seldavik.persistence.dao.PersistenceDao;

@ApplicationScoped
public class OrganizationMembershipMapperImpl implements OrganizationMembershipMapper {
    /**
     * The key and the dues object are new stubs carrying only their ID values. The remaining
     * fields are copied as is, except expiryDate.
     */
    @Override
    public OrganizationMembership toDTO(OrganizationMembershipData model, PersistenceDao repo) {
        if (model == null) {
            return null;
        }

        OrganizationMembership organizationMembership = new OrganizationMembership();

        organizationMembership.setCompositeID(organizationMembershipDataToOrganizationMembershipID(model, repo));
        organizationMembership.setDues(organizationMembershipDataToSysDues(model, repo));
        organizationMembership.setEntryDate(model.entryDate());
        // Converts the Date to an instant and takes its calendar day in UTC, dropping the time of
        // day. An instant half an hour before UTC midnight keeps that UTC day, even where local
        // time has already reached the next day.
        if (model.expiryDate() != null) {
            organizationMembership.setExpiryDate(
                    LocalDateTime.ofInstant(model.expiryDate().toInstant(), ZoneOffset.UTC).toLocalDate());
        }
        organizationMembership.setComments(model.comments());
        organizationMembership.setIssuesPending(model.issuesPending());
        organizationMembership.setRenewalProb(model.renewalProb());
        organizationMembership.setInvoiceMonth(model.invoiceMonth());

        return organizationMembership;
    }

    /**
     * Missing links default the organization ID to 0 and the relation to null. A DTO without dues
     * leaves duesTier at 0.
     */
    @Override
    public OrganizationMembershipData toModel(OrganizationMembership organizationMembership) {
        if (organizationMembership == null) {
            return null;
        }

        String relation = null;
        int organizationID = 0;
        int duesTier = 0;
        Date entryDate = null;
        Date expiryDate = null;
        String comments = null;
        Boolean issuesPending = null;
        String renewalProb = null;
        Integer invoiceMonth = null;

        relation = orgCompositeIDSysRelationRelation(organizationMembership);
        organizationID = orgCompositeIDOrganizationOrganizationID(organizationMembership);
        // A null duesID cannot be unboxed into the int duesTier, so it is checked first and leaves
        // the tier at 0.
        Integer duesID = orgDuesDuesID(organizationMembership);
        if (duesID != null) {
            duesTier = duesID;
        }
        entryDate = organizationMembership.getEntryDate();
        // Turns the LocalDate back into a Date at UTC midnight. A round trip loses the time, so a
        // Date at 15:00 UTC comes back as 00:00 UTC on the same day.
        if (organizationMembership.getExpiryDate() != null) {
            expiryDate = Date.from(organizationMembership.getExpiryDate().atStartOfDay(ZoneOffset.UTC).toInstant());
        }
        comments = organizationMembership.getComments();
        issuesPending = organizationMembership.isIssuesPending();
        renewalProb = organizationMembership.getRenewalProb();
        invoiceMonth = organizationMembership.getInvoiceMonth();

        // Constructor order: organizationID, relation, the dates and comments, issuesPending,
        // duesTier, renewalProb, invoiceMonth.
        OrganizationMembershipData organizationMembershipData = new OrganizationMembershipData(organizationID, relation,
                entryDate, expiryDate, comments, issuesPending, duesTier, renewalProb, invoiceMonth);

        return organizationMembershipData;
    }

    /**
     * Makes a SysRelation stub carrying only the record's relation string.
     */
    protected SysRelation organizationMembershipDataToSysRelation(
            OrganizationMembershipData organizationMembershipData, PersistenceDao repo) {
        if (organizationMembershipData == null) {
            return null;
        }

        SysRelation sysRelation = new SysRelation();

        sysRelation.setRelation(organizationMembershipData.relation());

        return sysRelation;
    }

    /**
     * Makes an Organization stub carrying only the record's organizationID.
     */
    protected Organization organizationMembershipDataToOrganization(
            OrganizationMembershipData organizationMembershipData, PersistenceDao repo) {
        if (organizationMembershipData == null) {
            return null;
        }

        Organization organization = new Organization();

        organization.setOrganizationID(organizationMembershipData.organizationID());

        return organization;
    }

    /**
     * The key holds only the relation and organization stubs; no date is part of it.
     */
    protected OrganizationMembershipID organizationMembershipDataToOrganizationMembershipID(
            OrganizationMembershipData organizationMembershipData, PersistenceDao repo) {
        if (organizationMembershipData == null) {
            return null;
        }

        OrganizationMembershipID organizationMembershipID = new OrganizationMembershipID();

        organizationMembershipID
                .setSysRelation(organizationMembershipDataToSysRelation(organizationMembershipData, repo));
        organizationMembershipID
                .setOrganization(organizationMembershipDataToOrganization(organizationMembershipData, repo));

        return organizationMembershipID;
    }

    /**
     * Carries the record's duesTier as the stub's duesID, so toModel reads it back as the same
     * tier.
     */
    protected SysDues organizationMembershipDataToSysDues(OrganizationMembershipData organizationMembershipData,
            PersistenceDao repo) {
        if (organizationMembershipData == null) {
            return null;
        }

        SysDues sysDues = new SysDues();

        sysDues.setDuesID(organizationMembershipData.duesTier());

        return sysDues;
    }

    /**
     * Follows the DTO, the key, the sysRelation and then the relation string, returning null at
     * any gap.
     */
    private String orgCompositeIDSysRelationRelation(OrganizationMembership organizationMembership) {
        if (organizationMembership == null) {
            return null;
        }
        OrganizationMembershipID compositeID = organizationMembership.getCompositeID();
        if (compositeID == null) {
            return null;
        }
        SysRelation sysRelation = compositeID.getSysRelation();
        if (sysRelation == null) {
            return null;
        }
        String relation = sysRelation.getRelation();
        if (relation == null) {
            return null;
        }
        return relation;
    }

    /**
     * Returns 0 when the DTO, the key or the organization is absent.
     */
    private int orgCompositeIDOrganizationOrganizationID(OrganizationMembership organizationMembership) {
        if (organizationMembership == null) {
            return 0;
        }
        OrganizationMembershipID compositeID = organizationMembership.getCompositeID();
        if (compositeID == null) {
            return 0;
        }
        Organization organization = compositeID.getOrganization();
        if (organization == null) {
            return 0;
        }
        int organizationID = organization.getOrganizationID();
        return organizationID;
    }

    /**
     * Returns a nullable Integer so the caller can tell "no dues" apart from a real ID.
     */
    private Integer orgDuesDuesID(OrganizationMembership organizationMembership) {
        if (organizationMembership == null) {
            return null;
        }
        SysDues dues = organizationMembership.getDues();
        if (dues == null) {
            return null;
        }
        Integer duesID = dues.getDuesID();
        if (duesID == null) {
            return null;
        }
        return duesID;
    }
}
