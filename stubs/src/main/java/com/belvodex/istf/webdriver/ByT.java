// Replacement (stand-in) for the outside istf test framework's ByT: a locator template. format(args) fills it with
// String.format and replaces each label token "$<Label>" by the label itself (the default language).
package com.belvodex.istf.webdriver;

import org.openqa.selenium.By;

public final class ByT {
    private final String kind;
    private final String template;

    private ByT(String kind, String template) {
        this.kind = kind;
        this.template = template;
    }

    public static ByT xpath(String template) {
        return new ByT("xpath", template);
    }

    public static ByT id(String template) {
        return new ByT("id", template);
    }

    /** A template written "xpath=…", "id=…" or "css=…" (an XPath without a prefix). */
    public static ByT parse(String value) {
        int eq = value.indexOf('=');
        String prefix = eq > 0 ? value.substring(0, eq) : "";
        if ("id".equals(prefix) || "css".equals(prefix) || "xpath".equals(prefix)) {
            return new ByT(prefix, value.substring(eq + 1));
        }
        return xpath(value);
    }

    public By format(Object... args) {
        String value = (args.length == 0 ? template : String.format(template, args)).replaceAll("\\$<([^<>]*)>", "$1");
        switch (kind) {
            case "id":
                return By.id(value);
            case "css":
                return By.cssSelector(value);
            default:
                return By.xpath(value);
        }
    }

    @Override
    public String toString() {
        return kind + "=" + template;
    }
}
