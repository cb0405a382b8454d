/*
 * Converts between the client-side FullOrganizationMembershipData record and the server
 * OrganizationMembership entity, keyed by a composite ID that holds a system relation and an
 * organization. toDTO builds that key through the injected SysRelationMapper and
 * OrganizationMapper, passing the PersistenceDao along, and copies the remaining fields. It also
 * converts the expiry date and builds dues locally. toModel reads the key back through
 * null-guarding helpers and calls the same two mappers in reverse. Expiry dates cross between a
 * java.util.Date and a LocalDate in UTC, so any time of day is dropped on the way in.
 */
package org.seldavik.foundationdb.server.model.organization;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Date;

import org.seldavik.foundationdb.client.runtime.model.full.FullOrganizationMembershipData;
import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationData;
import org.seldavik.foundationdb.client.runtime.model.system.SysDuesData;
import org.seldavik.foundationdb.client.runtime.model.system.SysRelationData;
import org.seldavik.foundationdb.server.dto.organization.Organization;
import org.seldavik.foundationdb.server.dto.organization.OrganizationMembership;
import org.seldavik.foundationdb.server.dto.organization.OrganizationMembership.OrganizationMembershipID;
import org.seldavik.foundationdb.server.dto.system.SysDues;
import org.seldavik.foundationdb.server.dto.system.SysRelation;
import org.seldavik.foundationdb.server.model.system.SysRelationMapper;
import org.seldavik.persistence.dao.PersistenceDao;

@ApplicationScoped
public class FullOrganizationMembershipMapperImpl implements FullOrganizationMembershipMapper {

    /**
     * Handles the organization part of the composite key in both directions; injected by the
     * container.
     */
    @Inject
    private OrganizationMapper organizationMapper;
    /**
     * Handles the relation part of the composite key in both directions; injected by the
     * container.
     */
    @Inject
    private SysRelationMapper sysRelationMapper;

    @Override
    public OrganizationMembership toDTO(FullOrganizationMembershipData model, PersistenceDao repo) {
        if ( model == null ) {
            return null;
        }

        OrganizationMembership organizationMembership = new OrganizationMembership();

        // The relation and organization are stored only inside the composite ID, so they are set
        // through it.
        organizationMembership.setCompositeID( fullOrganizationMembershipDataToOrganizationMembershipID( model, repo ) );
        organizationMembership.setEntryDate( model.entryDate() );
        // The expiry date is optional; without this guard, toInstant would be called on null.
        if ( model.expiryDate() != null ) {
            // The instant is read as a UTC date, dropping the time: an instant at 23:30 UTC keeps
            // that same UTC day, whatever the server's default zone.
            organizationMembership.setExpiryDate( LocalDateTime.ofInstant( model.expiryDate().toInstant(), ZoneOffset.UTC )
                .toLocalDate() );
        }
        organizationMembership.setComments( model.comments() );
        organizationMembership.setIssuesPending( model.issuesPending() );
        // Dues are copied field by field into a new SysDues rather than looked up, so the result
        // carries only the ID and amount from the record.
        organizationMembership.setDues( sysDuesDataToSysDues( model.dues(), repo ) );
        organizationMembership.setRenewalProb( model.renewalProb() );
        organizationMembership.setInvoiceMonth( model.invoiceMonth() );

        return organizationMembership;
    }

