/*
 * Renders string values as escaped multi-line rich text via RichTextUtil, while parsing stays with
 * RichTextToLineConverter.
 */
package com.belvodex.ipb.jsf.converters;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.jsf.utils.RichTextUtil;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.FacesConverter;

@FacesConverter("efRichTextConverter")
@CanInvoke
public class RichTextConverter extends RichTextToLineConverter {

    private static final long serialVersionUID = 7262407483779261280L;

    @Override
    public String getAsString(FacesContext context, UIComponent component, Object value) {
        // Null and values that aren't Strings render as an empty field rather than failing.
        if (value instanceof String) {
            return RichTextUtil.escapeMultiLineRichText((String) value);
        }
        return "";
    }
}
