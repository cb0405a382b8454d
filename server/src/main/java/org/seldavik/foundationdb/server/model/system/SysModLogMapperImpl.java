/*
 * Converts modification-log entries both ways between SysModLog and SysModLogData. Apart from the
 * pK1/pK2 to pk1/pk2 renaming, most fields are copied directly. The timestamp is the exception: it
 * is a java.util.Date on the DTO and a ZonedDateTime on the record. toDTO keeps only its instant,
 * and toModel places that instant in the JVM's default time zone.
 */
package org.seldavik.foundationdb.server.model.system;

import jakarta.enterprise.context.ApplicationScoped;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Date;

import org.seldavik.foundationdb.client.runtime.model.system.SysModLogData;
import org.seldavik.foundationdb.server.dto.system.SysModLog;
import org.seldavik.persistence.dao.PersistenceDao;

@ApplicationScoped
public class SysModLogMapperImpl implements SysModLogMapper {

    @Override
    public SysModLog toDTO(SysModLogData model, PersistenceDao repo) {
        if (model == null) {
            return null;
        }

        SysModLog sysModLog = new SysModLog();

        sysModLog.setpK1(model.pk1());
        sysModLog.setpK2(model.pk2());
        // logID is set only when present. An entry without an ID leaves the new SysModLog's logID
        // at whatever value it starts with.
        if (model.logID() != null) {
            sysModLog.setLogID(model.logID());
        }
        sysModLog.setLogTable(model.logTable());
        sysModLog.setLogAction(model.logAction());
        sysModLog.setPersonId(model.personId());
        if (model.modDateTime() != null) {
            // Date.from keeps only the instant and drops the zone and offset. For example,
            // 10:00+02:00 and 08:00Z become the same Date.
            sysModLog.setModDateTime(Date.from(model.modDateTime().toInstant()));
        }

        return sysModLog;
    }

    @Override
    public SysModLogData toModel(SysModLog dtoEntity) {
        if (dtoEntity == null) {
            return null;
        }

        String pk1 = null;
        String pk2 = null;
        Integer logID = null;
        String logTable = null;
        String logAction = null;
        String personId = null;
        ZonedDateTime modDateTime = null;

        pk1 = dtoEntity.getpK1();
        pk2 = dtoEntity.getpK2();
        logID = dtoEntity.getLogID();
        logTable = dtoEntity.getLogTable();
        logAction = dtoEntity.getLogAction();
        personId = dtoEntity.getPersonId();
        if (dtoEntity.getModDateTime() != null) {
            // The zone is the JVM default, so the same stored instant shows different local times
            // on servers with different zone settings. A null date stays null.
            modDateTime = ZonedDateTime.ofInstant(dtoEntity.getModDateTime().toInstant(), ZoneId.systemDefault());
        }

        // Constructor order is logID, logTable, pk1, pk2, which differs from the read order above.
        // pk1 and pk2 are both Strings, so swapping them would compile silently.
        SysModLogData sysModLogData = new SysModLogData(logID, logTable, pk1, pk2, logAction, personId, modDateTime);

        return sysModLogData;
    }

}
