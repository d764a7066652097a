package com.belvodex.ipb.integration.rest.serializer.date;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes a date of a REST view as its day only ("yyyy-MM-dd"), without the time.
 */
public class DateOnlySerializer extends StdSerializer<Date> {

    private static final long serialVersionUID = 1L;

    public DateOnlySerializer() {
        super(Date.class);
    }

    @Override
    public void serialize(Date value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        generator.writeString(new SimpleDateFormat("yyyy-MM-dd").format(value));
    }
}
