/*
 * Turns a sort parameter such as "name,-date" into SortField entries in input order: name
 * ascending, date descending. Each comma-separated part may start with one '-' to mean descending,
 * and what remains must match the field pattern. A blank parameter or any invalid part throws
 * IllegalArgumentException, so callers get either the full list or no list.
 */
package com.belvodex.ipb.integration.rest;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

@Internal
public class SortFieldsParamParserImpl implements SortFieldsParamParser{

    private static final String SORT_FIELDS_SEPARATOR = ",";
    private static final String DESC_ORDER_FIELD_PREFIX ="-";

    //[A-z] covers the ASCII range A..z, including the symbols between Z and a
    private static final String SORT_FIELD_PATTERN = "^[A-z][A-z0-9_#$]{0,49}$";

    /**
     * The compiled Pattern is shared, and each call creates its own Matcher.
     */
    private Pattern pattern = Pattern.compile(SORT_FIELD_PATTERN);

    @Override
    public List<SortField> parseSortFields(String sortParam) throws IllegalArgumentException {
        // isBlank also covers null and whitespace-only input.
        if (StringUtils.isBlank(sortParam)) {
            throw new IllegalArgumentException("sort query parameter is empty");
        }
        List<SortField> sortFields = new ArrayList<>();
        // String.split drops trailing empty strings, so "name," parses as [name], while ",name"
        // and "name,,date" contain an empty part and are rejected.
        String[] fields = sortParam.split(SORT_FIELDS_SEPARATOR);
        for (String field : fields) {
            sortFields.add(parseSortField(field));
        }
        return sortFields;
    }

    protected SortField parseSortField(String sortField) {
        // Only one leading '-' is removed: "--name" leaves "-name", which fails the pattern, and "
        // name" fails because spaces are not trimmed.
        boolean descOrder = sortField.startsWith(DESC_ORDER_FIELD_PREFIX);
        if (descOrder) {
            sortField = sortField.substring(1);
        }
        if (StringUtils.isBlank(sortField) || !validateSortField(sortField)) {
            throw new IllegalArgumentException("sort query parameter is invalid");
        }
        // The second argument is !descOrder, so it is true for fields without the '-' prefix.
        return new SortField(sortField, !descOrder);
    }


    protected boolean validateSortField(String sortField) {
        Matcher matcher = pattern.matcher(sortField);
        return matcher.matches();
    }
}
