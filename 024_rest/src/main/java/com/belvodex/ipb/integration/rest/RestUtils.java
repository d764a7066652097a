/*
 * Static helpers for a CXF-backed JAX-RS layer: they create request and response context objects,
 * collect custom HTTP headers on CXF messages, set up Jackson field filtering and build JSON error
 * responses. addHttpHeader stores headers in a case-insensitive map under
 * INTERNAL_PROTOCOL_HEADERS on the message it is given. modifyOutgoingMessage reads that map from
 * the exchange's inbound message, so headers must be added to the request message before the
 * outgoing message is modified. Error helpers come in pairs: one takes a prepared RestError, and
 * the other builds one from the status and the Errors bundle.
 */
package com.belvodex.ipb.integration.rest;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.util.ResourceBundleUtils;
import com.belvodex.ipb.integration.rest.response.RestResponseContext;
import com.belvodex.ipb.integration.rest.response.RestResponseContextImpl;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ser.FilterProvider;
import com.fasterxml.jackson.databind.ser.impl.SimpleFilterProvider;
import com.google.common.base.Throwables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;

import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

import org.apache.commons.lang3.StringUtils;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.PhaseInterceptorChain;

/**
 * Every member is static, and the protected constructor keeps callers from creating instances
 * while still allowing subclasses.
 */
@CanInvoke
public class RestUtils {

    private static final String DEFAULT_FILTER = "defaultFilter";
    private static final String PRODUCTION = "production";
    /**
     * The property is read once, when the class loads. If it is absent the value is "production",
     * which makes fillStackTrace leave stack traces out, and later changes to the property have no
     * effect.
     */
    private static final String ENVIRONMENT_TYPE = System.getProperty("ENVIRONMENT_TYPE", PRODUCTION );
    private static final String DEFAULT_FIELDS_SEPARATOR = ",";
    /**
     * Bundle used for localized error text. responseError(status) looks up keys such as "404",
     * while the create...Response methods look up the named *_ERROR keys below.
     */
    private static final String RESOURCE_NAME = "META-INF/bundles/com/belvodex/ipb/integration/Errors";
    private static final String BAD_REQUEST_ERROR = "badRequestError";
    private static final String FORBIDDEN_ERROR = "forbiddenError";
    private static final String UNSUPPORTED_MEDIA_TYPE_ERROR = "unsupportedMediaTypeError";
    private static final String INTERNAL_ERROR = "internalError";
    private static final String NOT_FOUND_ERROR = "notFoundError";
    private static final String UNPROCESSABLE_ENTITY_ERROR = "unprocessableEntityError";
    /**
     * The key is built from the CXF Message class name, so it is a message property separate from
     * Message.PROTOCOL_HEADERS; it holds the map filled by addHttpHeader.
     */
    public static final String INTERNAL_PROTOCOL_HEADERS = Message.class.getName() + ".INTERNAL_PROTOCOL_HEADERS";

    protected RestUtils() {
        //prevent instance creating
    }

    public static RestRequestContext getRestRequestContext() {
        return new RestRequestContextImpl();
    }

    public static RestResponseContext getRestResponseContext() {
        return new RestResponseContextImpl();
    }

    public static RestRequestContext getRestRequestContext(Message message, List<Locale> acceptableLanguages) {
        return new RestRequestContextImpl(message, acceptableLanguages);
    }

    public static RestRequestContext getRestRequestContext(Message message) {
        return new RestRequestContextImpl(message);
    }

    public static RestResponseContext getRestResponseContext(Message message) {
        return new RestResponseContextImpl(message);
    }

