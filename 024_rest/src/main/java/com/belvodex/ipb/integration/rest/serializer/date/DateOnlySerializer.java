/*
 * A Jackson serializer that writes a Date as a JSON string holding only its calendar day.
 */
package com.belvodex.ipb.integration.rest.serializer.date;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes a date as its calendar day only, "yyyy-MM-dd", in the JVM's time zone.
 */
@CanInvoke
public class DateOnlySerializer extends StdSerializer<Date> {

    private static final long serialVersionUID = 1L;

    public DateOnlySerializer() {
        super(Date.class);
    }

    @Override
    public void serialize(Date value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        // A new SimpleDateFormat is built on each call because that class is not thread-safe. It
        // formats in the JVM default time zone, so one instant can produce a different day on
        // servers set to different zones.
        gen.writeString(new SimpleDateFormat("yyyy-MM-dd").format(value));
    }
}
