package com.belvodex.ipb.jsf.listeners;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.jsf.components.HtmlInputCalendar;
import com.google.common.base.Objects;

import java.util.Map;

import javax.el.ValueExpression;
import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.event.SystemEvent;
import javax.faces.event.SystemEventListener;

import org.apache.commons.lang3.StringUtils;

/**
 * Applies visual stiles to a form input (like IPBInputText etc) before it is rendered. <br>
 * Stiles are determined by
 * <li>external style part (get via {@link FacesContext#getMessageList(String)})</li>
 * <li>internal style part (can be interpreted as flow-specific property)</li>
 * <br>
 * This listener need to be declared via component specification like:
 *
 * <pre>
 * &lt;component&gt;
 *         &lt;component-type&gt;com.belvodex.ipb.jsf.IpbInputComponent&lt;/component-type&gt;
 *         &lt;system-event-listener&gt;
 *             &lt;system-event-class&gt;javax.faces.event.PreRenderComponentEvent&lt;/system-event-class&gt;
 *             &lt;listener-class&gt;com.belvodex.ipb.jsf.listeners.InputPreRenderListener&lt;/listener-class&gt;
 *         &lt;/system-event-listener&gt;
 *  &lt;/component&gt;
 * </pre>
 *
 */
@CanInvoke
@CanExtend
public class InputPreRenderListener implements SystemEventListener {

    /**
     * View-scoped variable name, value of which defines way the processor is working.
     * <li><strong>TRUE or missed</strong> - default behaviour, BLS info messages styles are rendered</li>
     * <li><strong>FALSE or false</strong> - no messages are rendered for the views where this property is set</li>
     * <li><strong>other values</strong> - not supported.</li>
     */
    public static final String MSG_CLASS_IND = "messageClassRendering";
    /** Warning style. */
    public static final String WARN_STYLE_CLASS = "warn";
    /** Mandatory input style. */
    public static final String REQUIRED_STYLE_CLASS = "required";
    /** Error style. */
    public static final String ERROR_STYLE_CLASS = "error";
    public static final String DISABLED_STYLE_CLASS = "disabled";

    /** Prefix of intermal "styling metadata" */
    private static final String PREFIX = " ~\t";

    private static final String INPUT_CLASS = "inputClass";
    private static final String MANDATORY_ATTR = "mandatory";

    @Override
    public boolean isListenerForSource(Object source) {
        // only inputs are processed, no styles are calculated in other cases
        if (source instanceof UIInput) {
            // view-wide non-rendering indicator.
            Object flag = FacesContext.getCurrentInstance().getViewRoot().getViewMap().get(MSG_CLASS_IND);
            // Styling is off only for Boolean.FALSE or the exact string "false". Any other value,
            // including null and "FALSE", leaves it on.
            return !Boolean.FALSE.equals(flag) && !"false".equals(flag);
        }

        return false;
    }

    @Override
    public void processEvent(SystemEvent event) {
        // This cast holds because isListenerForSource accepts only UIInput sources.
        UIInput input = (UIInput) event.getSource();
        String styleAttr = resolveStyleAttr(input);
        String clientId = input.getClientId();

        // processor algorithm is aimed to UIComponent styles quick actualize during messages adding/deleting.
        // All the actual messages are pulled out of the context
        int severity = getMessageSeverity(clientId);
        // Validations issued by BLS on server side (postback process) do not have own
        // severity and displayed as error, so need separate processing
        boolean containsBlsError = isBlsError(severity, input, styleAttr);

        // RESOLVE CUSTOM STYLE PART;
        // style is added only in case of corresponding results displaying
        StringBuilder b = new StringBuilder(resolveOriginalStyleClass(input));

        // Warn and error are exclusive. A BLS error is only detected at severity 1, so it never
        // competes with the warn branch.
        if (severity == 2) {
            this.appendStyle(WARN_STYLE_CLASS, b);
        } else if (severity >= 3 || containsBlsError) {
            this.appendStyle(ERROR_STYLE_CLASS, b);
        }

        if (isMandatory(input)) {
            this.appendStyle(REQUIRED_STYLE_CLASS, b);
        }

        // For example, "clientStyle" becomes "clientStyle" + space + PREFIX + "error".
        // clearOldDynamicStyles strips exactly that shape on the next render.
        input.getAttributes().put(styleAttr, b.toString());
    }

