// Replacement (stand-in) for the outside istf test framework's DefaultMarkupParser: replaces "$<name:args>" tokens in
// test data by the result of the processor registered under "name" (given ":args"). Built in: "today", with an optional
// shift "+3d", "-1m", "+2y" and an optional ":pattern" (default datePattern), e.g. "$<today+5d>".
package com.belvodex.istf.data;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DefaultMarkupParser {
    protected static String datePattern = "MM/dd/yyyy";
    private static final Pattern TOKEN = Pattern.compile("\\$<([A-Za-z]+)([^<>]*(?:\\[[^\\]]*\\][^<>]*)?)>");
    private static final Pattern SHIFT = Pattern.compile("([+-]\\d+)([dmy])");
    private final Map<String, Function<String, String>> processors = new HashMap<>();

    public DefaultMarkupParser() {
        registerProcessor("today", this::today);
    }

    public void registerProcessor(String name, Function<String, String> processor) {
        processors.put(name, processor);
    }

    public String parse(String value) {
        if (value == null) {
            return null;
        }
        Matcher m = TOKEN.matcher(value);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            Function<String, String> processor = processors.get(m.group(1));
            String replacement = processor == null ? m.group() : processor.apply(m.group(2));
            m.appendReplacement(sb, Matcher.quoteReplacement(replacement));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    private String today(String args) {
        LocalDate date = LocalDate.now();
        Matcher shift = SHIFT.matcher(args);
        String rest = args;
        if (shift.lookingAt()) {
            long amount = Long.parseLong(shift.group(1));
            date = "d".equals(shift.group(2)) ? date.plusDays(amount) : "m".equals(shift.group(2)) ? date.plusMonths(amount) : date.plusYears(amount);
            rest = args.substring(shift.end());
        }
        String pattern = rest.startsWith(":") && rest.length() > 1 ? rest.substring(1) : datePattern;
        return date.format(DateTimeFormatter.ofPattern(pattern));
    }
}
