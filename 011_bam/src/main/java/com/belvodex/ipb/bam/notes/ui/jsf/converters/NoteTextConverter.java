/*
 * Turns a rich-text String into an escaped single-line form through RichTextUtil, overriding only
 * the inherited getAsString; any non-String value, including null, renders as the settable empty
 * label.
 */
package com.belvodex.ipb.bam.notes.ui.jsf.converters;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.jsf.converters.RichTextToLineConverter;
import com.belvodex.ipb.jsf.utils.RichTextUtil;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;

@Internal
@Deprecated
public class NoteTextConverter extends RichTextToLineConverter {

	private static final long serialVersionUID = 1L;
	/**
	 * Returned for null or non-String values; it starts as an empty string.
	 */
	private String emptyLabel = "";// default

	@Override
	public String getAsString(FacesContext context, UIComponent component, Object value) throws ConverterException {
		if (value instanceof String) {
			return RichTextUtil.escapeSingleLineRichText((String) value);
		}
		return emptyLabel;
	}

	public String getEmptyLabel() {
		return emptyLabel;
	}

	public void setEmptyLabel(String emptyLabel) {
		this.emptyLabel = emptyLabel;
	}
}
