/*
 * Renders policy status codes as labels from a resource bundle, in one direction only: getAsObject
 * always throws UnsupportedOperationException. The bundle base name and code delimiter come from
 * the component's baseName and delimiter attributes, defaulting to the PolicyStatus bundle and
 * "-". getDisplayValue tries the full code as a key first, then one part of the split code, and
 * finally falls back to "No Label [code]".
 */
package com.belvodex.ipb.jsf.converters;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.util.ResourceBundleUtils;

import java.text.MessageFormat;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@CanInvoke
public class PolicyStatusConverter implements Converter {

    protected static final Logger LOG = LoggerFactory.getLogger(PolicyStatusConverter.class);

    protected static final String BASE_NAME_ATTRIBUTE_NAME = "baseName";

    protected static final String DELIMITER_ATTRIBUTE_NAME = "delimiter";

    protected static final String DEFAULT_BASE_NAME = "com/belvodex/ipb/policy/domain/PolicyStatus";

    protected static final String DEFAULT_DELIMITER = "-";

    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) throws ConverterException {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, Object value) throws ConverterException {
        if (value == null) {
            return "";
        }
        String code = value.toString();
        String baseName = (String) getAttribute(component, BASE_NAME_ATTRIBUTE_NAME, DEFAULT_BASE_NAME);
        String delimiter = (String) getAttribute(component, DELIMITER_ATTRIBUTE_NAME, DEFAULT_DELIMITER);
        // Fallback label when neither lookup finds a key, e.g. "No Label [A-B]".
        String defaultValue = MessageFormat.format("No Label [{0}]", code);
        return getDisplayValue(baseName, delimiter, code, defaultValue);
    }

    /**
     * @return display value constructed for <code>key</code>
     */
    protected final String getDisplayValue(String baseName, String delimiter, String key, String defaultValue) {

        // The delimiter is matched literally here, but split below treats it as a regular
        // expression.
        if (!key.contains(delimiter)) {
            LOG.warn("++++ Deprecated policy status code format is used. The preferred format is: <policy status code><delimiter><timed policy status code>");
        }

        // Passing null as the default lets a miss on the full key show up as null in the check
        // below.
        String displayValue = getString(baseName, key, null);
        String[] codes = key.split(delimiter);
        if (displayValue == null && !ArrayUtils.isEmpty(codes)) {
            // A single-part key looks itself up again; otherwise the second part is used, so "A-B"
            // falls back to key "B" and any parts after the second are ignored. A key made only of
            // delimiters, such as "-", splits to an empty array, and the method returns null.
            key = (codes.length == 1) ? codes[0] : codes[1];
            displayValue = getString(baseName, key, defaultValue);
        }
        return displayValue;
    }

    /**
     * Overridable lookup used by both steps of getDisplayValue.
     */
    protected String getString(String baseName, String key, String defaultValue) {
        return ResourceBundleUtils.getString(baseName, key, defaultValue);
    }

    protected final Object getAttribute(UIComponent component, String name, Object defaultValue) {
        // A missing attribute and one explicitly set to null both fall back to defaultValue.
        Object attribute = component.getAttributes().get(name);
        attribute = attribute != null ? attribute : defaultValue;
        return attribute;
    }

}
