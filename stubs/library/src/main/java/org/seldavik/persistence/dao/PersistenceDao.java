/*
 * Stand-in for the outside org.seldavik.persistence library, which cannot be had here: only the
 * members this project calls. Backed by Hibernate ORM.
 */
package org.seldavik.persistence.dao;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.persistence.EntityManager;
import jakarta.persistence.TypedQuery;
import jakarta.persistence.criteria.CriteriaBuilder;
import jakarta.persistence.criteria.CriteriaQuery;
import jakarta.persistence.criteria.Path;
import jakarta.persistence.criteria.Predicate;
import jakarta.persistence.criteria.Root;
import jakarta.transaction.Transactional;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.seldavik.http.model.RequestWrapper;
import org.seldavik.persistence.model.RDBMSQuery;
import org.seldavik.utils.helper.DateTimeHelper;

/**
 * Reads and writes entities in the database.
 */
@ApplicationScoped
public class PersistenceDao {

    @Inject
    EntityManager em;

    /**
     * @return the entities that match the query, paged when the request names a page size
     */
    public <T> List<T> get(RDBMSQuery<T> q) {
        CriteriaBuilder cb = em.getCriteriaBuilder();
        CriteriaQuery<T> cq = cb.createQuery(q.getDocType());
        Root<T> root = cq.from(q.getDocType());
        List<Predicate> where = new ArrayList<>();
        for (Map.Entry<String, List<String>> field : q.getFieldValues().entrySet()) {
            Path<?> path = root;
            for (String part : field.getKey().split("\\.")) {
                path = path.get(part);
            }
            Class<?> type = path.getJavaType();
            List<Object> values = field.getValue().stream().map(v -> convert(v, type)).filter(Objects::nonNull).toList();
            where.add(values.isEmpty() ? cb.disjunction() : path.in(values));
        }
        TypedQuery<T> query = em.createQuery(cq.where(where.toArray(new Predicate[0])));
        Integer pageSize = q.getWrapper().getIntParameter(RequestWrapper.PAGE_SIZE);
        if (pageSize != null) {
            Integer page = q.getWrapper().getIntParameter(RequestWrapper.PAGE);
            query.setFirstResult((page == null ? 0 : page - 1) * pageSize).setMaxResults(pageSize);
        }
        return query.getResultList();
    }

    /**
     * Inserts or updates each entity.
     *
     * @return the saved entities
     */
    @Transactional
    public <T> List<T> add(RDBMSQuery<T> q, List<T> documents) {
        List<T> out = documents.stream().map(em::merge).toList();
        em.flush();
        return out;
    }

    /**
     * Removes every entity that matches the query.
     */
    @Transactional
    public <T> void delete(RDBMSQuery<T> q) {
        get(q).forEach(em::remove);
    }

    /**
     * @return the stored entity with this id, or null when there is none
     */
    public <T> T getReference(Object id, Class<T> type) {
        return em.find(type, id);
    }

    /**
     * Turns a parameter's text into the type of the field it matches; text that is not of that
     * type matches nothing.
     */
    private static Object convert(String value, Class<?> type) {
        try {
            if (type == Integer.class || type == int.class) {
                return Integer.valueOf(value);
            } else if (type == Long.class || type == long.class) {
                return Long.valueOf(value);
            } else if (type == Double.class || type == double.class) {
                return Double.valueOf(value);
            } else if (type == Float.class || type == float.class) {
                return Float.valueOf(value);
            } else if (type == Boolean.class || type == boolean.class) {
                return Boolean.valueOf(value);
            } else if (Date.class.isAssignableFrom(type)) {
                return DateTimeHelper.fromRFC3339(value);
            } else if (type == ZonedDateTime.class) {
                Date date = DateTimeHelper.fromRFC3339(value);
                return date == null ? null : date.toInstant().atZone(ZoneOffset.UTC);
            } else if (type == LocalDate.class) {
                Date date = DateTimeHelper.fromRFC3339(value);
                return date == null ? null : LocalDate.ofInstant(date.toInstant(), ZoneOffset.UTC);
            }
            return value;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
