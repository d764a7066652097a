package com.belvodex.ipb.base.util;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.FlushModeType;
import javax.persistence.Query;

/**
 * Builds a query from a base text and conditions: the conditions are joined with "and" after
 * "where", each in parentheses, and the named parameters are bound by {@link #createQuery}.
 * For example "select t from T t" with "t.a = :a" and "t.b is null or t.b = :b" gives
 * "select t from T t where (t.a = :a) and (t.b is null or t.b = :b)".
 */
@CanInvoke
public class QueryBuilderJpa {

    private final String baseQuery;

    private final ComplexCondition conditions = ComplexCondition.and();

    private final Map<String, Object> parameters = new LinkedHashMap<String, Object>();

    public QueryBuilderJpa(String baseQuery) {
        this.baseQuery = baseQuery;
    }

    public QueryBuilderJpa addCondition(String condition) {
        conditions.addCondition(condition);
        return this;
    }

    public QueryBuilderJpa addCondition(ComplexCondition condition) {
        conditions.addCondition(condition);
        return this;
    }

    public QueryBuilderJpa addParameter(String name, Object value) {
        parameters.put(name, value);
        return this;
    }

    public QueryBuilderJpa addParameterCollection(String name, Collection<?> values) {
        parameters.put(name, values);
        return this;
    }

    public Query createQuery(EntityManager entityManager) {
        Query query = entityManager.createQuery(toString());
        for (Map.Entry<String, Object> parameter : parameters.entrySet()) {
            query.setParameter(parameter.getKey(), parameter.getValue());
        }
        return query;
    }

    @Override
    public String toString() {
        String where = conditions.toString();
        return where.isEmpty() ? baseQuery : baseQuery + " where " + where;
    }

    public static <T> List<T> runQuery(Query query) {
        return cast(query.getResultList());
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> cast(List<?> list) {
        return (List<T>) list;
    }

    /**
     * Keeps the query from flushing pending changes before it runs.
     */
    public static Query inhibitAutoflush(Query query) {
        query.setFlushMode(FlushModeType.COMMIT);
        return query;
    }

    /**
     * Conditions joined by one operator; an empty condition gives no text.
     */
    public static final class ComplexCondition {

        private final String operator;

        private final List<Object> parts = new ArrayList<Object>();

        private ComplexCondition(String operator) {
            this.operator = operator;
        }

        public static ComplexCondition and() {
            return new ComplexCondition(" and ");
        }

        public static ComplexCondition or() {
            return new ComplexCondition(" or ");
        }

        public ComplexCondition addCondition(String condition) {
            parts.add(condition);
            return this;
        }

        public ComplexCondition addCondition(ComplexCondition condition) {
            parts.add(condition);
            return this;
        }

        @Override
        public String toString() {
            StringBuilder buf = new StringBuilder();
            for (Object part : parts) {
                String text = part.toString().trim();
                if (text.isEmpty()) {
                    continue;
                }
                if (buf.length() > 0) {
                    buf.append(operator);
                }
                buf.append('(').append(text).append(')');
            }
            return buf.toString();
        }
    }

}
