/*
 * Static helpers for the lookup DAO that derive the entity name of a context, turn query results
 * into code-keyed maps, and append filter clauses drawn from a context's bean properties.
 * bindParameters writes into a query that already uses the alias productCodeLookupContext and adds
 * to a shared parameter map, so that query string and map must be executed together.
 */
package com.belvodex.ipb.product.dao.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.Term;
import com.belvodex.ipb.base.lookups.CodeValueLookup;
import com.belvodex.ipb.base.lookups.LookupValue;
import com.belvodex.ipb.product.lookups.ctx.ProductCodeLookupContext;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

@Internal 
public class QueryDaoUtils {
	
	public static String getEntityName(ProductCodeLookupContext productCodeLookupContext) {
		return productCodeLookupContext.getClass().getSimpleName();
	}

	/**
	 * Keeps the iterator's order through LinkedHashMap; when two entries share a code, the later
	 * one replaces the value while the key keeps its first position, so the map can hold fewer
	 * entries than were read.
	 */
	public static <T extends CodeValueLookup> Map<String, T> createMap(Iterator<T> values) {
        Map<String, T> result = new LinkedHashMap<String, T>();
        while (values.hasNext()) {
        	T codeValueLookup = values.next();
            result.put(codeValueLookup.getCode(), codeValueLookup);
        }
		return result;
	}
	
	/**
	 * A null comparator keeps the incoming order; otherwise every entry is collected and sorted
	 * before insertion, so the map iterates in comparator order.
	 */
	public static <T extends CodeValueLookup> Map<String, T> createMap(Iterator<T> values, Comparator<T> comparator) {
		if (comparator == null) {
			return createMap(values);
		}
		List<T> resultToSort = new ArrayList<T>();
		while (values.hasNext()) {
        	T codeValueLookup = values.next();
            resultToSort.add(codeValueLookup);
		}
		Collections.sort(resultToSort, comparator);
		Map<String, T> result = new LinkedHashMap<String, T>();
		for (T codeValueLookup: resultToSort) {
            result.put(codeValueLookup.getCode(), codeValueLookup);
        }
		return result;
	}
	
	public static void bindParameters(StringBuilder query, Map<String, Object> parameters,
			ProductCodeLookupContext productCodeLookupContext) {

        BeanWrapper beanWrapper = new BeanWrapperImpl(productCodeLookupContext);
        PropertyDescriptor propertyDescriptors[] = beanWrapper.getPropertyDescriptors();
        for (int i = 0; i < propertyDescriptors.length; i++) {
            PropertyDescriptor propertyDescriptor = propertyDescriptors[i];
            String propertyName = propertyDescriptor.getName();
            // Only getters declared in LookupValue or one of its subtypes count, which drops
            // inherited ones such as getClass from Object.
            Class<?> declaringClass = propertyDescriptor.getReadMethod().getDeclaringClass();
            if (propertyName.equals("localizedResourceList") || propertyName.equals("valueLanguageMap")
                    || propertyName.equals("defaultValue") || !LookupValue.class.isAssignableFrom(declaringClass)) {
                continue;
            }
            Object value = beanWrapper.getPropertyValue(propertyName);
            // A null property adds no clause, so an unset property does not narrow the result.
            if (value != null) {
                String column = "productCodeLookupContext." + propertyName;
                // A Term is matched as a range: a row matches when the input effective date lies
                // between its effective and expiration columns, or when both columns are null.
                // With effective day 5, expiration day 10 and input day 7, neither comparison is
                // true, so the NOT holds and the row matches; input day 12 makes the expiration
                // test true and the row is dropped.
                if (value instanceof Term) {
                    Term term = (Term) value;
                    Date effectiveDate = term.getEffective();
                    if (effectiveDate != null) {
                        // Find range term that covers input effective date
                        String effectiveColumn = column + ".effective";
                        String expirationColumn = column + ".expiration";
                        // NOT(effective > :rateEffective OR expiration < :rateEffective) OR (effective IS NULL AND expiration IS NULL)
                        query.append(" AND (NOT(").append(effectiveColumn).append(" > :")
                                .append("rateEffective").append(" OR ")
                                .append(expirationColumn).append(" < :")
                                .append("rateEffective").append(")").append(" OR (")
                                .append(effectiveColumn).append(" IS NULL AND ").append(expirationColumn).append(" IS NULL))");
                        parameters.put("rateEffective", effectiveDate);
                    }
                } else {
                    // Other values match an equal column or a null one, so a null column in the
                    // context row acts as a wildcard; a property region set to A adds AND
                    // (productCodeLookupContext.region = :region OR
                    // productCodeLookupContext.region IS NULL).
                    query.append(" AND (").append(column).append(" = :").append(propertyName);
                    query.append(" OR ").append(column).append(" IS NULL) ");
                    parameters.put(propertyName, value);
                }
            }
        }

	}
}
