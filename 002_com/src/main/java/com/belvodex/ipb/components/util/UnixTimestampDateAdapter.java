/*
 * Writes dates as epoch-millisecond strings and reads them back, falling back to the parent
 * adapter's parsing for text that is not a whole number.
 */
package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.util.xml.DateAdapter;

import java.util.Date;

@Internal
public class UnixTimestampDateAdapter extends DateAdapter {

    @Override
    public String marshal(Date date) {
        if (date != null) {
            return Long.toString(date.getTime());
        }
        return "";
    }

    @Override
    public Date unmarshal(String dateString) throws Exception {
        // Null or empty input yields null, matching the empty string marshal writes for a null
        // date.
        if (dateString != null && dateString.length() > 0) {
            try {
                long timestamp = Long.parseLong(dateString);
                return new Date(timestamp);
            } catch (NumberFormatException nfException) {
                return super.unmarshal(dateString);
            }
        }
        return null;
    }
}
