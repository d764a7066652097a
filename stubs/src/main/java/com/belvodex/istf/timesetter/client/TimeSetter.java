// Replacement (stand-in) for the outside istf test framework's TimeSetter: the clock of the application under test.
package com.belvodex.istf.timesetter.client;

import java.time.LocalDateTime;

public interface TimeSetter {
    LocalDateTime getStartTime();

    LocalDateTime getDateTimeWithoutCache();

    void setDateTime(LocalDateTime dateTime);

    void adjustTime();
}