    /**
     * The method only acts when the message has no PROTOCOL_HEADERS yet; an existing map is left
     * as it is, and neither Content-Language nor the collected headers are added to it.
     */
    public static void modifyOutgoingMessage(Message message) {
        Map<String, List<String>> headers = (Map<String, List<String>>) message.get(Message.PROTOCOL_HEADERS);
        if( headers == null) {
            headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            headers.put( HttpHeaders.CONTENT_LANGUAGE, Arrays.asList(
                    getRestRequestContext().getNegotiatedLocale().getLanguage()));
            // These are copied after Content-Language is set, so a collected header named
            // content-language, in any letter case, replaces the negotiated language.
            Map<String, List<String>> internalMessageHeaders = getInternalMessageHeaders(message);
            if (internalMessageHeaders != null) {
                headers.putAll(internalMessageHeaders);
            }
            message.put(Message.PROTOCOL_HEADERS, headers);
        }
    }

    private static Map<String, List<String>> getInternalMessageHeaders(Message message) {
        // The map is read from the exchange's inbound message, not from the message passed in,
        // which is how headers added during request handling reach the response.
        return (Map<String, List<String>>) message.getExchange().getInMessage().get(INTERNAL_PROTOCOL_HEADERS);
    }

    public static void addHttpHeader(Message message, String headerName, String value) {
        addHttpHeader(message, headerName, value, true);
    }

    /**
     * With multiHeaders true the value is appended, and a value already present is skipped. With
     * false the existing values are cleared first. Starting from [a]: adding "b" with true gives
     * [a, b], with false gives [b], and adding "" with false gives [], because an empty or null
     * value is never added even after the clear.
     */
    public static void addHttpHeader(Message message, String headerName, String value, boolean multiHeaders) { //NOSONAR
        Map<String, List<String>> headers = getInternalProtocolHeaders(message);
        List<String> headerValues = headers.get(headerName);
        if (headerValues == null) {
            headerValues = new ArrayList<>();
        } else {
            if (!multiHeaders) {
                headerValues.clear();
            }
        }
        if (StringUtils.isNotEmpty(value) && !headerValues.contains(value)) {
            headerValues.add(value);
        }
        // The put is needed for a newly created list. For an existing list it only stores the same
        // instance again.
        headers.put(headerName, headerValues);
    }

    public static List<String> getHeaderValues(Message message, String headerName) {
        Map<String, List<String>> headers = getInternalProtocolHeaders(message);
        // The result is the live stored list, so changing it changes the header, or null if the
        // name was never added. The lookup ignores case, and the call creates the map on the
        // message if it is missing.
        return headers.get(headerName);
    }

    /**
     * The map is created lazily and stored on the message, so every later call works on the same
     * instance; "X-Foo" and "x-foo" share one entry.
     */
    private static Map<String, List<String>> getInternalProtocolHeaders(Message message) {
        Map<String, List<String>> headers = (Map<String, List<String>>) message.get(INTERNAL_PROTOCOL_HEADERS);
        if (headers == null) {
            headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            message.put(INTERNAL_PROTOCOL_HEADERS, headers);
        }
        return headers;
    }

    /**
     * The mapper passed in is changed in place and returned. The filter provider maps the
     * DEFAULT_FILTER name to a PartialResponseFieldsFilter.
     */
    public static ObjectMapper addDefaultFieldsFilter(ObjectMapper mapper) {
        mapper.registerModule(new RestDefaultFilterModule());
        mapper.setFilters(createFieldsFilter(DEFAULT_FILTER));
        return mapper;
    }

    public static Response responseError(Response.StatusType status, RestError entity) { //NOSONAR
        // serverError() starts the builder at 500, but status(status) overrides it, so the
        // response carries the given status with the entity serialized as JSON.
        return Response.serverError().status(status).entity(entity).type(MediaType.APPLICATION_JSON).build();
    }

    public static Response responseError(Response.StatusType status) {
        // The code is the numeric status as text, and the message is looked up under that same
        // text with the reason phrase passed along. For NOT_FOUND the code and key are both "404",
        // and the default is "Not Found".
        RestError error = new RestError(String.valueOf(status.getStatusCode()),
                                   ResourceBundleUtils.getString(RESOURCE_NAME,
                                        String.valueOf(status.getStatusCode()),
                                        status.getReasonPhrase()));
        return Response.serverError().status(status).entity(error).type(MediaType.APPLICATION_JSON).build();
    }

