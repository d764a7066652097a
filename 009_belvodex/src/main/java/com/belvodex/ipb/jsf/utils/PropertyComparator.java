/*
 * Orders objects by one bean property named by a SortField, read through Spring's BeanWrapperImpl,
 * with nulls first when ascending and last when descending.
 */
package com.belvodex.ipb.jsf.utils;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.jsf.model.SortField;

import java.util.Comparator;

import org.springframework.beans.BeanWrapperImpl;

@CanInvoke
public class PropertyComparator implements Comparator<Object> {
    private static final String GET_METHOD_START = "get";

    private boolean ascending;

    private String fieldName;

    public PropertyComparator(SortField sortField) {
        this.fieldName = sortField.getFieldName();
        this.ascending = sortField.isAscending();
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Only when both objects are non-null are they swapped for their property values; a null
        // object or a null property value both go through the null branches below.
        if (o1 != null && o2 != null) {
            o1 = new BeanWrapperImpl(o1).getPropertyValue(fieldName);
            o2 = new BeanWrapperImpl(o2).getPropertyValue(fieldName);
        }

        int result;
        if (o1 == null && o2 == null) {
            result = 0;
        } else if (o1 == null) {
            // Example: ascending with values null and 5 gives -1, so the null sorts first;
            // descending gives 1.
            if (ascending) {
                result = -1;
            } else {
                result = 1;
            }
        } else if (o2 == null) {
            if (ascending) {
                result = 1;
            } else {
                result = -1;
            }
        } else if (ascending) {
            // Property values must be mutually Comparable, or this cast or compareTo throws
            // ClassCastException.
            result = ((Comparable) o1).compareTo(o2);
        } else {
            result = ((Comparable) o2).compareTo(o1);
        }

        return result;
    }

}
