package com.belvodex.ipb.base.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.FlushModeType;
import javax.persistence.Query;

/**
 * Builds a query from a base statement and the conditions added to it (joined by "and", each in parentheses),
 * and binds the named parameters added with them.
 */
public class QueryBuilderJpa {

    private final String base;

    private final ComplexCondition conditions = ComplexCondition.and();

    private final Map<String, Object> parameters = new LinkedHashMap<String, Object>();

    public QueryBuilderJpa(String base) {
        this.base = base;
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

    /** The JPQL query of the statement, with the parameters bound. */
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
        return where.isEmpty() ? base : base.trim() + " where " + where;
    }

    /** Lets the query run without flushing the pending changes of the persistence context first. */
    public static Query inhibitAutoflush(Query query) {
        query.setFlushMode(FlushModeType.COMMIT);
        return query;
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> runQuery(Query query) {
        return query.getResultList();
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> cast(List<?> list) {
        return (List<T>) list;
    }

    /** Conditions joined by "and" or by "or"; a nested condition is put in parentheses. */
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
            StringBuilder sql = new StringBuilder();
            for (Object part : parts) {
                String text = part.toString().trim();
                if (text.isEmpty()) {
                    continue;
                }
                sql.append(sql.length() == 0 ? "" : operator).append('(').append(text).append(')');
            }
            return sql.toString();
        }
    }
}
