/*
 * Before the Process Validations phase, checks the length of submitted text on selected views and
 * reports values that are too long. beforePhase flattens the view tree into its leaf components.
 * It adds a localized error for each text input or textarea whose submitted value is longer than
 * 255 characters, then asks JSF to render the response next if any was found. Views are chosen by
 * substring match on the view id, and the message comes from a bundle in the locale of the I18n
 * bean.
 */
package com.belvodex.ipb.jsf.listeners;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.util.I18n;
import com.belvodex.ipb.jsf.utils.BeanLookupUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.component.UIViewRoot;
import javax.faces.component.html.HtmlInputText;
import javax.faces.component.html.HtmlInputTextarea;
import javax.faces.context.FacesContext;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;

/**
 * Phase listener to perform length validations for specific pages
 *
 *
 */
@CanInvoke
public class ValidationLengthPhaseListener implements PhaseListener {

	private static final long serialVersionUID = 37177827568553163L;

	private static final String BUNDLE_PATH = "META-INF/bundles/com/belvodex/ipb/jsf/components/ValidatingFormFieldI18n";
	private static final String SKIP_VALIDATION = "skipMaxLengthValidation";

	/**
	 * A view id containing any of these is checked, unless it also matches notValidatedViews,
	 * which takes precedence.
	 */
	private List<String> validatedViews = Arrays.asList("billing");
	private List<String> notValidatedViews = Arrays.asList("docgen");

	@Override
	public void afterPhase(PhaseEvent event) {
		// nothing to do after the phase
	}

	@Override
	public void beforePhase(PhaseEvent event) {
		FacesContext context = event.getFacesContext();
		UIViewRoot root = context.getViewRoot();
		String viewId = root.getViewId();

		if (applicableFor(viewId)) {
			boolean msgTooLong = false;
			List<UIComponent> components = getAllChildren(root.getChildren(), new ArrayList<UIComponent>());
			for(UIComponent component : components) {
				Object submitedValue = null;
				if(component instanceof HtmlInputText || component instanceof HtmlInputTextarea) {
					Object skipValidation = component.getAttributes().get(SKIP_VALIDATION);
					// Any attribute whose string form parses as true, ignoring case, skips the
					// check; null or any other value keeps it.
					if (skipValidation == null ||
							!Boolean.parseBoolean(String.valueOf(skipValidation))) {
						submitedValue = ((UIInput) component).getSubmittedValue();
					}
				}
				// Example: a 256-character submission is flagged and a 255-character one passes.
				// Skipped inputs and non-text components keep a null value here and are never
				// flagged.
				if(submitedValue != null && submitedValue.toString().length() > 255) {
					context.addMessage(component.getClientId(context),
							createErrorMessage("ERROR_MSG_TOO_LONG", getBundlePath()));
					msgTooLong = true;
				}
			}
			if(msgTooLong) {
				// Requests the Render Response phase next, so the model update and application
				// phases are skipped and the added messages are shown.
				context.renderResponse();
			}
		}
	}

	private String getBundlePath() {
		return BUNDLE_PATH;
	}

	/**
	 * Only leaves are collected: a component with children contributes its children but not
	 * itself, so an input that has child components is never checked.
	 */
	private List<UIComponent> getAllChildren(List<UIComponent> children, List<UIComponent> propagatedList) {
		for (UIComponent c : children) {
			if (c.getChildCount() > 0) {
				getAllChildren(c.getChildren(), propagatedList);
			} else {
				propagatedList.add(c);
			}
		}
		return propagatedList;
	}

	@Override
	public PhaseId getPhaseId() {
		return PhaseId.PROCESS_VALIDATIONS;
	}

	private boolean applicableFor(String viewId) {
		for (String viewPath : notValidatedViews) {
			// The exclusion compares against the lower-cased view id, while the inclusion below is
			// case-sensitive.
			if (viewId.toLowerCase().contains(viewPath)) {
				return false;
			}
		}
		for (String viewPath : validatedViews) {
			if (viewId.contains(viewPath)) {
				return true;
			}
		}
		return false;
	}

	public FacesMessage createErrorMessage(String label, String bundlePath) {
		String message = getLocalizedLabel(label, bundlePath);
		FacesMessage facesMessage = new FacesMessage(message);
		facesMessage.setSeverity(FacesMessage.SEVERITY_ERROR);
		facesMessage.setDetail(message);
		return facesMessage;
	}

	private String getLocalizedLabel(String labelExpression, String bundlePath) {
		I18n i18n = BeanLookupUtil.getInternationalization();
		// The JVM default locale is used when no I18n bean is found.
		Locale locale = Locale.getDefault();
		if (i18n != null) {
			locale = i18n.getLocale();
		}
		ResourceBundle bundle = ResourceBundle.getBundle(bundlePath, locale);
		if (bundle != null) {
			return bundle.getString(labelExpression);
		} else {
			return labelExpression;
		}
	}

}