    private boolean isMandatory(UIInput input) {
        // Only Boolean.TRUE counts. A string "true" in the mandatory attribute does not mark the
        // input as required.
        if (input.getAttributes() != null && Boolean.TRUE.equals(input.getAttributes().get(MANDATORY_ATTR))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * In comparison with standard JSF library validation approach, top-level constraints validation using BLS has a
     * difference: standard validation gives exact component that causes a validation error, wherein BLS simply fails
     * without operation with UI object model, so it cannot guarantee that every error message is linked to exact input
     * components. The logic that plays wit component tree is BLS integration, that create new error messages. This logic
     * can be handled at this level and error messages & styling synchronize more exactly.
     */
    protected boolean isBlsError(int severity, UIInput input, String styleAttr) {
        // Only messages whose highest severity ordinal is exactly 1 can be treated as BLS errors.
        if (severity != 1) {
            return false;
        }
        String styleClass = (String) input.getAttributes().get(styleAttr);
        // Classes this listener appended are removed first, so its own earlier error class cannot
        // keep itself alive. Only an error class set elsewhere counts.
        styleClass = clearOldDynamicStyles(styleClass);

        // This is a substring test, so any class containing "error" (for example "errorBox")
        // counts.
        if (styleClass != null && styleClass.contains(ERROR_STYLE_CLASS)) {
            return true;
        }
        return false;
    }

    /**
     * Returns name of attribute that defines the styles of the component.
     */
    private static String resolveStyleAttr(UIComponent comp) {
        // Calendar components keep their CSS classes in inputClass. All other components use
        // styleClass.
        return (comp instanceof HtmlInputCalendar) ? INPUT_CLASS : "styleClass";
    }

    /**
     * Get severity of component messages (actualID).
     *
     * @param clientId
     *            id of corresponding component client-part
     * @return the highest severity ordinal among the component messages, or 0 if there are none
     */
    protected int getMessageSeverity(String clientId) {
        int maxSeveiry = 0;
        // Returns 0 when the client id has no messages.
        for (FacesMessage msg : FacesContext.getCurrentInstance().getMessageList(clientId)) {
            int serverity = msg.getSeverity().getOrdinal();
            if (serverity > maxSeveiry) {
                maxSeveiry = serverity;
            }
        }
        return maxSeveiry;
    }

    /**
     * Append given style class to the buffer.
     *
     * @param styleClass
     *            applied class
     * @param b
     *            buffer that contains original styles
     */
    protected void appendStyle(String styleClass, StringBuilder b) {
        // This is a substring test. For example, "required" is not appended when the buffer
        // already holds "notrequired".
        if (b.indexOf(styleClass) == -1) {
            b.append(" ").append(PREFIX).append(styleClass);
        }
    }

    /**
     * Returns original styles that were set for the component. Example:
     * 
     * <pre>
     * &lt;h:inputText id="myText" styleClass="clientStyle" style="background:#cecece"/&gt;
     * </pre>
     * 
     * For this field method will return <code>clientStyle</code> in a way inputClass/styleClass contains
     * <code>clientStyle warn error</code> with the definitions for "warn" and "error" styles.
     * <p>
     * If there is property expression, e.g. <code>styleClass="${expression}"</code>, then styleClass is actually buffered
     * , so the property expression is resolved just once at the start. Example:
     * 
     * <pre>
     * &lt;h:inputText id="myText" styleClass="#{bean.styleClass" style="background:#cecece"/&gt;
     * </pre>
     * 
     * For this field method will return value that is set for property <code>styleClass</code> in
     * <code>com.my.example.Bean</code> class - not the value of styleClass attribute of the component.
     * <p>
     */
    public static String resolveOriginalStyleClass(UIComponent comp) {

        String styleAttr = resolveStyleAttr(comp);
        final Map<String, Object> attrs = comp.getAttributes();
        String styleClass = (String) attrs.get(styleAttr);

        // Null becomes "" so callers can always append to the result.
        if (styleClass == null) {
            styleClass = "";
        }
        styleClass = clearOldDynamicStyles(styleClass);

        /*
         * If there is property expression, e.g. <code>styleClass="${expression}"</code>, then styleClass is actually
         * buffered , so the property expression is resolved just once at the start. Accordingly, updating of these "bean
         * styles" is not supported - original component styles are always returned. So in case of presence corresponding
         * expression, style class values artificially re-loaded from bean.
         */
        ValueExpression ve = comp.getValueExpression(styleAttr);
        if (ve != null && StringUtils.isNotEmpty(ve.getExpressionString())) {
            // Clearing the stored value lets the next lookup go back to the expression, so the
            // bean's current value is returned. Null becomes "". The dynamic-style cleanup above
            // does not apply to this value.
            attrs.put(styleAttr, null);
            return Objects.firstNonNull((String) attrs.get(styleAttr), "");
        }

        return styleClass;
    }

    /**
     * Remove calculated "prefix" and internal styles of <code>styles</code> attribute.
     */
    private static String clearOldDynamicStyles(String styles) {
        if (styles == null)
            return styles;
        // For example, "clientStyle" + space + PREFIX + "warn" reduces to "clientStyle". The
        // pattern needs the leading space that appendStyle adds.
        return styles.replaceAll(" " + PREFIX + "[^\\s]+", "");
    }

}
