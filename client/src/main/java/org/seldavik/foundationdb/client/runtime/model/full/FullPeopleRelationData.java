package org.seldavik.foundationdb.client.runtime.model.full;

import io.quarkus.runtime.annotations.RegisterForReflection;

import java.util.Date;

import org.seldavik.foundationdb.client.runtime.model.people.PeopleData;
import org.seldavik.foundationdb.client.runtime.model.system.SysRelationData;

/**
 * A relation held by a person, with the person and relation given in full.
 */
@RegisterForReflection
public record FullPeopleRelationData(
    PeopleData person,
    SysRelationData relation,
    Date entryDate,
    String documentID) {

}
