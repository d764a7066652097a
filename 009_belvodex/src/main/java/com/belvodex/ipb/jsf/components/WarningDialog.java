package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.faces.component.UIComponent;
import javax.faces.component.html.HtmlCommandButton;
import javax.faces.component.html.HtmlPanelGroup;
import javax.faces.context.FacesContext;

import org.springframework.util.StringUtils;

/**
 * See {@link Dialog} description for info about dialog usage.
 * 
 * The WarningDialog class creates warning message dialog with a single OK
 * button, that invokes the confirm action.
 */
@CanInvoke
public class WarningDialog extends Dialog {

	/**
	 * The field stays empty until addDialogButtons runs. While it is empty, getOnshow adds no
	 * focus call.
	 */
	private String buttonOkId = "";

	@Override
	public void createIcon(HtmlPanelGroup dialogContent, FacesContext ctx) {
		// no icon is used on this dialog
	}

	public WarningDialog() {
		setWidth(310);
	}

	@Override
	public void addDialogButtons(FacesContext ctx, UIComponent component) {
		HtmlCommandButton btnOk = (HtmlCommandButton) ctx.getApplication().createComponent(HtmlCommandButton.COMPONENT_TYPE);

		addComponentActionToButton(ctx, component, btnOk);
		btnOk.setType(getParams().getType());
		initButton(ctx, btnOk, "buttonOk", getConfirmAction());
		// The client id is read after initButton so that it includes whatever id initButton
		// assigned.
		this.buttonOkId = btnOk.getClientId(ctx);
	}

	@Override
	public void initContentParams(FacesContext ctx) {
		addTextValues(ctx, getDialog().getDialogTitle(), getParams().getTitle(), "title", "defaultWarnTitle");
		addTextValues(ctx, getDialog().getDialogMessage(), getParams().getMessage(), "msg", "defaultWarnMessage");
	}

	@Override
	public String getOnshow() {
		// The focus call runs before the inherited onshow script, for example
		// document.getElementById('f:dlg:buttonOk').focus(); followed by the parent script.
		StringBuilder focusButtonOk = new StringBuilder();
		if (StringUtils.hasText(buttonOkId)) {
			focusButtonOk.append("document.getElementById('").append(buttonOkId).append("').focus();");
		}
		return focusButtonOk.toString() + super.getOnshow();
	}
}
