/*
 * Holds the settings of a lookup attached to a field: a lookup name, a map of parameter bindings,
 * options for showing results as suggestions with fetch, display and delay limits, and an optional
 * value-range expression. The copy constructor builds its own bindings map by wrapping each
 * LookupBinding in a new copy, and assigns the scalar fields directly. uniqueMergeId gives the
 * merge logic a key taken from the lookup name. isConfigured tells whether a lookup name or the
 * value-range switch is set.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.diff.Mergeable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

@CanInvoke
public class LookUpInfo implements Serializable, Mergeable {
    protected static final String FK_NAME = "LookUpInfo_ID";
    private static final long serialVersionUID = 6483109230548340198L;
    private String lookupName;
    private Map<String, LookupBinding> bindings;
    private Boolean renderAsSuggestionInd;
    private Integer suggestionFetchLimit;
    private Integer suggestionDisplayLimit;
    private Integer suggestionDelayMs;
    /**
     * Primitive boolean, so unlike the Boolean suggestion flag it defaults to false and can never
     * be null.
     */
    private boolean shouldUseValueRange;
    private String valueRangeExpression;

    public LookUpInfo() {
    }

    /**
     * With a null source every field keeps its default, the same result as the no-argument
     * constructor. A null bindings map in the source stays null here; it does not become an empty
     * map.
     */
    public LookUpInfo(LookUpInfo lookUpInfo) {
        if (lookUpInfo != null) {
            Map<String, LookupBinding> sourceBindings = lookUpInfo.getBindings();
            if (sourceBindings != null) {
                // Each binding goes into a new HashMap as a new LookupBinding, so later edits to a
                // binding of this copy do not reach the source. Values in the source map must be
                // non-null, because the LookupBinding copy constructor reads from its argument
                // straight away.
                Map<String, LookupBinding> copiedBindings = new HashMap<String, LookupBinding>();
                for (Map.Entry<String, LookupBinding> lookupBindingEntry : sourceBindings.entrySet()) {
                    copiedBindings.put(lookupBindingEntry.getKey(), new LookupBinding(lookupBindingEntry.getValue()));
                }
                setBindings(copiedBindings);
            }
            lookupName = lookUpInfo.getLookupName();
            // The Boolean and Integer fields are immutable wrappers, so sharing the references is
            // enough to keep the copy independent.
            renderAsSuggestionInd = lookUpInfo.renderAsSuggestionInd;
            suggestionDelayMs = lookUpInfo.suggestionDelayMs;
            suggestionDisplayLimit = lookUpInfo.suggestionDisplayLimit;
            suggestionFetchLimit = lookUpInfo.suggestionFetchLimit;
            shouldUseValueRange = lookUpInfo.shouldUseValueRange;
            valueRangeExpression = lookUpInfo.getValueRangeExpression();
        }
    }

    public String getLookupName() {
        return lookupName;
    }

    public void setLookupName(String lookupName) {
        this.lookupName = lookupName;
    }

    public Map<String, LookupBinding> getBindings() {
        return bindings;
    }

    public void setBindings(Map<String, LookupBinding> bindings) {
        this.bindings = bindings;
    }

    @Override
    public String uniqueMergeId() {
        if (getLookupName() == null) {
            return "0";
        }
        return Integer.toString(getLookupName().hashCode());
    }

    public Boolean getRenderAsSuggestionInd() {
        return renderAsSuggestionInd;
    }

    public void setRenderAsSuggestionInd(Boolean renderAsSuggestionInd) {
        this.renderAsSuggestionInd = renderAsSuggestionInd;
    }

    public Integer getSuggestionDelayMs() {
        return suggestionDelayMs;
    }

    public void setSuggestionDelayMs(Integer suggestionDelayMs) {
        this.suggestionDelayMs = suggestionDelayMs;
    }

    public Integer getSuggestionFetchLimit() {
        return suggestionFetchLimit;
    }

    public void setSuggestionFetchLimit(Integer suggestionFetchLimit) {
        this.suggestionFetchLimit = suggestionFetchLimit;
    }

    public Integer getSuggestionDisplayLimit() {
        return suggestionDisplayLimit;
    }

    public void setSuggestionDisplayLimit(Integer suggestionDisplayLimit) {
        this.suggestionDisplayLimit = suggestionDisplayLimit;
    }

    public boolean getShouldUseValueRange() {
        return shouldUseValueRange;
    }

    public void setShouldUseValueRange(boolean shouldUseValueRange) {
        this.shouldUseValueRange = shouldUseValueRange;
    }

    public String getValueRangeExpression() {
        return valueRangeExpression;
    }

    public void setValueRangeExpression(String valueRangeExpression) {
        this.valueRangeExpression = valueRangeExpression;
    }

    /**
     * True when the name is non-null and non-empty, or when the value-range switch is on. For
     * example, a null name with shouldUseValueRange true counts as configured, while an empty name
     * with the switch off does not.
     */
    public boolean isConfigured() {
        return StringUtils.isNotEmpty(getLookupName()) || getShouldUseValueRange();
    }

}
