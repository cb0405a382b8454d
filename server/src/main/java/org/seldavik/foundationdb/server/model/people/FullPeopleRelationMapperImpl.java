/*
 * Converts between the PeopleRelation entity and the FullPeopleRelationData record, handing the
 * nested person and relation to the injected PeopleMapper and SysRelationMapper. Toward the
 * entity, toDTO builds the key through fullPeopleRelationDataToPeopleRelationID and passes the
 * PersistenceDao on to both nested toDTO calls. Toward the record, toModel pulls the key parts out
 * through null-tolerant helpers. The two injected fields are the only state, and no method changes
 * them.
 */
package org.seldavik.foundationdb.server.model.people;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.util.Date;

import org.seldavik.foundationdb.client.runtime.model.full.FullPeopleRelationData;
import org.seldavik.foundationdb.client.runtime.model.people.PeopleData;
import org.seldavik.foundationdb.client.runtime.model.system.SysRelationData;
import org.seldavik.foundationdb.server.dto.people.People;
import org.seldavik.foundationdb.server.dto.people.PeopleRelation;
import org.seldavik.foundationdb.server.dto.people.PeopleRelation.PeopleRelationID;
import org.seldavik.foundationdb.server.dto.system.SysRelation;
import org.seldavik.foundationdb.server.model.system.SysRelationMapper;
import org.seldavik.persistence.dao.PersistenceDao;

/**
 * Maps person-relation rows to and from the full model. The composite key holds person and
 * relation; entry date and document ID sit on the entity.
 */
@ApplicationScoped
public class FullPeopleRelationMapperImpl implements FullPeopleRelationMapper {

    /**
     * Used in both directions for the person part of the key, so it must be injected before any
     * mapping call: every non-null input reaches it.
     */
    @Inject
    private PeopleMapper peopleMapper;
    @Inject
    private SysRelationMapper sysRelationMapper;

    @Override
    public PeopleRelation toDTO(FullPeopleRelationData model, PersistenceDao repo) {
        if (model == null) {
            return null;
        }

        PeopleRelation peopleRelation = new PeopleRelation();

        // The key is built before the plain fields, and its helper forwards repo unchanged to
        // PeopleMapper.toDTO and SysRelationMapper.toDTO.
        peopleRelation.setCompositeID(fullPeopleRelationDataToPeopleRelationID(model, repo));
        peopleRelation.setEntryDate(model.entryDate());
        peopleRelation.setDocumentID(model.documentID());

        return peopleRelation;
    }

    @Override
    public FullPeopleRelationData toModel(PeopleRelation peopleRelation) {
        if (peopleRelation == null) {
            return null;
        }

        PeopleData person = null;
        SysRelationData relation = null;
        Date entryDate = null;
        String documentID = null;

        // Key parts are read through helpers that return null when the composite ID or a part is
        // missing, so the nested mappers receive null instead of this method throwing.
        person = peopleMapper.toModel(orgCompositeIDPerson(peopleRelation));
        relation = sysRelationMapper.toModel(orgCompositeIDSysRelation(peopleRelation));
        entryDate = peopleRelation.getEntryDate();
        documentID = peopleRelation.getDocumentID();

        // Each argument has a distinct type (PeopleData, SysRelationData, Date, String), so
        // reordering the record's components breaks compilation here instead of misplacing values.
        FullPeopleRelationData fullPeopleRelationData = new FullPeopleRelationData(person, relation, entryDate,
                documentID);

        return fullPeopleRelationData;
    }

    /**
     * Returns null only for a null record. Otherwise it yields a new key even when the record's
     * person and relation are null, and the key then holds whatever the nested mappers return for
     * null.
     */
    protected PeopleRelationID fullPeopleRelationDataToPeopleRelationID(FullPeopleRelationData fullPeopleRelationData,
            PersistenceDao repo) {
        if (fullPeopleRelationData == null) {
            return null;
        }

        PeopleRelationID peopleRelationID = new PeopleRelationID();

        peopleRelationID.setPerson(peopleMapper.toDTO(fullPeopleRelationData.person(), repo));
        peopleRelationID.setSysRelation(sysRelationMapper.toDTO(fullPeopleRelationData.relation(), repo));

        return peopleRelationID;
    }

    /**
     * Walks from the relation to the key to the person, stopping with null at the first missing
     * link, so toModel never dereferences a null key.
     */
    private People orgCompositeIDPerson(PeopleRelation peopleRelation) {
        if (peopleRelation == null) {
            return null;
        }
        PeopleRelationID compositeID = peopleRelation.getCompositeID();
        if (compositeID == null) {
            return null;
        }
        People person = compositeID.getPerson();
        if (person == null) {
            return null;
        }
        return person;
    }

    /**
     * Same walk as orgCompositeIDPerson, ending at the key's SysRelation instead.
     */
    private SysRelation orgCompositeIDSysRelation(PeopleRelation peopleRelation) {
        if (peopleRelation == null) {
            return null;
        }
        PeopleRelationID compositeID = peopleRelation.getCompositeID();
        if (compositeID == null) {
            return null;
        }
        SysRelation sysRelation = compositeID.getSysRelation();
        if (sysRelation == null) {
            return null;
        }
        return sysRelation;
    }
}
