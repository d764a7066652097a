package com.belvodex.ipb.base.util;

import org.jsoup.Jsoup;

/**
 * HTML text helpers.
 */
public final class HtmlUtils {

    private HtmlUtils() {
    }

    /** The text of an HTML fragment, the tags taken out; null stays null. */
    public static String stripTags(String html) {
        return html == null ? null : Jsoup.parseBodyFragment(html).text();
    }
}
