/*
 * Converts phone numbers between stored and formatted text using a PhoneFormatter chosen by
 * country code and phone type. Both directions read those two values from the component. They come
 * from a UIInputPhone's getters or from child UIParameter elements named phoneFormatCountry and
 * phoneTypeFormat. The formatter is then looked up in the "phoneFormatsHolder" bean on every call.
 * When no formatter is found, getAsString shows the number unchanged, while getAsObject yields
 * null.
 */
package com.belvodex.ipb.jsf.converters;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.PhoneFormatter;
import com.belvodex.ipb.base.util.BeanFactoryAccess;
import com.belvodex.ipb.base.util.PhoneFormatsHolder;
import com.belvodex.ipb.jsf.components.UIInputPhone;

import java.io.Serializable;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.component.UIParameter;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

@CanInvoke
public class PhoneValueConverter implements Converter, Serializable {

    public static final String PHONE_FORMAT_COUNTRY_PARAMETER = "phoneFormatCountry";

    public static final String PHONE_TYPE_FORMAT_PARAMETER = "phoneTypeFormat";

    private static final long serialVersionUID = 1173436385879L;

    public static final String CONVERTER_ID = "efPhoneValueConverter";

    @Override
    public Object getAsObject(FacesContext context, UIComponent uiComponent, String value) throws ConverterException {
        if (value == null) {
            return null;
        }
        String phoneType = getPhoneTypeParam(uiComponent);
        String countryCd = getCountryParam(uiComponent);
        PhoneFormatter formatter = getPhoneFormatContext(phoneType, countryCd);
        // Without a formatter the submitted text is discarded and null is returned, so the model
        // value is cleared rather than stored raw.
        return formatter == null ? null : formatter.parseFormattedValue(value);
    }

    @Override
    public String getAsString(FacesContext context, UIComponent uiComponent, Object value) throws ConverterException {
        // Only String values are formatted; null and any other type render as null.
        if (value instanceof String) {
            String phoneType = getPhoneTypeParam(uiComponent);
            String countryCd = getCountryParam(uiComponent);
            String phoneNumber = (String) value;
            return convertPhone(phoneNumber, phoneType, countryCd);
        }
        return null;
    }

    private String getCountryParam(UIComponent component) {
        // A UIInputPhone supplies its own settings, and its UIParameter children are not
        // consulted.
        if (component instanceof UIInputPhone) {
            UIInputPhone uiPhone = (UIInputPhone) component;
            return uiPhone.getCountryCd();
        }
        return checkParam(component, PHONE_FORMAT_COUNTRY_PARAMETER);
    }

    private String getPhoneTypeParam(UIComponent component) {
        if (component instanceof UIInputPhone) {
            UIInputPhone uiPhone = (UIInputPhone) component;
            return uiPhone.getPhoneType();
        }
        return checkParam(component, PHONE_TYPE_FORMAT_PARAMETER);
    }

    /**
     * Returns the value of the first child UIParameter whose name equals paramName, cast to
     * String; null when there is none or the component has no children.
     */
    private String checkParam(UIComponent component, String paramName) {
        List<UIComponent> childrens = component.getChildren();
        if (childrens != null && !childrens.isEmpty()) {
            for (UIComponent children : childrens) {
                if (children instanceof UIParameter) {
                    UIParameter parameter = (UIParameter) children;
                    if (paramName.equals(parameter.getName())) {
                        return (String) parameter.getValue();
                    }
                }
            }
        }
        return null;
    }

    private String convertPhone(String phoneNumber, String phoneType, String countryCd) {
        PhoneFormatter phoneContext = getPhoneFormatContext(phoneType, countryCd);
        if (phoneContext == null) {
            return phoneNumber;
        }
        return phoneContext.toFormattedValue(phoneNumber);
    }

    private PhoneFormatter getPhoneFormatContext(String phoneType, String countryCd) {
        // Fetched on each call; a missing holder and a missing formatter for the country and type
        // pair both yield null, which the callers handle as described above.
        PhoneFormatsHolder holder = (PhoneFormatsHolder) BeanFactoryAccess.getBean("phoneFormatsHolder");
        PhoneFormatter context = null;
        if (holder != null) {
            context = holder.getPhoneFormatterForCountry(countryCd, phoneType);
        }
        if (context == null) {
            return null;
        }
        return context;
    }
}
