/*
 * Describes the lookup behind a lookup field: its name, parameter bindings keyed by target, UI
 * properties, a select-many flag, and filter and preselect expressions. The copy constructor
 * builds a new map holding a new LookupBinding for each entry, so later changes to the copy's
 * bindings do not reach the source, while the string fields are shared.
 */
package com.belvodex.ipb.docgen.core.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@CanInvoke
@CanExtend
public class LookUpInfo implements Serializable {

    /**
     * name
     */
    private String lookupName;
    /**
     * Starts as an empty map; setBindings may replace it with null, after which addBinding throws.
     */
    private Map<String, LookupBinding> bindings = new HashMap<>();
    /**
     * UI properties like select many, select one etc
     */
    private String uiProperties;
    /**
     * flag indicating that lookup field allows multiple selection
     */
    private boolean uiSelectMany;
    /**
     * additional filter conditions
     */
    private String filterExpression;
    /**
     * additional expression to pre-select values from lookup results
     */
    private String preselectExpression;

    public LookUpInfo() {
    }

    /**
     * A null source leaves the defaults, including the empty map; a source with null bindings also
     * leaves this object's fresh empty map instead of copying the null.
     */
    public LookUpInfo(LookUpInfo lookUpInfo) {
        if (lookUpInfo != null) {
            Map<String, LookupBinding> sourceBindings = lookUpInfo.getBindings();
            if (sourceBindings != null) {
                Map<String, LookupBinding> copiedBindings = new HashMap<>();
                for (Map.Entry<String, LookupBinding> entry : sourceBindings.entrySet()) {
                    LookupBinding copiedBinding = new LookupBinding(entry.getValue());
                    copiedBindings.put(entry.getKey(), copiedBinding);
                }
                this.setBindings(copiedBindings);
            }
            this.lookupName = lookUpInfo.lookupName;
            this.uiProperties = lookUpInfo.uiProperties;
            this.uiSelectMany = lookUpInfo.uiSelectMany;
            this.filterExpression = lookUpInfo.filterExpression;
            this.preselectExpression = lookUpInfo.preselectExpression;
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

    /**
     * Keys by binding.getBindedTo(), so a second binding for the same target replaces the first; a
     * null binding throws NullPointerException.
     */
    public void addBinding(LookupBinding binding) {
        if (bindings == null) {
            // cannot bind without bindings map
            throw new IllegalStateException("Error, bindings field may not be null");
        }
        bindings.put(binding.getBindedTo(), binding);
    }

    /**
     * With a bindings map present it prints the keys, as in "LookUpInfo[city, zip]" in hash order;
     * the lookup name appears only when bindings is null.
     */
    @Override
    public String toString() {
        if (bindings != null) {
            return getClass().getSimpleName() + (bindings.keySet());
        }
        return getClass().getSimpleName() + "[" + lookupName + "]";
    }

    public String getUiProperties() {
        return uiProperties;
    }

    public void setUiProperties(String uiProperties) {
        this.uiProperties = uiProperties;
    }

    public boolean isUiSelectMany() {
        return uiSelectMany;
    }

    public void setUiSelectMany(boolean uiSelectMany) {
        this.uiSelectMany = uiSelectMany;
    }

    public String getFilterExpression() {
        return filterExpression;
    }

    public void setFilterExpression(String filterExpression) {
        this.filterExpression = filterExpression;
    }

    public String getPreselectExpression() {
        return preselectExpression;
    }

    public void setPreselectExpression(String preselectExpression) {
        this.preselectExpression = preselectExpression;
    }
}
