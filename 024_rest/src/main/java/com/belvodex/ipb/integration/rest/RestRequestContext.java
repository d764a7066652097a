package com.belvodex.ipb.integration.rest;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;
import java.util.Locale;
import java.util.Set;

/*   
 *  Allows to get information about REST request parameters like: "fields", "offset", "limit", etc.
 */

@CanInvoke
public interface RestRequestContext {

    /*
     *   Returns maximum page size (the number of returned records in a single response).
     *   Uses limit query parameter to define number of returned records on a single page.
     */
    public int getPageLimit();

    /*
     *   Returns offset from first record (zero-based index).
     */
    public int getPageOffset();

    /*
     *   Returns the locale negotiated for the request.
     */
    public Locale getNegotiatedLocale();
    
    /*
     * Returns partial response fields for selective filtering in JSON response
     */
    public Set<String> getPartialResponseFields();

    /*
     *   Returns sort fields parsed from sort query parameter.
     */
     public List<SortField> getSortFields();
}
