package com.belvodex.ipb.jsf.utils;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.DateUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import org.apache.commons.lang3.StringEscapeUtils;
import org.primefaces.context.RequestContext;

/**
 * Common methods for PrimeFaces components.
 */
@Internal
public final class PrimeFacesComponentUtil {

    /**
     * Read once at class load; defaults to "production" when the system property is unset.
     */
    private static final String ENVIRONMENT_TYPE = System.getProperty("ENVIRONMENT_TYPE", "production");

    private static final String DEV = "dev";

    private static final String GLOBAL_GROWL_COMPONENT_ID = "growl";

    private PrimeFacesComponentUtil() {
    }

    /**
     * Returns true if request is an AJAX request.
     *
     * @return true for an AJAX request
     */
    public static boolean isAjaxRequest() {
        return RequestContext.getCurrentInstance().isAjaxRequest();
    }

    public static void addBrowserConsoleMessage(String message) {
        // Only in the "dev" environment and during AJAX requests. The message is escaped for a
        // JavaScript string literal, so quotes in it cannot end the string.
        if (DEV.equals(ENVIRONMENT_TYPE) && isAjaxRequest()) {
            RequestContext.getCurrentInstance().execute(
                    "if (console !== undefined) { console.log('" + StringEscapeUtils.escapeEcmaScript(message) + "'); }");
        }
    }

    /**
     * Adds a single message in the global growl component.
     *
     * @param severity
     * @param title
     * @param message
     */
    public static void addGrowlMessage(javax.faces.application.FacesMessage.Severity severity, String title, String message) {

        // On non-AJAX requests the message is dropped silently.
        if (!isAjaxRequest()) {
            return;
        }

        // The message is bound to client id "growl", and that component is re-rendered in the AJAX
        // response.
        FacesContext.getCurrentInstance().addMessage(GLOBAL_GROWL_COMPONENT_ID, new FacesMessage(severity, title, message));
        RequestContext.getCurrentInstance().update(GLOBAL_GROWL_COMPONENT_ID);
    }

    public static String generateJSErrorNumber(String prefix) {
        // Stamp: year, month, day, 24-hour hour, minute, second. A new formatter is created per
        // call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        return prefix + df.format(DateUtils.getCurrentTimestamp());
    }

    public static String generateJSErrorNumber() {
        return generateJSErrorNumber("");
    }

    /**
     * Full stack trace as text; null gives a fixed message instead.
     */
    public static String getExceptionRepresentation(Throwable e) {
        if (e == null) {
            return "No stacktrace for empty exception";
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        return sw.toString();
    }
}
