/*
 * Renders a phone-number text input whose client-side "change" handler runs a formatting script
 * chosen from the phone formatter registered for the component's country code and phone type.
 * onComponentPopulated is the only point where that script is built, so countryCd and phoneType
 * must already be set when it runs. It also defaults the max length and installs the phone value
 * converter. Both attributes are kept in the state helper, so they survive between requests.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.PhoneFormatter;
import com.belvodex.ipb.base.datatypes.PhoneFormatterClient;
import com.belvodex.ipb.base.datatypes.PhoneFormatterMask;
import com.belvodex.ipb.base.datatypes.PhoneType;
import com.belvodex.ipb.base.util.BeanFactoryAccess;
import com.belvodex.ipb.base.util.PhoneFormatsHolder;
import com.belvodex.ipb.jsf.converters.PhoneValueConverter;
import com.belvodex.ipb.jsf.utils.FaceletComponentHandler;

import javax.faces.application.ResourceDependency;
import javax.faces.component.FacesComponent;
import javax.faces.component.UIComponent;
import javax.faces.component.behavior.ClientBehaviorBase;
import javax.faces.component.behavior.ClientBehaviorContext;
import javax.faces.component.html.HtmlInputText;
import javax.faces.context.FacesContext;

import org.apache.commons.lang3.StringUtils;
import org.richfaces.component.UIResource;

/**
 * JSF component, that is an input text for phone numbers. It formats the phone number on change,
 * using the phone formatter configured for the country and phone type.
 */
@ResourceDependency(name = "js-plain/phone-format.js")
@FacesComponent(UIInputPhone.COMPONENT_TYPE)
@CanInvoke
public class UIInputPhone extends HtmlInputText implements FaceletComponentHandler {

	public static final String COMPONENT_TYPE = "com.belvodex.ipb.jsf.components.InputPhone";
	/**
	 * Used by onComponentPopulated only when the input has no positive maxlength.
	 */
	public static final Integer MAX_LENGTH = 255;

	/**
	 * Keys under which the two attributes are stored in the state helper; eval also resolves a
	 * value expression bound under the same name.
	 */
	private enum PropertyKeys {
		countryCd, phoneType
	}

	@Override
	public void onComponentCreated(FacesContext ctx, UIComponent parent) {
	}

	@Override
	public void onComponentPopulated(FacesContext ctx, UIComponent parent) {
		// A maxlength of zero or less is treated as unset and replaced by 255; an explicit value
		// such as 20 is kept.
		if (getMaxlength() <= 0) {
			setMaxlength(MAX_LENGTH);
		}
		setConverter(new PhoneValueConverter());
		// The script is resolved once, here; changing country or phone type afterwards does not
		// rebuild this behavior.
		addClientBehavior("change", new JsBehavior(resolveFormatJs(ctx)));
	}

    /**
     * Returns null when the holder bean is absent, "" when no formatter is found or its type is
     * neither mask nor client, and otherwise a JavaScript call on the input element.
     */
    protected String resolveFormatJs(FacesContext ctx) {
        PhoneFormatsHolder holder = (PhoneFormatsHolder) BeanFactoryAccess.getBean("phoneFormatsHolder");
        if (holder == null) {
			return null;
		}
        PhoneFormatter formatter = holder.getPhoneFormatterForCountry(getCountryCd(), getPhoneType());
		if (formatter != null) {
			if (formatter instanceof PhoneFormatterMask) {
				// The formatter's mask is placed verbatim inside a single-quoted JavaScript string
				// argument.
				return "EXIGEN_IPB_FORMAT.Phone.formatPhone(this, '" + ((PhoneFormatterMask) formatter).getFormattingMask() + "')";
			} else if (formatter instanceof PhoneFormatterClient) {
				PhoneFormatterClient formatterClient = (PhoneFormatterClient) formatter;
				String resource = formatterClient.getFormattingResource();
				if (!StringUtils.isEmpty(resource)) {
					// Added to the head so the function returned below is defined by the time the
					// change event fires.
					ctx.getViewRoot().addComponentResource(ctx, new UIResource(null, resource, null), "head");
				}
				// "this" is the variable name the formatter uses in the generated call, meaning
				// the input element inside the handler.
				return formatterClient.getFormattingFunction("this");
            }
		}
		return "";
	}

	public String getPhoneType() {
		return (String) getStateHelper().eval(PropertyKeys.phoneType);
	}

	public void setPhoneType(String phoneType) {
		getStateHelper().put(PropertyKeys.phoneType, phoneType);
	}

	/**
	 * Stores the enum's name, so the getter and the formatter lookup see the same string as with
	 * the String setter.
	 */
	public void setPhoneType(PhoneType phoneType) {
		setPhoneType(phoneType.name());
	}

	public String getCountryCd() {
		return (String) getStateHelper().eval(PropertyKeys.countryCd);
	}

	public void setCountryCd(String countryCd) {
		getStateHelper().put(PropertyKeys.countryCd, countryCd);
	}

	@Internal
	public static class JsBehavior extends ClientBehaviorBase {

		private String script;

		public JsBehavior() {
		}

		public JsBehavior(String script) {
			this.script = script;
		}

		@Override
		public String getScript(ClientBehaviorContext behaviorContext) {
			// Returns the script as given, including null or "" from resolveFormatJs.
			return script;
		}
	}
}
