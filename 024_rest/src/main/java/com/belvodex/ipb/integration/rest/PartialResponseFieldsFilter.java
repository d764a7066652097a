/*
 * Jackson property filter that decides, field by field, whether a bean property is written, based
 * on the partial-response field set of the current REST request. When the current response carries
 * a status code other than 200, every property is written unfiltered. Otherwise the filter builds
 * a dot-separated path for the property from the generator's output contexts. The property is kept
 * when that path equals a requested field, lies beneath one, or is an ancestor of one. An empty or
 * null field set also writes every property.
 */
package com.belvodex.ipb.integration.rest;

import com.belvodex.ipb.base.annotations.Internal;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonStreamContext;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.BeanPropertyWriter;
import com.fasterxml.jackson.databind.ser.PropertyWriter;
import com.fasterxml.jackson.databind.ser.impl.SimpleBeanPropertyFilter;

import java.io.Serializable;
import java.util.Set;

import javax.ws.rs.core.Response;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

@Internal
public class PartialResponseFieldsFilter extends SimpleBeanPropertyFilter implements Serializable {
    private static final String DEFAULT_FIELDS_OBJECT_SEPARATOR = ".";
    private static final long serialVersionUID = 1L;

    @Override
    public void serializeAsField(Object pojo, JsonGenerator jgen, SerializerProvider provider, PropertyWriter writer)
            throws Exception {
        boolean isException = false;
        if (RestUtils.getCurrentResponseMessage() != null) {
            Object resultCode = RestUtils.getCurrentResponseMessage().get(org.apache.cxf.message.Message.RESPONSE_CODE);
            if (resultCode != null) {
                // The response code is cast to Integer, and any status other than 200 (for example
                // 201 or 404) counts as an exception, so error bodies are never trimmed by the
                // field list.
                isException = ((Integer)resultCode).intValue() != Response.Status.OK.getStatusCode();
            }
        }
        if (isException) {
            writer.serializeAsField(pojo, jgen, provider);
        } else {
            Set<String> _propertiesToInclude = RestUtils.getRestRequestContext().getPartialResponseFields();
            if (!CollectionUtils.isEmpty(_propertiesToInclude)) {
                // The path starts from the parent context because the current object context's own
                // name is the property being written, which is appended separately below.
                String parentPath = findParentPath(jgen.getOutputContext().getParent());
                // The recursion yields paths with a leading separator, such as ".items"; stripping
                // it gives "items" so it lines up with the requested field names.
                parentPath = StringUtils.removeStart(parentPath, getFieldsObjectSeparator());
                
                String fullFieldPath = ( StringUtils.isEmpty(parentPath) ? "" : parentPath + getFieldsObjectSeparator()) + writer.getName();
                
                boolean foundRelative = false;
                for (String prop : _propertiesToInclude) {
                    // Appending the separator on both sides keeps prefix matches on whole
                    // segments. With the requested field "a.b", the field "a" is kept as an
                    // ancestor and "a.b.c" is kept as a descendant. The field "ab" is not kept,
                    // because "ab." does not start with "a.b.".
                    if ((fullFieldPath + getFieldsObjectSeparator()).startsWith(prop + getFieldsObjectSeparator()) || prop.startsWith(fullFieldPath + getFieldsObjectSeparator())) {
                        foundRelative = true;
                    }
                }
                if (_propertiesToInclude.contains(fullFieldPath) || foundRelative) {
                    writer.serializeAsField(pojo, jgen, provider);
                } else {
                    writer.serializeAsOmittedField(pojo, jgen, provider);
                } 
            } else {
                writer.serializeAsField(pojo, jgen, provider);
            }
        }
    }

    /**
     * Walks up to the root, adding ".name" for each object context and nothing for array contexts.
     * A field "x" inside elements of the root array "items" therefore gets the parent path
     * ".items", and then the full path "items.x", so list indices never appear in paths.
     */
    protected String findParentPath(JsonStreamContext parent) {
        String pathToParent = "";
        if (parent == null || parent.inRoot()) {
            return pathToParent;
        } else {
            String childName = "";
            if (parent.inObject()){
                childName = getFieldsObjectSeparator() + parent.getCurrentName();
            } else if (parent.inArray()){
                childName = "";
            }
            pathToParent = findParentPath(parent.getParent()) + childName;
        }
        return pathToParent;
    }

    protected String getFieldsObjectSeparator() {
       return DEFAULT_FIELDS_OBJECT_SEPARATOR;
    }

    protected boolean include(BeanPropertyWriter writer) {
        return super.includeElement(writer);
    }

    protected boolean include(PropertyWriter writer) {
        return super.includeElement(writer);
    }
}
