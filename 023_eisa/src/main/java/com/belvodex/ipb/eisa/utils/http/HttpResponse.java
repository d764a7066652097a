/*
 * Holds the headers and raw body bytes that HttpExecutor collects; its setters are
 * package-private, so only this package fills it.
 */
package com.belvodex.ipb.eisa.utils.http;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * This class provides functionality to interact with returned response by {@link com.belvodex.ipb.eisa.utils.http.HttpExecutor#sendRequest(HttpRequest)}
 */
public class HttpResponse {

    private Map<HttpResponseHeader, String> headers = new HashMap<>();
    private byte[] content;

    /**
     * Decodes with the platform default charset and fails with NullPointerException if content was
     * never set.
     */
    public String getContent() {
        return new String(content);
    }

    public String getContent(Charset charSet) {
        return new String(content, charSet);
    }

    /**
     * Returns the internal array, not a copy, so caller changes show in later getContent results.
     */
    public byte[] getContentAsBytes() {
        return content;
    }

    void setContent(byte[] content) {
        this.content = content;
    }

    void setHeaders(Map<HttpResponseHeader, String> headers) {
        this.headers = headers;
    }

    void addHeader(HttpResponseHeader headerName, String headerValue) {
        headers.put(headerName, headerValue);
    }

    public Map<HttpResponseHeader, String> getHeaders() {
        return headers;
    }

    public String getHeader(HttpResponseHeader headerName) {
        return headers.get(headerName);
    }

    /**
     * HttpExecutor captures only these headers; any other response header is dropped.
     */
    public enum HttpResponseHeader {
        SET_COOKIE("Set-Cookie"),
        LOCATION("Location");

        String id;

        HttpResponseHeader(String id) {
            this.id = id;
        }

        public String get() {
            return id;
        }
    }

}
