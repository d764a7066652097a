package com.belvodex.ipb.integration.rest;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.List;

/**
 * Direction is carried only by a leading '-'. Any other prefix, such as '+', fails the field mask
 * and is rejected.
 */
@Internal
public interface SortFieldsParamParser {

    /**
     * Parse sort query parameter and return list of SortField
     *
     * Format: one to several sort fields
     *    list = field1,field2
     *    field = ?field_name
     *    '?' means preceding '-' for descending order or empty for ascending order
     *    field_name - required, from 1 to 50 symbols
     *    field_name mask
     *       - first symbol [A-z]
     *       - rest symbols can be [A-z0-9_#$]
     * @param sortParam - value of sort query parameter
     * @return list of SortField
     * @throws IllegalArgumentException when sortParam is not valid
     *
     */
    List<SortField> parseSortFields(String sortParam) throws IllegalArgumentException;
}
