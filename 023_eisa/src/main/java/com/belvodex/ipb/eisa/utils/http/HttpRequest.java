/*
 * Mutable description of an HTTP call read by HttpExecutor: URL, method, headers keyed by a fixed
 * enum, cookies and a string body. Cookies live in their own map, and each cookie setter rebuilds
 * the Cookie header from that whole map. The map setters keep the caller's map itself and the
 * getters return the live maps, so outside edits change the request directly.
 */
package com.belvodex.ipb.eisa.utils.http;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.client.utils.URIBuilder;

public class HttpRequest {

    private URL url;
    private HttpRequestMethod httpMethod;
    /**
     * Keyed by the enum, so only its header names can be set; adding a key again replaces the
     * value.
     */
    private Map<HttpRequestHeader, String> headers = new HashMap<>();
    private Map<String, String> cookies = new HashMap<>();
    private String content;

    public HttpRequest() {
    }

    public HttpRequest(URL url) {
        this.setUrl(url);
    }

    public HttpRequest(URL url, HttpRequest.HttpRequestMethod httpMethod) {
        this.setUrl(url);
        this.setHttpMethod(httpMethod);
    }

    public URL getUrl() {
        return url;
    }

    public void setUrl(URL url) {
        this.url = url;
    }

    public void addUrlParam(String paramName, String paramValue) throws MalformedURLException, URISyntaxException {
        this.url = new URIBuilder(url.toString()).addParameter(paramName, paramValue).build().toURL();
    }

    public HttpRequestMethod getHttpMethod() {
        return httpMethod;
    }

    public void setHttpMethod(HttpRequestMethod httpMethod) {
        this.httpMethod = httpMethod;
    }

    public Map<HttpRequestHeader, String> getHeaders() {
        return headers;
    }

    public String getHeader(HttpRequestHeader headerName) {
        return headers.get(headerName);
    }

    /**
     * Replacing the map drops any Cookie header built earlier until a cookie setter runs again.
     */
    public void setHeaders(Map<HttpRequestHeader, String> headers) {
        this.headers = headers;
    }

    public void addHeader(HttpRequestHeader headerName, String headerValue) {
        headers.put(headerName, headerValue);
    }

    public void addHeaders(Map<HttpRequestHeader, String> headers) {
        this.headers.putAll(headers);
    }

    public Map<String, String> getCookies() {
        return cookies;
    }

    public String getCookie(String cookieName) {
        return cookies.get(cookieName);
    }

    public void setCookies(Map<String, String> cookies) {
        this.cookies = cookies;
        // Changes made later to the passed map reach the header only on the next cookie call.
        convertCookiesIntoHeader();
    }

    public void addCookie(String cookieName, String cookieValue) {
        cookies.put(cookieName, cookieValue);
        convertCookiesIntoHeader();
    }

    public void addCookies(Map<String, String> cookies) {
        this.cookies.putAll(cookies);
        convertCookiesIntoHeader();
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Entries become key=value joined by '&', unencoded, in map order: {a=1, b=2} gives a=1&b=2;
     * an empty map gives an empty body, which HttpExecutor does not send.
     */
    public void setContent(Map<String, String> content) {
        List<String> stringlizedContent = new ArrayList<>();
        for (Map.Entry<String, String> entry : content.entrySet()) {
            stringlizedContent.add(entry.getKey() + "=" + entry.getValue());
        }
        this.content = StringUtils.join(stringlizedContent, "&");
    }

    /**
     * {sid=7, lang=en} yields 'sid=7; lang=en'; with no cookies the header is set to an empty
     * string, not removed.
     */
    private void convertCookiesIntoHeader() {
        List<String> stringlizedCookies = new ArrayList<>();
        for (Map.Entry<String, String> cookie : cookies.entrySet()) {
            stringlizedCookies.add(cookie.getKey() + "=" + cookie.getValue());
        }
        headers.put(HttpRequestHeader.COOKIE, StringUtils.join(stringlizedCookies, "; "));
    }

    /**
     * In HttpExecutor the method only decides whether a body is written.
     */
    public enum HttpRequestMethod {
        POST("POST"),
        GET("GET");

        String id;

        HttpRequestMethod(String id) {
            this.id = id;
        }

        public String get() {
            return id;
        }
    }

    public enum HttpRequestHeader {
        COOKIE("Cookie"),
        HOST("Host"),
        REFERER("Referer"),
        ACCEPT("Accept"),
        ACCEPT_ENCODING("Accept-Encoding"),
        ACCEPT_LANGUAGE("Accept-Language"),
        CONNECTION("Connection"),
        USER_AGENT("User-Agent"),
        CONTENT_TYPE("Content-Type"),
        CONTENT_LENGTH("Content-Length");

        String id;

        HttpRequestHeader(String id) {
            this.id = id;
        }

        public String get() {
            return id;
        }
    }
}
