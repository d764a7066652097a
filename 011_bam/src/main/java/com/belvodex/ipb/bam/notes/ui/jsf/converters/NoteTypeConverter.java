/*
 * Shows a localized name for an entity type string by delegating to the ActivityCategoriesRegistry
 * bean. The bean is fetched lazily from the Spring web application context of the current JSF
 * request and then kept in a field. Blank, null or non-String values skip the registry and render
 * the settable empty label, and converting back to an object is not supported.
 */
package com.belvodex.ipb.bam.notes.ui.jsf.converters;

import com.belvodex.ipb.bam.ActivityCategoriesRegistry;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.jsf.FacesContextUtils;

/**
 * The implementation of {@link Converter} is used to get localized note type by its entity type.
 * 
 */
@CanInvoke
@CanExtend
public class NoteTypeConverter implements Converter, Serializable {
	private static final String ACTIVITY_CATEGORIES_REGISTRY_BEAN = "activityCategoriesRegistry";
	private static final long serialVersionUID = 1L;
	private String emptyLabel = StringUtils.EMPTY; // default
	/**
	 * Cached after the first lookup, so later conversions on this instance need no bean lookup
	 * through FacesContext.
	 */
	private ActivityCategoriesRegistry activityCategoriesRegistry;

	@Override
	public Object getAsObject(FacesContext context, UIComponent component, String value) throws ConverterException {
		throw new UnsupportedOperationException("Operation is not supported.");
	}

	@Override
	public String getAsString(FacesContext context, UIComponent component, Object value) throws ConverterException {
		if ((value instanceof String) && !StringUtils.isBlank((String) value)) {
			return getActivityCategoriesRegistry().getLocalizedEntityType(((String) value));
		}
		return emptyLabel;
	}

	private ActivityCategoriesRegistry getActivityCategoriesRegistry() {
		// The first non-blank conversion must happen while a FacesContext is current, because the
		// lookup goes through FacesContext.getCurrentInstance().
		if (activityCategoriesRegistry == null) {
			activityCategoriesRegistry = ((ActivityCategoriesRegistry) FacesContextUtils.getRequiredWebApplicationContext(FacesContext.getCurrentInstance()).getBean(ACTIVITY_CATEGORIES_REGISTRY_BEAN));
		}
		return activityCategoriesRegistry;
	}

	public String getEmptyLabel() {
		return emptyLabel;
	}

	public void setEmptyLabel(String emptyLabel) {
		this.emptyLabel = emptyLabel;
	}
}
