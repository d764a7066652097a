/*
 * Trims leading and trailing whitespace from submitted text before handing it to the parent
 * NullableStringConverter; null input stays null and never reaches the parent.
 */
package com.belvodex.ipb.jsf.converters;

import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;

@CanInvoke
public class TrimStringConverter extends NullableStringConverter {

    private static final long serialVersionUID = -5931817060497063940L;

    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) throws ConverterException {
        return value == null ? null : super.getAsObject(context, component, value.trim());
    }
}
