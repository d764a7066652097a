/*
 * Extends the PrimeFaces input mask so a stored value is shown with its letters and digits
 * replaced by "*". A part captured by the unmaskRegExp pattern can be left visible, while the
 * model still receives the plain value. getValue and getSubmittedValue mask only during the render
 * phase, and updateModel strips separators before pushing a value and skips any value that still
 * contains "*". The nested renderer attaches a MaskedInputValidator and emits the client widget
 * with the mask and unmaskRegExp. For users holding the viewPrivilege authority it also adds a
 * button whose MaskedInputListener sends the unmasked value back to the browser.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.ResourceBundleUtils;
import com.belvodex.ipb.base.util.SpringBeanLookupUtil;
import com.belvodex.ipb.jsf.validator.MaskedInputValidator;

import java.io.IOException;
import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.faces.application.ResourceDependencies;
import javax.faces.application.ResourceDependency;
import javax.faces.component.FacesComponent;
import javax.faces.component.StateHelper;
import javax.faces.context.FacesContext;
import javax.faces.event.PhaseId;
import javax.faces.render.FacesRenderer;
import javax.faces.validator.Validator;

import org.apache.commons.lang3.StringUtils;
import org.primefaces.component.commandbutton.CommandButton;
import org.primefaces.component.inputmask.InputMask;
import org.primefaces.component.inputmask.InputMaskRenderer;
import org.primefaces.util.WidgetBuilder;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Internal class. Subject to change.
 * 
 */
@ResourceDependencies(value = {
		@ResourceDependency(library = "primefaces", name = "components.css"),
		@ResourceDependency(library = "primefaces", name = "jquery/jquery.js"),
		@ResourceDependency(library = "primefaces", name = "core.js"),
		@ResourceDependency(name = "js-plain/jquery-plugins.js"),
		@ResourceDependency(name = "js-plain/maskedInput-widget.js") })
@Internal
@FacesComponent(MaskedInput.COMPONENT_TYPE)
public class MaskedInput extends InputMask {

	// Keys for attributes kept in the StateHelper, so they are saved with the view and may be
	// given as EL expressions.
	@Internal
	protected enum PropertyKeys {
		mask, viewPrivilege, unmaskRegExp
	}

	public static final String COMPONENT_TYPE = "com.belvodex.ipb.jsf.components.MaskedInput";

	public static final String DEFAULT_RENDERER = "com.belvodex.ipb.jsf.components.MaskedInput.MaskedInputRenderer";

	public MaskedInput() {
		// Sends rendering to MaskedInputRenderer below instead of the PrimeFaces default.
		setRendererType(DEFAULT_RENDERER);
	}
	
	private String maskOnRender(String unmaskedValue) {
		String value = unmaskedValue;
		// Masking applies only while rendering a valid value that is not already masked. In other
		// phases the raw value is returned, so validation and model updates see real data, and an
		// invalid entry is redisplayed as typed.
		if ((unmaskedValue != null)
				&& !unmaskedValue.contains("*")
				&& (FacesContext.getCurrentInstance().getCurrentPhaseId() == PhaseId.RENDER_RESPONSE)
				&& isValid()) {
			if (StringUtils.isBlank(getUnmaskRegExp())) {
				// Without a pattern every letter and digit is hidden, e.g. "123-45" becomes
				// "***-**".
				value = unmaskedValue.replaceAll("[A-Za-z0-9]", "*");
			} else {
				value = maskInput(unmaskedValue, getUnmaskRegExp());
			}
		}
		return value;
	}

	// Keeps the separators of unmaskedValue and hides every letter and digit except group 1 of the
	// first match of regexp against the value stripped of separators. Example with regexp
	// "(\d{4})$" and "123-45-6789": the template is "@@@-@@-@@@@", the stripped "123456789"
	// matches "6789" and becomes "*****@@@@", then "*****6789", and filling the template gives
	// "***-**-6789".
	public static String maskInput(String unmaskedValue, String regexp) {
		String inputPattern = unmaskedValue.replaceAll("[A-Za-z0-9]", "@");
		unmaskedValue = unmaskedValue.replaceAll("[^A-Za-z0-9]", "");
		Pattern pattern = Pattern.compile(regexp);
		Matcher matcher = pattern.matcher(unmaskedValue);
		if (matcher.find()) {
			String unmaskedPart = matcher.group(1);
			// The whole match is replaced by an "@" run as long as group 1, so characters matched
			// outside the group drop out and fewer template slots get filled.
			String unmaskedReplacement = StringUtils.repeat("@",
					unmaskedPart.length());
			String unmaskedReplaced = unmaskedValue.replaceAll(regexp,
					unmaskedReplacement);
			String maskedNumberWithReplacement = unmaskedReplaced.replaceAll(
					"[A-Za-z0-9]", "*");
			// The "@" run survives the star replacement and is swapped back for the revealed
			// characters.
			unmaskedValue = maskedNumberWithReplacement.replaceAll(
					unmaskedReplacement, unmaskedPart);
			// Each resulting character fills the next "@" slot of the template, left to right.
			for (int i = 0; i < unmaskedValue.length(); i++) {
				inputPattern = inputPattern.replaceFirst("@",
						Character.toString(unmaskedValue.charAt(i)));
			}
		} else {
			// Without a match every letter and digit stays hidden.
			inputPattern = inputPattern.replace('@', '*');
		}
		return inputPattern;
	}

