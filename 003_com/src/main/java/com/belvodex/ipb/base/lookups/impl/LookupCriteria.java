package com.belvodex.ipb.base.lookups.impl;

import com.belvodex.ipb.base.datatypes.Term;
import com.belvodex.ipb.base.lookups.CodeValueLookup;
import com.belvodex.ipb.base.lookups.LookupValue;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

/**
 * Matches lookup values against criteria: named values that a lookup value's properties must have. A value
 * without the property, or with it empty, matches any criterion; a term property matches when it covers the
 * criterion's effective date.
 */
final class LookupCriteria {

    private static final List<String> NOT_CRITERIA = Arrays.asList("code", "value", "id", "class");

    private LookupCriteria() {
    }

    /** The values of the lookup list of the name, in list order. */
    @SuppressWarnings("unchecked")
    static List<CodeValueLookup> values(EntityManager entityManager, String lookupName) {
        return entityManager.createQuery("select v from LookupList l join l.lookupValues v where l.lookupName = :lookupName")
                .setParameter("lookupName", lookupName).getResultList();
    }

    /** The criteria a lookup definition instance carries: its non-null lookup value properties but code and value. */
    static Map<String, Object> of(Object lookupDefinition) {
        Map<String, Object> criteria = new LinkedHashMap<String, Object>();
        if (lookupDefinition == null) {
            return criteria;
        }
        BeanWrapper bean = new BeanWrapperImpl(lookupDefinition);
        for (PropertyDescriptor property : bean.getPropertyDescriptors()) {
            if (property.getReadMethod() == null || NOT_CRITERIA.contains(property.getName())
                    || !LookupValue.class.isAssignableFrom(property.getReadMethod().getDeclaringClass())) {
                continue;
            }
            Object value = bean.getPropertyValue(property.getName());
            if (value != null && !(value instanceof Term && ((Term) value).getEffective() == null)) {
                criteria.put(property.getName(), value);
            }
        }
        return criteria;
    }

    /** The values that match all criteria, in their order. */
    static List<CodeValueLookup> filter(List<CodeValueLookup> values, Map<String, ?> criteria) {
        List<CodeValueLookup> result = new ArrayList<CodeValueLookup>();
        for (CodeValueLookup value : values) {
            if (matches(value, criteria)) {
                result.add(value);
            }
        }
        return result;
    }

    private static boolean matches(CodeValueLookup value, Map<String, ?> criteria) {
        BeanWrapper bean = new BeanWrapperImpl(value);
        for (Map.Entry<String, ?> criterion : criteria.entrySet()) {
            if (!bean.isReadableProperty(criterion.getKey())) {
                continue;
            }
            Object actual = bean.getPropertyValue(criterion.getKey());
            if (actual instanceof Term && criterion.getValue() instanceof Term) {
                if (!covers((Term) actual, ((Term) criterion.getValue()).getEffective())) {
                    return false;
                }
            } else if (actual != null && !actual.equals(criterion.getValue())) {
                return false;
            }
        }
        return true;
    }

    private static boolean covers(Term term, Date date) {
        return date == null || (term.getEffective() == null || !date.before(term.getEffective()))
                && (term.getExpiration() == null || !date.after(term.getExpiration()));
    }
}
