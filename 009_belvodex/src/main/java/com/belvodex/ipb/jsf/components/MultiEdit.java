/*
 * A JSF component that builds edit fields for the properties of the object named by its "value"
 * expression, through hooks it overrides from PropertyGenerator and a builder that can be
 * replaced. For each property it hands back two bindings: a value binding made by adding the
 * property name to the base expression, and a disabled binding. After a field is made, a child
 * appender registered for that property, if present, is told about it and adds its own fields.
 * Seven boolean options each resolve from an explicit setting, then a binding of the same name,
 * then a default, and only the explicit settings travel through saved state.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ProcessingException;
import com.belvodex.ipb.jsf.utils.JsfInternal;
import com.belvodex.ipb.jsf.utils.ValueBindingFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@CanInvoke
public class MultiEdit extends PropertyGenerator {

    private static final Logger logger = LoggerFactory.getLogger(MultiEdit.class);
    public static final String COMPONENT_TYPE = "com.belvodex.ipb.jsf.components.MultiEdit";
    /**
     * Matches only a whole expression of the form #{...} with no whitespace inside; group 1 is the
     * inner path, so "#{bean.customer}" gives "bean.customer".
     */
    private static final Pattern EXPRESSION_PATTERN = Pattern.compile("#\\{(\\S*)\\}");
    /**
     * Builder handed to the superclass through getBuilder; setBuilder replaces it for this
     * instance.
     */
    private PropertyGeneratorBuilder builder = new MultiEditDefaultBuilder();
    /**
     * Fallbacks used when neither a setter nor a binding supplies the option.
     */
    private boolean DEFAULT_DISABLED = false;
    private boolean DEFAULT_OPTIONAL_LOOKUPS = true;
    private boolean DEFAULT_OPTIONAL_ENUMS = false;
    private boolean DEFAULT_EMPTY_LOOKUPS = false;
    private static final Boolean DEFAULT_USE_UTC = true;
    private static final Boolean DEFAULT_USE_DATE_TIME = false;
    private static final Boolean DEFAULT_USE_DEFAULT_TIME = true;
    /**
     * Null means the option was never set directly, so its getter goes on to the binding and then
     * the default; these fields are what saveState keeps.
     */
    private Boolean disabled = null;
    private Boolean optionalLookups = null;
    private Boolean optionalEnums = null;
    private Boolean emptyLookups = null;
    private Boolean useUTC = null;
    private Boolean useDateTime = null;
    private Boolean useDefaultTime = null;

    @Override
    public String getFamily() {
        return COMPONENT_TYPE;
    }

    @Override
    protected PropertyGeneratorBuilder getBuilder() {
        return builder;
    }

    public void setBuilder(PropertyGeneratorBuilder builder) {
        this.builder = builder;
    }

    /**
     * Needs a "value" binding on this component; for base "#{bean.customer}" and property "name"
     * it yields "#{bean.customer.name}", while an expression with spaces, such as "#{a ? b : c}",
     * throws IllegalArgumentException carrying the expression.
     */
    protected ValueBinding createValueBinding(FacesContext context, String propertyName) {
        String baseExpression = getValueBinding("value").getExpressionString();
        Matcher m = EXPRESSION_PATTERN.matcher(baseExpression);
        if (!m.matches()) {
            throw new IllegalArgumentException(baseExpression);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("#{");
        sb.append(m.group(1));
        sb.append(".");
        sb.append(propertyName);
        sb.append("}");
        return ValueBindingFactory.createValueBinding(context, sb.toString());
    }

    /**
     * A read-only property is disabled regardless of any setting; otherwise the component's own
     * disabled binding is shared as is, and only without one is a constant such as "#{false}"
     * built from isDisabled().
     */
    private ValueBinding createDisabledBinding(FacesContext context, PropertyDefinition def) {
        if (def.isReadOnly()) {
            return ValueBindingFactory.createValueBinding(context, "#{true}");
        }
        ValueBinding vb = getValueBinding("disabled");
        if (vb != null) {
            return vb;
        }
        String expression = "#{" + isDisabled() + "}";
        return ValueBindingFactory.createValueBinding(context, expression);
    }

    @Override
    protected Map<String, ValueBinding> getValueBindings(FacesContext context, PropertyDefinition def,
                                                         String propertyName) {
        // A new map per property, keyed by the attribute names the generated field receives.
        Map<String, ValueBinding> result = new HashMap<String, ValueBinding>();
        result.put("value", createValueBinding(context, propertyName));
        result.put("disabled", createDisabledBinding(context, def));
        return result;
    }

    @Override
    protected PropertyDefinition getPropertyDefinition(FacesContext context, UIComponent parent, String propertyName) {
        // Any failure is logged with this component's and the parent's client ids and rethrown as
        // ProcessingException, so generation stops rather than skipping the field.
        try {
            return ValueBindingPropertyDefinition.get(context, this, propertyName);
        } catch (Exception e) {
            logger.error("Error, failed to get property[" + propertyName + "] on component["
                         + this.getClientId() + "/" + parent.getClientId() + "], exception occurred: "
                         + JsfInternal.exceptionContext(e, this), e);
            throw new ProcessingException("Error, unable to resolve properties from some fields", e);
        }
    }

    @Override
    protected void postProcessField(FacesContext context, UIComponent parent, String prop) {
        MultiEditPropertyAppender appender = findAppender(prop);
        if (appender != null) {
            // The appender is notified before it generates its fields, and the bundle it resolves
            // is passed into that generation.
            appender.onComponentCreated(context, this);
            appender.generateFields(context, parent, appender.resolveBundle(context));
        }
    }

    /**
     * Scans only direct children in order, so with two appenders for one property the first wins;
     * returns null when none matches, and propertyName must not be null because equals is called
     * on it.
     */
    public MultiEditPropertyAppender findAppender(String propertyName) {
        for (UIComponent c : getChildren()) {
            if (c instanceof MultiEditPropertyAppender) {
                MultiEditPropertyAppender appender = (MultiEditPropertyAppender) c;
                if (propertyName.equals(appender.getPropertyName())) {
                    return appender;
                }
            }
        }
        return null;
    }

    /**
     * For example, with no setter call and a binding evaluating to true the result is true; if the
     * binding evaluates to null or is absent the result is false.
     */
    public boolean isDisabled() {
        if (disabled != null) {
            return disabled;
        }

        ValueBinding vb = getValueBinding("disabled");
        // The binding must evaluate to a Boolean or null, otherwise the cast throws
        // ClassCastException.
        Boolean v = vb != null ? (Boolean) vb.getValue(getFacesContext()) : null;

        return v != null ? v : DEFAULT_DISABLED;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * parseBoolean gives true only for "true" in any case; other text or null stores false, which
     * still counts as set and hides any binding.
     */
    public void setDisabled(String disabled) {
        this.disabled = Boolean.parseBoolean(disabled);
    }

    /**
     * Same three-step resolution as isDisabled, with true as the default.
     */
    public boolean isOptionalLookups() {
        if (optionalLookups != null) {
            return optionalLookups;
        }

        ValueBinding vb = getValueBinding("optionalLookups");
        Boolean v = vb != null ? (Boolean) vb.getValue(getFacesContext()) : null;

        return v != null ? v : DEFAULT_OPTIONAL_LOOKUPS;
    }

    public void setOptionalLookups(boolean optionalLookups) {
        this.optionalLookups = optionalLookups;
    }

    public void setOptionalLookups(String optionalLookups) {
        this.optionalLookups = Boolean.parseBoolean(optionalLookups);
    }

    /**
     * Defaults to false when unset and unbound.
     */
    public boolean isOptionalEnums() {
        if (optionalEnums != null) {
            return optionalEnums;
        }

        ValueBinding vb = getValueBinding("optionalEnums");
        Boolean v = vb != null ? (Boolean) vb.getValue(getFacesContext()) : null;

        return v != null ? v : DEFAULT_OPTIONAL_ENUMS;
    }

    public void setOptionalEnums(boolean optionalEnums) {
        this.optionalEnums = optionalEnums;
    }

    public void setOptionalEnums(String optionalEnums) {
        this.optionalEnums = Boolean.parseBoolean(optionalEnums);
    }

    /**
     * Defaults to false when unset and unbound.
     */
    public boolean isEmptyLookups() {
        if (emptyLookups != null) {
            return emptyLookups;
        }

        ValueBinding vb = getValueBinding("emptyLookups");
        Boolean v = vb != null ? (Boolean) vb.getValue(getFacesContext()) : null;

        return v != null ? v : DEFAULT_EMPTY_LOOKUPS;
    }

    public void setEmptyLookups(boolean emptyLookups) {
        this.emptyLookups = emptyLookups;
    }

    public void setEmptyLookups(String emptyLookups) {
        this.emptyLookups = Boolean.parseBoolean(emptyLookups);
    }

    /**
     * Defaults to true when unset and unbound.
     */
    public boolean isUseUTC() {
        if (useUTC != null) {
            return useUTC;
        }

        ValueBinding vb = getValueBinding("useUTC");
        Boolean v = vb != null ? (Boolean) vb.getValue(getFacesContext()) : null;

        return v != null ? v : DEFAULT_USE_UTC;
    }

    public void setUseUTC(boolean useUTC) {
        this.useUTC = useUTC;
    }

    public void setUseUTC(String useUTC) {
        this.useUTC = Boolean.parseBoolean(useUTC);
    }

    /**
     * Defaults to false when unset and unbound.
     */
    public boolean isUseDateTime() {
        if (useDateTime != null) {
            return useDateTime;
        }

        ValueBinding vb = getValueBinding("useDateTime");
        Boolean v = vb != null ? (Boolean) vb.getValue(getFacesContext()) : null;

        return v != null ? v : DEFAULT_USE_DATE_TIME;
    }

    public void setUseDateTime(boolean useDateTime) {
        this.useDateTime = useDateTime;
    }

    public void setUseDateTime(String useDateTime) {
        this.useDateTime = Boolean.parseBoolean(useDateTime);
    }

    /**
     * Defaults to true when unset and unbound.
     */
    public boolean isUseDefaultTime() {
        if (useDefaultTime != null) {
            return useDefaultTime;
        }

        ValueBinding vb = getValueBinding("useDefaultTime");
        Boolean v = vb != null ? (Boolean) vb.getValue(getFacesContext()) : null;

        return v != null ? v : DEFAULT_USE_DEFAULT_TIME;
    }

    public void setUseDefaultTime(boolean useDefaultTime) {
        this.useDefaultTime = useDefaultTime;
    }

    public void setUseDefaultTime(String useDefaultTime) {
        this.useDefaultTime = Boolean.parseBoolean(useDefaultTime);
    }

    @Override
    public Object saveState(FacesContext context) {
        // Slot 0 holds the superclass state and slots 1 to 7 the explicit options; restoreState
        // reads the same indexes, so both methods must change together.
        Object[] values = new Object[8];
        values[0] = super.saveState(context);
        values[1] = disabled;
        values[2] = optionalLookups;
        values[3] = optionalEnums;
        values[4] = emptyLookups;
        values[5] = useUTC;
        values[6] = useDateTime;
        values[7] = useDefaultTime;

        return values;
    }

    @Override
    public void restoreState(FacesContext context, Object state) {
        // Expects the array built by saveState; restored nulls keep those options falling back to
        // their bindings and defaults.
        Object values[] = (Object[]) state;
        super.restoreState(context, values[0]);
        disabled = (Boolean) values[1];
        optionalLookups = (Boolean) values[2];
        optionalEnums = (Boolean) values[3];
        emptyLookups = (Boolean) values[4];
        useUTC = (Boolean) values[5];
        useDateTime = (Boolean) values[6];
        useDefaultTime = (Boolean) values[7];
    }
}
