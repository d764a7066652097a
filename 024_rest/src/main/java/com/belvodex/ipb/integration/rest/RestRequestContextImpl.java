/*
 * Exposes paging, sorting, locale and field-selection values read from the query string of a CXF
 * request message. The constructor binds to the given message, or to the thread's current one,
 * wraps it in a UriInfoImpl for parameter access, and then tries the acceptable locales in order.
 * Limit, offset, sort and fields are read from that bound message with defaults when absent. The
 * partial-response field set is instead read from RestUtils' current request message and is parsed
 * once per message, then cached on it under PARSED_FIELDS.
 */
package com.belvodex.ipb.integration.rest;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.ValidationException;
import com.belvodex.ipb.base.util.I18n;
import com.belvodex.ipb.base.util.SpringBeanLookupUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.UriInfo;

import org.apache.commons.lang3.StringUtils;
import org.apache.cxf.jaxrs.impl.UriInfoImpl;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.PhaseInterceptorChain;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Internal
public class RestRequestContextImpl implements RestRequestContext {

    public static final String LOCALE_ANSWER = "Content-Language"; //$NON-NLS-1$

    private static final Logger LOG = LoggerFactory.getLogger(RestRequestContextImpl.class);

    private static final String FIELDS = "fields"; //$NON-NLS-1$
    private static final String OFFSET = "offset"; //$NON-NLS-1$
    private static final String SORT_FIELDS = "sort"; //$NON-NLS-1$
    private static final String LIMIT = "limit"; //$NON-NLS-1$
    private static final String PARSED_FIELDS = "PARSED_FIELDS";  //$NON-NLS-1$

    private static int DEFAULT_LIMIT = 10;
    private static int DEFAULT_OFFSET = 0;
    private static String DEFAULT_FIELDS = null;
    private static List<SortField> DEFAULT_SORT_FIELDS = Collections.emptyList();

    private Message message;
    private UriInfo uriInfo;
    
    public RestRequestContextImpl(Message message, List<Locale> acceptableLanguages) {
        if (message == null) {
            // A null message falls back to the message bound to the current interceptor chain
            // thread, so the no-argument constructor works inside request handling.
            message = PhaseInterceptorChain.getCurrentMessage();
        } 
        this.message = message;
        this.uriInfo = new UriInfoImpl(this.message);
        this.updateLocale(acceptableLanguages);
    }

    protected void updateLocale(List<Locale> acceptableLanguages) {
        // The first locale accepted without an IllegalArgumentException wins, and the loop stops
        // there. A rejected locale is logged and the next one is tried. An empty list leaves the
        // locale unchanged.
        for (Locale locale : acceptableLanguages) {
            try {
                SpringBeanLookupUtil.getInternationalization().updateLocale(locale);
                break;
            } catch (IllegalArgumentException e) {
                LOG.warn("Language {} could not be assigned to I18n and as global Locale", locale.toString(), e);
            }
        }
    }

    public RestRequestContextImpl() {
        // The empty anonymous ArrayList means the convenience constructors never update the
        // locale.
        this(PhaseInterceptorChain.getCurrentMessage(), new ArrayList<Locale>() {
        });
    }

    public RestRequestContextImpl(Message message) {
        this(message, new ArrayList<Locale>(){
        });
    }

    @Override
    public Set<String> getPartialResponseFields() {
        Object parsedFields = null;
        // Without a current request message the method returns null rather than an empty set.
        if (RestUtils.getCurrentRequestMessage() != null) {
            parsedFields = RestUtils.getCurrentRequestMessage().get(PARSED_FIELDS);
            if (parsedFields == null) {
                // An empty set is cached even when there is no fields parameter, so later calls,
                // such as one per serialized property, skip re-parsing.
                parsedFields = Collections.emptySet();
                MultivaluedMap<String, String> params = new UriInfoImpl(RestUtils.getCurrentRequestMessage()).getQueryParameters();
                if (params.containsKey(FIELDS)) {
                    parsedFields = RestUtils.parseFields(params.getFirst(FIELDS));
                }
                RestUtils.getCurrentRequestMessage().put(PARSED_FIELDS, parsedFields);
            }
        }  
        return (Set<String>) parsedFields;
    }
    
    /**
     * Unlike containsFields, this reads the current request message, not the bound one, and also
     * requires a non-empty first value, so "fields=" returns false here.
     */
    public boolean containsPartialResponseFields() {
        MultivaluedMap<String, String> params = new UriInfoImpl(RestUtils.getCurrentRequestMessage()).getQueryParameters();
        return params.containsKey(FIELDS) && StringUtils.isNotEmpty(params.getFirst(FIELDS));
    }

    public String getFields() {
        if (containsFields()) {
            return getQuery(FIELDS);
        }
        return DEFAULT_FIELDS;
    }

    public boolean containsFields() {
        return queryExists(FIELDS);
    }

    @Override
    public int getPageLimit() {
        if (queryExists(LIMIT)) {
            // Integer.valueOf throws NumberFormatException for non-numeric input. For example,
            // limit=0 returns 0, limit=-1 raises ValidationException, and an absent limit returns
            // 10.
            int limit = Integer.valueOf(getQuery(LIMIT));
            if (limit >= 0) {
                return limit;
            }
            throw new ValidationException("Page limit has negative value.", null); //$NON-NLS-1$
        }
        return DEFAULT_LIMIT;
    }

    @Override
    public int getPageOffset() {
        if (queryExists(OFFSET)) {
            // Same rules as the limit: a missing offset gives 0, and a negative one raises
            // ValidationException.
            int offset = Integer.valueOf(getQuery(OFFSET));
            if (offset >= 0) {
                return offset;
            }
            throw new ValidationException("Page offset has negative value.", null); //$NON-NLS-1$
        }
        return DEFAULT_OFFSET;
    }

    @Override
    public Locale getNegotiatedLocale() {
        // Returns externalized Application Locale for I18n
        SpringBeanLookupUtil.getInternationalization();
        return I18n.getDefaultLocale();
    }

    @Override
    public List<SortField> getSortFields() {
        if (queryExists(SORT_FIELDS)) {
            // Only the first "sort" value is parsed. A repeated parameter ignores the later ones.
            return getSortFieldsParamParser().parseSortFields(getQuery(SORT_FIELDS));
        }
            return DEFAULT_SORT_FIELDS;
    }

    /**
     * A new parser is created on each call, and subclasses can override this to substitute their
     * own parsing.
     */
    protected SortFieldsParamParser getSortFieldsParamParser() {
        return new SortFieldsParamParserImpl();
    }

    /**
     * Returns only the first value of a repeated parameter. All lookups go through the UriInfo
     * built from the message bound in the constructor.
     */
    private String getQuery(String name) {
        return uriInfo.getQueryParameters().getFirst(name);
    }

    private boolean queryExists(String name) {
        return uriInfo.getQueryParameters().containsKey(name);
    }

}