    @Override
    public FullOrganizationMembershipData toModel(OrganizationMembership organizationMembership) {
        if ( organizationMembership == null ) {
            return null;
        }

        SysRelationData relation = null;
        OrganizationData organizationData = null;
        Date entryDate = null;
        Date expiryDate = null;
        String comments = null;
        Boolean issuesPending = null;
        SysDuesData dues = null;
        String renewalProb = null;
        Integer invoiceMonth = null;

        // A missing composite ID or relation makes the helper return null, which is then passed to
        // sysRelationMapper.toModel.
        relation = sysRelationMapper.toModel( orgCompositeIDSysRelation( organizationMembership ) );
        organizationData = organizationMapper.toModel( orgCompositeIDOrganization( organizationMembership ) );
        entryDate = organizationMembership.getEntryDate();
        // This is the reverse of the toDTO conversion: the LocalDate becomes midnight UTC of that
        // day, so a round trip turns 23:30 UTC into 00:00 UTC of the same day.
        if ( organizationMembership.getExpiryDate() != null ) {
            expiryDate = Date.from( organizationMembership.getExpiryDate().atStartOfDay( ZoneOffset.UTC )
                .toInstant() );
        }
        comments = organizationMembership.getComments();
        // The entity's issues-pending flag is read through its is-prefixed getter and stored in
        // the record's Boolean field.
        issuesPending = organizationMembership.isIssuesPending();
        dues = sysDuesToSysDuesData( organizationMembership.getDues() );
        renewalProb = organizationMembership.getRenewalProb();
        invoiceMonth = organizationMembership.getInvoiceMonth();

        // The constructor takes the organization first and the relation second, and this argument
        // order must match the record's declaration.
        FullOrganizationMembershipData fullOrganizationMembershipData = new FullOrganizationMembershipData( organizationData, relation, entryDate,
            expiryDate, comments, issuesPending, dues, renewalProb, invoiceMonth );

        return fullOrganizationMembershipData;
    }

    /**
     * Builds only the two-part composite key from the record; the repo is forwarded to both nested
     * mappers.
     */
    protected OrganizationMembershipID fullOrganizationMembershipDataToOrganizationMembershipID(
        FullOrganizationMembershipData fullOrganizationMembershipData, PersistenceDao repo) {
        if ( fullOrganizationMembershipData == null ) {
            return null;
        }

        OrganizationMembershipID organizationMembershipID = new OrganizationMembershipID();

        organizationMembershipID.setSysRelation( sysRelationMapper.toDTO( fullOrganizationMembershipData.relation(), repo ) );
        organizationMembershipID.setOrganization( organizationMapper.toDTO( fullOrganizationMembershipData.organization(), repo ) );

        return organizationMembershipID;
    }

    /**
     * Copies just the dues ID and amount; repo is not consulted here.
     */
    protected SysDues sysDuesDataToSysDues(SysDuesData sysDuesData, PersistenceDao repo) {
        if ( sysDuesData == null ) {
            return null;
        }

        SysDues sysDues = new SysDues();

        sysDues.setDuesID( sysDuesData.duesID() );
        sysDues.setDuesAmount( sysDuesData.duesAmount() );

        return sysDues;
    }

    /**
     * Null-safe read of compositeID.sysRelation: it returns null for a missing entity, key or
     * relation instead of throwing.
     */
    private SysRelation orgCompositeIDSysRelation(OrganizationMembership organizationMembership) {
        if ( organizationMembership == null ) {
            return null;
        }
        OrganizationMembershipID compositeID = organizationMembership.getCompositeID();
        if ( compositeID == null ) {
            return null;
        }
        SysRelation sysRelation = compositeID.getSysRelation();
        if ( sysRelation == null ) {
            return null;
        }
        return sysRelation;
    }

    /**
     * Same null-safe path as the relation helper, but for compositeID.organization.
     */
    private Organization orgCompositeIDOrganization(OrganizationMembership organizationMembership) {
        if ( organizationMembership == null ) {
            return null;
        }
        OrganizationMembershipID compositeID = organizationMembership.getCompositeID();
        if ( compositeID == null ) {
            return null;
        }
        Organization organization = compositeID.getOrganization();
        if ( organization == null ) {
            return null;
        }
        return organization;
    }

    protected SysDuesData sysDuesToSysDuesData(SysDues sysDues) {
        if ( sysDues == null ) {
            return null;
        }

        Integer duesID = null;
        // The amount is a primitive here and is passed to SysDuesData as an int.
        int duesAmount = 0;

        duesID = sysDues.getDuesID();
        duesAmount = sysDues.getDuesAmount();

        SysDuesData sysDuesData = new SysDuesData( duesID, duesAmount );

        return sysDuesData;
    }
}
