/*
 * Converts rich text between submitted values and displayed text through RichTextUtil: incoming
 * text goes through its multi-line escaping, outgoing text through its single-line escaping.
 */
package com.belvodex.ipb.jsf.converters;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.jsf.utils.RichTextUtil;

import java.io.Serializable;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

/**
 * Submitted rich text is kept as cleaned markup; it renders on one line.
 */
@CanInvoke
@CanExtend
public class RichTextToLineConverter implements Converter, Serializable {

    private static final long serialVersionUID = 1L;

    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) throws ConverterException {
        // A null submitted value stays null instead of being escaped.
        return value == null ? null : RichTextUtil.escapeMultiLineRichText(value);
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component, Object value) throws ConverterException {
        // Anything that is not a String, null included, renders as an empty string.
        return value instanceof String ? RichTextUtil.escapeSingleLineRichText((String) value) : "";
    }
}
