/*
 * Renders the confirm dialog header with its text HTML-escaped, then puts the unescaped state back
 * so the stored header is never escaped twice.
 */
package com.belvodex.ipb.jsf.renderer;

import com.belvodex.ipb.base.annotations.Internal;

import java.io.IOException;

import javax.faces.context.FacesContext;

import org.apache.commons.lang3.StringEscapeUtils;
import org.primefaces.component.confirmdialog.ConfirmDialog;
import org.primefaces.component.confirmdialog.ConfirmDialogRenderer;

@Internal
public class SecuredConfirmDialogRenderer extends ConfirmDialogRenderer {
    
    @Override
    protected void encodeHeader(FacesContext context, ConfirmDialog dialog) throws IOException {
        String value = dialog.getHeader();
        // This is checked before setHeader because, in the finally block, a bound header is
        // cleared to null so its expression is evaluated again on the next render.
        boolean bound = dialog.getValueExpression("header") != null;
        dialog.setHeader(StringEscapeUtils.escapeHtml4(value));
        try {
            super.encodeHeader(context, dialog);
        } finally {
            // The original header is put back; a bound header falls back to its expression.
            dialog.setHeader(bound ? null : value);
        }
    }
}
