/*
 * Specialises the Dialog base for confirmations. It shows no icon, has a default width of 310 and
 * offers two buttons: Yes, which receives the owning component's action and the configured button
 * type and is initialised with the confirm action, and No, which gets the close action. The title
 * and message come from the dialog parameters, with default text keys as fallback.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.faces.component.UIComponent;
import javax.faces.component.html.HtmlCommandButton;
import javax.faces.component.html.HtmlPanelGroup;
import javax.faces.context.FacesContext;

/**
 * Dialog for confirmation of some action
 *
 */
@CanInvoke
public class ConfirmDialog extends Dialog {

    @Override
    public void createIcon(HtmlPanelGroup dialogContent, FacesContext ctx){

    }

    public ConfirmDialog() {
        setWidth(310);
    }

    @Override
    public void addDialogButtons(FacesContext ctx, UIComponent component) {
        HtmlCommandButton btnYes = (HtmlCommandButton)ctx.getApplication().createComponent("javax.faces.HtmlCommandButton");
        addComponentActionToButton(ctx, component, btnYes);
        btnYes.setType(getParams().getType());
        initButton(ctx, btnYes, "buttonYes", getConfirmAction());

        HtmlCommandButton btnNo = (HtmlCommandButton)ctx.getApplication().createComponent("javax.faces.HtmlCommandButton");
        // The "button" type keeps No from submitting the form.
        btnNo.setType("button");
        initButton(ctx, btnNo, "buttonNo", getCloseAction());
    }

    @Override
    public void initContentParams(FacesContext ctx){

        addTextValues(ctx, getDialog().getDialogTitle(), getParams().getTitle(), "title", "defaultConfTitle");

        addTextValues(ctx, getDialog().getDialogMessage(), getParams().getMessage(), "msg", "defaultConfMessage");

    }
}
