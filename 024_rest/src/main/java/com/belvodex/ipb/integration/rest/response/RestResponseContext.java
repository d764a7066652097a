/*
 * Fluent view of REST response headers. Typed setters write the paging and total-count headers,
 * generic ones write any header, and each setter returns the context so calls can be chained; the
 * getters read header values back as string lists.
 */
package com.belvodex.ipb.integration.rest.response;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;

@CanInvoke
public interface RestResponseContext {

    List<String> getPageLimit();

    List<String> getPageOffset();

    List<String> getTotalCount();

    List<String> getHeaderValues(String headerName);

    RestResponseContext setPageLimit(int limit, int actualSize);

    RestResponseContext setPageLimit(int limit);

    RestResponseContext setPageOffset(int offset);

    RestResponseContext setTotalCount(long totalCount);

    RestResponseContext setHeader(String headerName, String value);

    RestResponseContext setHeader(String headerName, String value, boolean multipleHeaders);
}