    public static Response responseInternalError(RestError entity) { //NOSONAR
        return RestUtils.responseError(Status.INTERNAL_SERVER_ERROR, entity); //NOSONAR
    }

    public static Response responseInternalError() { //NOSONAR
        return RestUtils.responseError(Status.INTERNAL_SERVER_ERROR);
    }

    public static Response responseForbidden() {
        return RestUtils.responseError(Status.FORBIDDEN);
    }

    public static Response responseForbidden(RestError entity) { //NOSONAR
        return RestUtils.responseError(Status.FORBIDDEN, entity); //NOSONAR
    }

    public static Response responseBadRequest() {
        return RestUtils.responseError(Status.BAD_REQUEST);
    }

    public static Response responseBadRequest(RestError entity) { //NOSONAR
        return RestUtils.responseError(Status.BAD_REQUEST, entity); //NOSONAR
    }

    public static Response responseUnsupportedMediaType() {
        return RestUtils.responseError(Status.UNSUPPORTED_MEDIA_TYPE);
    }



    public static Response responseUnsupportedMediaType(RestError entity) { //NOSONAR
        return RestUtils.responseError(Status.UNSUPPORTED_MEDIA_TYPE, entity); //NOSONAR
    }

    public static Response responseNotFound(RestError entity) { //NOSONAR
        return responseError(Status.NOT_FOUND, entity);
    }

    public static Response responseNotFound() { //NOSONAR
        return responseError(Status.NOT_FOUND);
    }

    public static Response responseSemanticError(RestError entity) { //NOSONAR
        return responseError(RestResponseStatus.UNPROCESSABLE_ENTITY, entity); //NOSONAR
    }

    public static Response responseSemanticError() {
        return responseError(RestResponseStatus.UNPROCESSABLE_ENTITY); //NOSONAR
    }


    /**
     * StringTokenizer treats the separator as a delimiter and skips empty tokens; tokens are not
     * trimmed, and the Set merges duplicates. "id,,name,id" gives {id, name}, " name" keeps its
     * leading space, and null or "" gives an empty mutable set.
     */
    public static Set<String> parseFields(String fields) {
        Set<String> filteredFields = new HashSet<>();
        if (!StringUtils.isEmpty(fields)) {
            StringTokenizer st = new StringTokenizer(fields, getFieldsSeparator());
            while (st.hasMoreTokens()) {
                filteredFields.add(st.nextToken());
            }
        }
        return filteredFields;
    }

    public static Message getCurrentMessage() {
        // The result is null when no CXF interceptor chain is active on the current thread. Check
        // isInRestContext before calling the request or response accessors, which dereference it.
        return PhaseInterceptorChain.getCurrentMessage();
    }

    public static Message getCurrentRequestMessage() {
        return getCurrentMessage().getExchange().getInMessage();
    }

    public static Message getCurrentResponseMessage() {
        return getCurrentMessage().getExchange().getOutMessage();
    }

    public static boolean isInRestContext() {
        return getCurrentMessage() != null;
    }

    public static RestError fillStackTrace(Throwable ex, RestError error) {
        // The comparison is exact and case-sensitive, so any other value, "Production" included,
        // attaches the full stack trace. The same error object is changed and returned.
        if (!PRODUCTION.equals(ENVIRONMENT_TYPE)) { //NOSONAR
            error.setStackTrace(Throwables.getStackTraceAsString(ex));
        }
        return error;
    }

    public static Response createSemanticalErrorResponse(Throwable ex) {
        // The anonymous builder supplies per-status defaults that buildRestError uses for ex. The
        // message key here is the named *_ERROR key, not the status code used by
        // responseError(status). The five methods below follow the same pattern.
        RestError error = new RestErrorBuilder() {
            @Override
            public String getDefaultErrorCode() {
                return String.valueOf(RestResponseStatus.UNPROCESSABLE_ENTITY.getStatusCode());
            }

            @Override
            public String getDefaultMessage() {
                return ResourceBundleUtils.getString(RESOURCE_NAME, UNPROCESSABLE_ENTITY_ERROR, RestResponseStatus.UNPROCESSABLE_ENTITY.getReasonPhrase());
            }
        }.buildRestError(ex);
        return responseSemanticError(error);
    }

