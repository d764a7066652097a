// Plain stand-in for the outside istf TimeSetterClient, the client of a remote time-setter server that shifts the
// clock of the application's machines (a server commanding other machines: not rebuilt). This one keeps the shifted
// clock in this JVM: an offset from the system clock, shared by all clients.
package com.belvodex.istf.timesetter.client;

import java.time.Duration;
import java.time.LocalDateTime;

public class TimeSetterClient implements TimeSetter {
    private static final LocalDateTime START = LocalDateTime.now();
    private static volatile Duration offset = Duration.ZERO;

    @Override
    public LocalDateTime getStartTime() {
        return START.plus(offset);
    }

    @Override
    public LocalDateTime getDateTimeWithoutCache() {
        return LocalDateTime.now().plus(offset);
    }

    @Override
    public void setDateTime(LocalDateTime dateTime) {
        offset = Duration.between(LocalDateTime.now(), dateTime);
    }

    @Override
    public void adjustTime() {
        offset = Duration.ZERO;
    }
}
