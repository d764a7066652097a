/*
 * Configures a named lookup. It has a suggestion rendering flag, fetch and display limits, a delay
 * in milliseconds, string-keyed bindings and an optional value range expression. A separate flag
 * decides whether that expression is used.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Map;

@CanInvoke
public interface LookupInfo {

    String getLookupName();

    void setLookupName(String lookupName);

    boolean getRenderAsSuggestionInd();

    void setRenderAsSuggestionInd(boolean renderAsSuggestionInd);

    /**
     * The three suggestion numbers are boxed Integers, so they can be null, unlike the primitive
     * boolean flags.
     */
    Integer getSuggestionFetchLimit();

    void setSuggestionFetchLimit(Integer suggestionFetchLimit);

    Integer getSuggestionDisplayLimit();

    void setSuggestionDisplayLimit(Integer suggestionDisplayLimit);

    Integer getSuggestionDelayMs();

    void setSuggestionDelayMs(Integer suggestionDelayMs);

    Map<String, ? extends LookupBinding> getLookupBindings();

    /**
     * The expression is stored apart from getShouldUseValueRange, so setting one does not change
     * the other.
     */
    String getValueRangeExpression();

    void setValueRangeExpression(String valueRangeExpression);

    boolean getShouldUseValueRange();

    void setShouldUseValueRange(boolean shouldUseValueRange);

}
