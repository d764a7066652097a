/*
 * Stores lookup settings: the lookup name, a binding map and a value-range flag and expression are
 * kept, while the suggestion settings read as fixed false or null and their setters ignore input.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.LookupBinding;
import com.belvodex.ipb.product.designtime.model.LookupInfo;

import java.util.HashMap;
import java.util.Map;

@Internal
public class MockLookupInfo implements LookupInfo {

    private String lookupName;
    /**
     * The wildcard value type lets Java put only null values through this field or the map
     * getLookupBindings returns; it starts empty and this class has no setter for it.
     */
    private Map<String, ? extends LookupBinding> lookupBindings = new HashMap<>();
    private boolean shouldUseValueRange;
    private String valueRangeExpression;

    public MockLookupInfo() {
    }

    public MockLookupInfo(String lookupName) {
        this.lookupName = lookupName;
    }

    @Override
    public String getLookupName() {
        return lookupName;
    }

    @Override
    public void setLookupName(String lookupName) {
        this.lookupName = lookupName;
    }

    @Override
    public boolean getRenderAsSuggestionInd() {
        // Fixed at false, and the suggestion getters below are fixed at null; each matching setter
        // stores nothing, so a value set is never read back.
        return false;
    }

    @Override
    public void setRenderAsSuggestionInd(boolean renderAsSuggestionInd) {

    }

    @Override
    public Integer getSuggestionFetchLimit() {
        return null;
    }

    @Override
    public void setSuggestionFetchLimit(Integer suggestionFetchLimit) {

    }

    @Override
    public Integer getSuggestionDisplayLimit() {
        return null;
    }

    @Override
    public void setSuggestionDisplayLimit(Integer suggestionDisplayLimit) {

    }

    @Override
    public Integer getSuggestionDelayMs() {
        return null;
    }

    @Override
    public void setSuggestionDelayMs(Integer suggestionDelayMs) {

    }

    @Override
    public Map<String, ? extends LookupBinding> getLookupBindings() {
        return lookupBindings;
    }

    @Override
    public String getValueRangeExpression() {
        return valueRangeExpression;
    }

    @Override
    public void setValueRangeExpression(String valueRangeExpression) {
        this.valueRangeExpression = valueRangeExpression;
    }


    @Override
    public boolean getShouldUseValueRange() {
        // Kept independently of valueRangeExpression; setting the flag true does not check that an
        // expression is present.
        return shouldUseValueRange;
    }

    @Override
    public void setShouldUseValueRange(boolean shouldUseValueRange) {
        this.shouldUseValueRange = shouldUseValueRange;
    }
}
