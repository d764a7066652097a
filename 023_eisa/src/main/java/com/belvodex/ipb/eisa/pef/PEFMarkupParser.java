/*
 * Turns markup into a date-time. The inherited parse resolves the markup, the result must match
 * DateTimeUtils.MM_DD_YYYY, and the time is fixed at PEFManager's working-day start.
 */
package com.belvodex.ipb.eisa.pef;

import com.belvodex.istf.data.DefaultMarkupParser;
import com.belvodex.istf.utils.datetime.DateTimeUtils;

import java.time.LocalDate;
import java.time.LocalDateTime;

public class PEFMarkupParser extends DefaultMarkupParser {

    public LocalDateTime parseLocalDateTime(String value) {
        String desiredDate = parse(value);
        LocalDateTime dateTime = LocalDate.parse(desiredDate, DateTimeUtils.MM_DD_YYYY)
                .atTime(PEFManager.WORK_DAY_START_HRS, PEFManager.WORK_DAY_START_MIN);
        return dateTime;
    }

}
