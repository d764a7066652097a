/*
 * Implements the response context on top of a CXF Message captured at construction, by default the
 * one PhaseInterceptorChain holds for the current thread. Every getter and setter ends in a
 * RestUtils call with that message. The paging and count setters write the X-Paging-Limit,
 * X-Paging-Offset and X-Total-Count headers, passing false as the multiple-headers flag.
 */
package com.belvodex.ipb.integration.rest.response;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.integration.rest.RestUtils;

import java.util.List;

import org.apache.cxf.message.Message;
import org.apache.cxf.phase.PhaseInterceptorChain;

@Internal
public class RestResponseContextImpl implements RestResponseContext {

    public static final String X_PAGING_LIMIT = "X-Paging-Limit";
    public static final String X_PAGING_OFFSET = "X-Paging-Offset";
    public static final String X_TOTAL_COUNT = "X-Total-Count";
    /**
     * Fixed once the object is built, so the context must be created while the target exchange is
     * current; later calls, even from another thread, still write to this message.
     */
    private Message message;

    public RestResponseContextImpl(Message message) {
        if (message == null) {
            message = PhaseInterceptorChain.getCurrentMessage();
        }
        this.message = message;
    }

    public RestResponseContextImpl() {
        // When no message is current this passes null, and the other constructor's fallback looks
        // it up again with the same result.
        this(PhaseInterceptorChain.getCurrentMessage());
    }

    @Override
    public List<String> getPageLimit() {
        return RestUtils.getHeaderValues(message, X_PAGING_LIMIT);
    }

    @Override
    public List<String> getPageOffset() {
        return RestUtils.getHeaderValues(message, X_PAGING_OFFSET);
    }

    @Override
    public List<String> getTotalCount() {
        return RestUtils.getHeaderValues(message, X_TOTAL_COUNT);
    }

    @Override
    public RestResponseContext setPageLimit(int limit) {
        // Passing the limit as the actual size makes the header equal to the requested limit.
        return setPageLimit(limit, limit);
    }

    @Override
    public RestResponseContext setPageLimit(int limit, int actualSize) {
        RestUtils.addHttpHeader(message, X_PAGING_LIMIT, Integer.toString(getActualLimit(limit, actualSize)), false);
        return this;
    }

    private int getActualLimit(int limit, int actualSize) {
        // Returns the smaller of the two values. For example, a limit of 50 with 12 items on the
        // page gives 12, so the header reports what was actually returned.
        int result = limit;
        if (actualSize < limit) {
            result = actualSize;
        }
        return result;
    }

    @Override
    public RestResponseContext setPageOffset(int offset) {
        RestUtils.addHttpHeader(message, X_PAGING_OFFSET, Integer.toString(offset), false);
        return this;
    }

    @Override
    public RestResponseContext setTotalCount(long totalCount) {
        RestUtils.addHttpHeader(message, X_TOTAL_COUNT, Long.toString(totalCount), false);
        return this;

    }

    @Override
    public List<String> getHeaderValues(String headerName) {
        return RestUtils.getHeaderValues(message, headerName);
    }

    @Override
    public RestResponseContext setHeader(String headerName, String value) {
      // Uses the RestUtils overload without the multiple-headers flag, unlike the paging setters,
      // which pass false explicitly.
      RestUtils.addHttpHeader(message, headerName, value);
      return this;
    }

    @Override
    public RestResponseContext setHeader(String headerName, String value, boolean multipleHeaders) {
      RestUtils.addHttpHeader(message, headerName, value, multipleHeaders);
      return this;
    }
}
