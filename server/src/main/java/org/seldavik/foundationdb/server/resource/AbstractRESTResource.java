package org.seldavik.foundationdb.server.resource;

import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.DOCUMENT_ID;
import static org.seldavik.foundationdb.server.namespaces.FoundationDBParameterNames.DOCUMENT_VERSION;

import jakarta.inject.Inject;
import jakarta.ws.rs.BadRequestException;
import jakarta.ws.rs.core.MultivaluedHashMap;
import jakarta.ws.rs.core.MultivaluedMap;

import java.time.ZonedDateTime;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.seldavik.foundationdb.server.dto.system.SysDocument;
import org.seldavik.foundationdb.server.model.BaseEntityMapper;
import org.seldavik.http.model.RequestWrapper;
import org.seldavik.http.namespace.UrlParameterName;
import org.seldavik.persistence.dao.PersistenceDao;
import org.seldavik.persistence.model.RDBMSQuery;
import org.seldavik.persistence.service.FilterService;
import org.seldavik.utils.helper.DateTimeHelper;

/**
 * What every resource shares: the database, the filters of each entity and the current request.
 */
public abstract class AbstractRESTResource {

    @Inject
    protected PersistenceDao dao;
    @Inject
    protected FilterService filters;
    @Inject
    protected RequestWrapper wrapper;

    /**
     * @return the value, when it is not blank
     * @throws BadRequestException when the value is blank
     */
    protected String nonEmpty(UrlParameterName param, String value) {
        if (StringUtils.isBlank(value)) {
            throw new BadRequestException("Parameter '" + param.getName() + "' must not be empty");
        }
        return value;
    }

    /**
     * @return each entity mapped to its API record
     */
    protected <E, M> List<M> convert(List<E> src, BaseEntityMapper<E, M> mapper) {
        return src.stream().map(mapper::toModel).toList();
    }

    /**
     * @return the system document with this ID and version, or null when there is none
     */
    protected SysDocument getDocumentWithVersion(String documentID, double version) {
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        params.add(DOCUMENT_ID.getName(), documentID);
        params.add(DOCUMENT_VERSION.getName(), Double.toString(version));
        List<SysDocument> results = dao.get(new RDBMSQuery<>(wrapper, filters.get(SysDocument.class), params));
        return results.isEmpty() ? null : results.get(0);
    }

    protected String toRFC3339(ZonedDateTime date) {
        return DateTimeHelper.toRFC3339(date);
    }
}