	@Override
	public void updateModel(FacesContext context) {
		// A disabled input never writes to the model.
		if(isDisabled()){
			return;
		}
		String maskedValue = (String) this.getLocalValue();
		
		// An empty entry clears the model; setLocalValueSet makes the super call push the null
		// instead of skipping it.
		if(StringUtils.isBlank(maskedValue)){
			this.setValue(null);
			this.setLocalValueSet(true);
			super.updateModel(context);
		}else if (!maskedValue.contains("*")) {
			this.setValue(maskedValue.replaceAll("[^A-Za-z0-9]", ""));
			super.updateModel(context);
			this.setValue(maskedValue);
		}
	}
	
	// Pushes the local value as is, separators included, without the stripping and "*" check of
	// updateModel.
	protected void updateModelPreserveFormat(FacesContext context) {
		super.updateModel(context);
	}

	@Override
	public String getMask() {
		return (String) getStateHelper().eval(PropertyKeys.mask);
	}

	@Override
	public void setMask(String _mask) {
		getStateHelper().put(PropertyKeys.mask, _mask);
	}

	@Override
	public StateHelper getStateHelper() {
		return super.getStateHelper();
	}
	
	@Override
	public Object getValue() {
		// Evaluates the raw "value" entry, then masks it when rendering.
		return maskOnRender((String)getStateHelper().eval("value"));
	}

	@Override 
	public Object getSubmittedValue() {
		// Submitted text is masked as well, so it is hidden when redisplayed during rendering.
		return maskOnRender((String) super.getSubmittedValue());
	}

	public String getViewPrivilege() {
		return (String) getStateHelper().eval(PropertyKeys.viewPrivilege);
	}

	public void setViewPrivilege(String privilege) {
		getStateHelper().put(PropertyKeys.viewPrivilege, privilege);
	}

	public String getUnmaskRegExp() {
		return (String) getStateHelper().eval(PropertyKeys.unmaskRegExp);
	}

	public void setUnmaskRegExp(String unmaskRegExp) {
		getStateHelper().put(PropertyKeys.unmaskRegExp, unmaskRegExp);
	}

	@FacesRenderer(componentFamily = "org.primefaces.component", rendererType = DEFAULT_RENDERER)
	@CanExtend
	@CanInvoke
	public static class MaskedInputRenderer extends InputMaskRenderer {

		@Override
		protected void encodeScript(FacesContext context, InputMask inputMask)
				throws IOException {

			MaskedInput maskedInput = (MaskedInput) inputMask;
			boolean validatorAdded = false;
			// Adds the validator at most once, since encodeScript runs on every render.
			for (Validator validator : maskedInput.getValidators()) {
				validatorAdded |= validator instanceof MaskedInputValidator;
			}
			if (!validatorAdded) {
				maskedInput.addValidator(new MaskedInputValidator());
			}

			String clientId = inputMask.getClientId(context);

			// Registers the input for re-rendering in the current partial request, so partial
			// responses include it.
			FacesContext.getCurrentInstance().getPartialViewContext()
					.getRenderIds().add(clientId);

			WidgetBuilder wb = getWidgetBuilder(context);
			// The client widget receives both the mask and the reveal pattern.
			wb.init("MaskedInput", inputMask.resolveWidgetVar(), clientId)
					.attr("mask", inputMask.getMask())
					.attr("unmaskRegExp", maskedInput.getUnmaskRegExp());

			encodeClientBehaviors(context, inputMask);

			wb.finish();

			appendUnmaskButton(maskedInput, context);
		}

		protected void appendUnmaskButton(MaskedInput maskedInput,
				FacesContext context) throws IOException {
			// An empty child list keeps a second button from being added on later renders; an
			// input that already has other children gets no button.
			if (viewPrivilegeGranted(maskedInput)
					&& maskedInput.getChildren().isEmpty()) {
				CommandButton primeBtn = new CommandButton();
				// Added as a child because MaskedInputListener finds the input as the button's
				// parent.
				primeBtn.setId(maskedInput.getId() + "UnmaskBtn");
				maskedInput.getChildren().add(primeBtn);

				// The label is looked up under view_masked_value_label for the locale of the
				// internationalization bean.
				primeBtn.setValue(ResourceBundleUtils.getString(
						"META-INF.bundles.com.belvodex.ipb.jsf.components.maskedInputLabels", SpringBeanLookupUtil
								.getInternationalization().getLocale(),
						"view_masked_value_label", "view_masked_value_label"));

				primeBtn.addActionListener(new MaskedInputListener());
				primeBtn.setStyleClass("maskedViewBtn");

				primeBtn.encodeAll(context);
			}
		}

		@SuppressWarnings("unchecked")
		private boolean viewPrivilegeGranted(MaskedInput maskedInput) {
			// Without a viewPrivilege value nobody gets the button. Otherwise the current
			// authentication must hold an authority whose name equals that value exactly.
			if (StringUtils.isNotBlank((String) maskedInput.getAttributes().get(
					"viewPrivilege"))) {
				Collection<? extends GrantedAuthority> authorities = SecurityContextHolder
						.getContext().getAuthentication().getAuthorities();
				SimpleGrantedAuthority priv = new SimpleGrantedAuthority(
						(String) maskedInput.getAttributes().get(
								"viewPrivilege"));
				return authorities.contains(priv);
			}
			return false;
		}
	}

}
