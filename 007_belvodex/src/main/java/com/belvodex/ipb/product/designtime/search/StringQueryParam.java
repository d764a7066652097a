/*
 * A search parameter for one string field. It combines the text to match with a match mode and a
 * bit set of hints. The mode defaults to EXACT and the hints default to zero. The hints can only
 * be set through the four-argument constructor, because no setter exists for them.
 */
package com.belvodex.ipb.product.designtime.search;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public class StringQueryParam {

    /**
     * Indicates that string comparison should be case insensitive
     */
    public static final int HINT_CASE_INSENSITIVE = 0x1;

    @CanInvoke
    public enum MatchMode {
        EXACT,
        CONTAINS
    }

    private String query;

    /**
     * This default applies only when no constructor passes a mode. Passing null to the two- or
     * three-argument constructor stores null instead.
     */
    private MatchMode matchMode = MatchMode.EXACT;

    private int hints;

    public StringQueryParam() {
    }

    public StringQueryParam(String query) {
        this.query = query;
    }

    public StringQueryParam(String query, MatchMode matchMode) {
        this.query = query;
        this.matchMode = matchMode;
    }

    /**
     * This delegates so that query and mode are set the same way as in the two-argument form, then
     * stores the hint bits as given.
     */
    public StringQueryParam(String query, MatchMode matchMode, int hints) {
        this(query, matchMode);
        this.hints = hints;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public MatchMode getMatchMode() {
        return matchMode;
    }

    public void setMatchMode(MatchMode matchMode) {
        this.matchMode = matchMode;
    }

    public int getHints() {
        return hints;
    }
}
