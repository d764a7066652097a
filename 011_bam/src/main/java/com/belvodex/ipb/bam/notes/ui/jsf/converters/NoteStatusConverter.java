/*
 * Renders a QuickNoteStatus as a localized label for JSF output only. The constructor loads a
 * resource bundle whose path is built from the status class name, and getAsString uses the
 * status's toString() as the bundle key. A value that is not a status, or a missing bundle, yields
 * the settable empty label.
 */
package com.belvodex.ipb.bam.notes.ui.jsf.converters;

import com.belvodex.ipb.bam.domain.QuickNoteStatus;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.jsf.utils.BeanLookupUtil;

import java.io.IOException;
import java.io.Serializable;
import java.util.ResourceBundle;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

/**
 * JSF converter for displaying quick note statuses.
 * 
 */
@CanInvoke
@CanExtend
public class NoteStatusConverter implements Converter, Serializable {
	private static final long serialVersionUID = 1L;
	private String emptyLabel = ""; // default
	/**
	 * Loaded once in the constructor; if the loader returns null, every value renders as
	 * emptyLabel.
	 */
	private ResourceBundle resourceBundle;

	public NoteStatusConverter() {
		resourceBundle = getBundle();
	}

	@Override
	public Object getAsObject(FacesContext context, UIComponent component, String value) throws ConverterException {
		// Only one-way conversion is offered, so any attempt to parse submitted input fails.
		throw new UnsupportedOperationException("Operation is not supported.");
	}

	@Override
	public String getAsString(FacesContext context, UIComponent component, Object value) throws ConverterException {
		if (value instanceof QuickNoteStatus && resourceBundle != null) {
			return resourceBundle.getString(value.toString());
		}
		return emptyLabel;
	}

	private ResourceBundle getBundle() {
		// The path comes from the class name, e.g.
		// META-INF/bundles/com/belvodex/ipb/bam/domain/QuickNoteStatus.
		String bundleName = QuickNoteStatus.class.getName().replace(".", "/");
		try {
			return BeanLookupUtil.getResourceBundleLoader().load(new StringBuilder("META-INF/bundles/").append(bundleName).toString(), false);
		} catch (IOException e) {
			// The IOException is rethrown unchecked, so constructing the converter itself fails
			// when the bundle cannot be read.
			throw new IllegalArgumentException(new StringBuilder("Cannot load bundle: ").append(bundleName).toString(), e);
		}
	}

	public String getEmptyLabel() {
		return emptyLabel;
	}

	public void setEmptyLabel(String emptyLabel) {
		this.emptyLabel = emptyLabel;
	}
}
