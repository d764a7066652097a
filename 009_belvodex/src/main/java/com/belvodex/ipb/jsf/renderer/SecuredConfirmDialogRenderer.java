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
        // The header is escaped before the superclass writes it. A null header stays null.
        dialog.setHeader(StringEscapeUtils.escapeHtml4(value));
        super.encodeHeader(context, dialog);
    }
}
