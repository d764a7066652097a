/*
 * Handles the reveal button that MaskedInput renders: it rebuilds the stored raw value in the
 * input's mask format and runs a script that writes it into the browser field. The raw value is
 * read through the state helper, which bypasses MaskedInput's render-time masking.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.Internal;

import javax.faces.event.AbortProcessingException;
import javax.faces.event.ActionEvent;
import javax.faces.event.ActionListener;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.primefaces.context.RequestContext;

/**
 * Internal class. Subject to change.
 * 
 */
@Internal
public class MaskedInputListener implements ActionListener {

	@Override
	public void processAction(ActionEvent event)
			throws AbortProcessingException {
		// Relies on the button being a child of the input, as appendUnmaskButton adds it.
		MaskedInput input = (MaskedInput) event.getComponent().getParent();
		String inputValue = resolveUnmaskedInputValue(input);
		if (inputValue != null) {
			// the value is embedded in a JavaScript string literal
			String jsCallback = String.format(
					"%s.getJQ().val('%s');",
					input.resolveWidgetVar(), StringEscapeUtils.escapeEcmaScript(inputValue));

			RequestContext requestContext = RequestContext.getCurrentInstance();
			requestContext.execute(jsCallback);
		}
	}
	
	public static String resolveUnmaskedInputValue(MaskedInput input) {
		String inputValue = (String) input.getStateHelper().eval("value");

		if (StringUtils.isBlank(inputValue)) {
			return null;
		} else if (input instanceof SSNMaskedInput) {
			// Strips formatting characters from SSN values so that only slot characters remain.
			inputValue = inputValue.replaceAll("[ \\-()\\\\/]", "");
		}

		String maskedPattern = input.getMask();
		// Drops the optional-part marker and turns each 0, # or A placeholder into a "*" slot,
		// e.g. "000-00-0000" becomes "***-**-****", which "123456789" fills as "123-45-6789".
		maskedPattern = maskedPattern.replaceAll("\\?", "");
		maskedPattern = maskedPattern.replaceAll("[0#A]", "*");

		maskedPattern = handleOptionalInputLength(maskedPattern,
				inputValue.length());

		for (int i = 0; i < inputValue.length(); i++) {
			maskedPattern = maskedPattern.replaceFirst("\\*",
					Character.toString(inputValue.charAt(i)));
		}

		return maskedPattern;
	}

	private static String handleOptionalInputLength(String maskedPattern,
			int inputLength) {
		// A value shorter than the slot count cuts the pattern before slot inputLength+1, e.g.
		// "***-****" with 6 characters becomes "***-***".
		if (inputLength != StringUtils.countMatches(maskedPattern, "*")) {
			maskedPattern = maskedPattern.substring(0, StringUtils
					.ordinalIndexOf(maskedPattern, "*", inputLength + 1));
		}
		return maskedPattern;
	}

}
