/*
 * JAXB adapter that converts Dates to and from text using the date-time format held by the "i18n"
 * bean.
 */
package com.belvodex.ipb.product.util.xml;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.BeanFactoryAccess;
import com.belvodex.ipb.base.util.I18n;

import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 *  Basic JAXB adapter to marshal and re-create <code>java.util.Date</code> object among text values.
 */
@Internal
public class DateAdapter extends XmlAdapter<String, Date> {

    @Override
    public String marshal(Date date) throws Exception {
        // The bean is looked up on every call, and any exception from formatting or parsing
        // propagates to JAXB.
        I18n I18nBean = (I18n) BeanFactoryAccess.getBean("i18n");
        return I18nBean.getDateTimeFormat().format(date);
    }

    @Override
    public Date unmarshal(String dateString) throws Exception {
        I18n I18nBean = (I18n) BeanFactoryAccess.getBean("i18n");
        return I18nBean.getDateTimeFormat().parse(dateString);
    }


}
