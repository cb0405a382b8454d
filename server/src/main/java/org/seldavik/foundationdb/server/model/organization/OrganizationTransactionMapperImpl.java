/*
 * Converts between OrganizationTransactionData and the OrganizationTransaction DTO, whose
 * composite key has three parts: a SysRelation, an Organization and a Transaction. toDTO builds
 * that key from the flat record using the protected helpers, each of which creates a fresh stub
 * holding one value, and then copies the documentID. toModel reverses this using the private
 * getters, which return null or zero when any part of the key chain is absent. The class holds no
 * fields, so one instance can serve every caller.
 */
package org.seldavik.foundationdb.server.model.organization;

import jakarta.enterprise.context.ApplicationScoped;

import org.seldavik.foundationdb.client.runtime.model.organization.OrganizationTransactionData;
import org.seldavik.foundationdb.server.dto.organization.Organization;
import org.seldavik.foundationdb.server.dto.organization.OrganizationTransaction;
import org.seldavik.foundationdb.server.dto.organization.OrganizationTransaction.OrganizationTransactionID;
import org.seldavik.foundationdb.server.dto.system.SysRelation;
import org.seldavik.foundationdb.server.dto.system.Transaction;
import org.seldavik.persistence.dao.PersistenceDao;

/**
 * Application-scoped with no fields, so a single instance is shared by all callers.
 */
@ApplicationScoped
public class OrganizationTransactionMapperImpl implements OrganizationTransactionMapper {

    /**
     * Returns null for a null model. Otherwise the DTO's key gets three stubs; for example, a
     * record (organizationID 3, relation "B", transactionID 42, documentID "D1") gives a key
     * holding relation "B", organization 3 and transaction 42, and the DTO's documentID is "D1".
     */
    @Override
    public OrganizationTransaction toDTO(OrganizationTransactionData model, PersistenceDao repo) {
        if (model == null) {
            return null;
        }

        OrganizationTransaction organizationTransaction = new OrganizationTransaction();

        organizationTransaction.setCompositeID(organizationTransactionDataToOrganizationTransactionID(model, repo));
        organizationTransaction.setDocumentID(model.documentID());

        return organizationTransaction;
    }

    /**
     * Returns null for a null DTO. Otherwise each key part is read independently, so a DTO with a
     * key but no Transaction still gives its relation and organization ID, with transactionID 0.
     */
    @Override
    public OrganizationTransactionData toModel(OrganizationTransaction organizationTransaction) {
        if (organizationTransaction == null) {
            return null;
        }

        String relation = null;
        int organizationID = 0;
        int transactionID = 0;
        String documentID = null;

        relation = orgCompositeIDSysRelationRelation(organizationTransaction);
        organizationID = orgCompositeIDOrganizationOrganizationID(organizationTransaction);
        // The helper returns a long and the cast keeps only the low 32 bits. For example,
        // 2147483648 (2^31) becomes -2147483648.
        transactionID = (int) orgCompositeIDTransactionTransactionId(organizationTransaction);
        documentID = organizationTransaction.getDocumentID();

        // Constructor order is organizationID, relation, transactionID, documentID.
        OrganizationTransactionData organizationTransactionData = new OrganizationTransactionData(organizationID, relation, transactionID,
                documentID);

        return organizationTransactionData;
    }

    /**
     * Creates a new SysRelation with only the relation string copied from the record.
     */
    protected SysRelation organizationTransactionDataToSysRelation(OrganizationTransactionData organizationTransactionData,
            PersistenceDao repo) {
        if (organizationTransactionData == null) {
            return null;
        }

        SysRelation sysRelation = new SysRelation();

        sysRelation.setRelation(organizationTransactionData.relation());

        return sysRelation;
    }

    /**
     * Creates a new Organization with only the organization ID set.
     */
    protected Organization organizationTransactionDataToOrganization(OrganizationTransactionData organizationTransactionData,
            PersistenceDao repo) {
        if (organizationTransactionData == null) {
            return null;
        }

        Organization organization = new Organization();

        organization.setOrganizationID(organizationTransactionData.organizationID());

        return organization;
    }

    /**
     * Creates a new Transaction with only its id set from the record's transactionID.
     */
    protected Transaction organizationTransactionDataToTransaction(OrganizationTransactionData organizationTransactionData,
            PersistenceDao repo) {
        if (organizationTransactionData == null) {
            return null;
        }

        Transaction transaction = new Transaction();

        transaction.setTransactionId(organizationTransactionData.transactionID());

        return transaction;
    }

    /**
     * For a non-null record, all three parts of the key are always set to non-null stubs.
     */
    protected OrganizationTransactionID organizationTransactionDataToOrganizationTransactionID(OrganizationTransactionData organizationTransactionData,
            PersistenceDao repo) {
        if (organizationTransactionData == null) {
            return null;
        }

        OrganizationTransactionID organizationTransactionID = new OrganizationTransactionID();

        organizationTransactionID.setSysRelation(organizationTransactionDataToSysRelation(organizationTransactionData, repo));
        organizationTransactionID.setOrganization(organizationTransactionDataToOrganization(organizationTransactionData, repo));
        organizationTransactionID.setTransaction(organizationTransactionDataToTransaction(organizationTransactionData, repo));

        return organizationTransactionID;
    }

    /**
     * Returns null if the DTO, its composite ID or its SysRelation is missing; otherwise returns
     * the relation string, which may itself be null.
     */
    private String orgCompositeIDSysRelationRelation(OrganizationTransaction organizationTransaction) {
        if (organizationTransaction == null) {
            return null;
        }
        OrganizationTransactionID compositeID = organizationTransaction.getCompositeID();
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
     * Returns 0 when the DTO, its key or its Organization is missing, so an absent organization
     * looks the same as ID 0.
     */
    private int orgCompositeIDOrganizationOrganizationID(OrganizationTransaction organizationTransaction) {
        if (organizationTransaction == null) {
            return 0;
        }
        OrganizationTransactionID compositeID = organizationTransaction.getCompositeID();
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
     * Works like the organization getter but returns a long. The caller narrows it to an int.
     */
    private long orgCompositeIDTransactionTransactionId(OrganizationTransaction organizationTransaction) {
        if (organizationTransaction == null) {
            return 0l;
        }
        OrganizationTransactionID compositeID = organizationTransaction.getCompositeID();
        if (compositeID == null) {
            return 0l;
        }
        Transaction transaction = compositeID.getTransaction();
        if (transaction == null) {
            return 0l;
        }
        long transactionId = transaction.getTransactionId();

        return transactionId;
    }

}
