// Replacement (stand-in) for the outside istf test framework's DateTimeUtils: the date pattern and the run's clock.
package com.belvodex.istf.utils.datetime;

import com.belvodex.istf.timesetter.client.TimeSetterClient;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public final class DateTimeUtils {
    public static final DateTimeFormatter MM_DD_YYYY = DateTimeFormatter.ofPattern("MM/dd/yyyy");

    private DateTimeUtils() {
    }

    /** The current time of the application under test (the shifted clock of the time setter). */
    public static LocalDateTime getCurrentDateTime() {
        return new TimeSetterClient().getDateTimeWithoutCache();
    }
}