    public static Response createNotFoundErrorResponse(Throwable ex) {
        RestError error = new RestErrorBuilder() {
            @Override
            public String getDefaultErrorCode() {
                return String.valueOf(Status.NOT_FOUND.getStatusCode());
            }

            @Override
            public String getDefaultMessage() {
                return ResourceBundleUtils.getString(RESOURCE_NAME, NOT_FOUND_ERROR, Status.NOT_FOUND.getReasonPhrase());
            }
        }.buildRestError(ex);
        return responseNotFound(error);
    }

    public static Response createInternalErrorResponse(Throwable ex) {
        RestError error = new RestErrorBuilder() {
            @Override
            public String getDefaultErrorCode() {
                return String.valueOf(Status.INTERNAL_SERVER_ERROR.getStatusCode());
            }

            @Override
            public String getDefaultMessage() {
                return ResourceBundleUtils.getString(RESOURCE_NAME, INTERNAL_ERROR, Status.INTERNAL_SERVER_ERROR.getReasonPhrase());
            }
        }.buildRestError(ex);
        return responseInternalError(error);
    }

    public static Response createUnsupportedMediaTypeErrorResponse(Throwable ex) {
        RestError error = new RestErrorBuilder() {
            @Override
            public String getDefaultErrorCode() {
                return String.valueOf(Status.UNSUPPORTED_MEDIA_TYPE.getStatusCode());
            }

            @Override
            public String getDefaultMessage() {
                return ResourceBundleUtils.getString(RESOURCE_NAME, UNSUPPORTED_MEDIA_TYPE_ERROR, Status.UNSUPPORTED_MEDIA_TYPE.getReasonPhrase());
            }
        }.buildRestError(ex);
        return responseUnsupportedMediaType(error);
    }

    public static Response createForbiddenErrorResponse(Throwable ex) {
        RestError error = new RestErrorBuilder() {
            @Override
            public String getDefaultErrorCode() {
                return String.valueOf(Status.FORBIDDEN.getStatusCode());
            }

            @Override
            public String getDefaultMessage() {
                return ResourceBundleUtils.getString(RESOURCE_NAME, FORBIDDEN_ERROR, Status.FORBIDDEN.getReasonPhrase());
            }
        }.buildRestError(ex);
        return responseForbidden(error);
    }

    public static Response createBadRequestResponse(Throwable ex) {
        RestError error = new RestErrorBuilder() {
            @Override
            public String getDefaultErrorCode() {
                return String.valueOf(Status.BAD_REQUEST.getStatusCode());
            }

            @Override
            public String getDefaultMessage() {
                return ResourceBundleUtils.getString(RESOURCE_NAME, BAD_REQUEST_ERROR, Status.BAD_REQUEST.getReasonPhrase());
            }
        }.buildRestError(ex);
        return responseBadRequest(error);
    }

    /**
     * Comma is the delimiter used by parseFields.
     */
    protected static String getFieldsSeparator() {
        return DEFAULT_FIELDS_SEPARATOR;
    }

    private static FilterProvider createFieldsFilter(String name) {
        // The name given here must match the filter id the serializer asks for, which is
        // DEFAULT_FILTER when called from addDefaultFieldsFilter.
        return new SimpleFilterProvider().addFilter(name, new PartialResponseFieldsFilter());
    }

    public static Response provideFileDownload(byte[] bytes, String fileName) {
        // bytes must be non-null because its length is read for Content-Length. fileName is placed
        // between the quotes exactly as given.
        return Response.ok(bytes, MediaType.APPLICATION_OCTET_STREAM)
                .header(HttpHeaders.CONTENT_LENGTH, bytes.length)
                .header(HttpHeaders.CONTENT_DISPOSITION, //NOSONAR
                        "attachment; filename=\"" + fileName + "\"").build();
    }
}
