/*
 * Select items component that supplies a single entry with an empty value and the noSelectionLabel
 * text when its value expression yields null. Both extra attributes are kept in the component's
 * StateHelper, so they are saved and restored with the component state. A non-null value is passed
 * through unchanged.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Collections;

import javax.faces.model.SelectItem;

/**
 * Select items that hold only the "no selection" entry, labelled by noSelectionLabel; with
 * hideNoSelectionLabel set there is no entry at all.
 */
@CanInvoke
public class UISelectItems extends javax.faces.component.UISelectItems {

    public static final String COMPONENT_TYPE = "com.belvodex.ipb.jsf.components.UISelectItems";

    private enum PropertyKeys {
        noSelectionLabel, hideNoSelectionLabel
    }

    public String getNoSelectionLabel() {
        return (String) getStateHelper().eval(PropertyKeys.noSelectionLabel);
    }

    public void setNoSelectionLabel(String noSelectionLabel) {
        getStateHelper().put(PropertyKeys.noSelectionLabel, noSelectionLabel);
    }

    public boolean isHideNoSelectionLabel() {
        // An unset attribute reads as false, because eval falls back to the given default.
        return (Boolean) getStateHelper().eval(PropertyKeys.hideNoSelectionLabel, Boolean.FALSE);
    }

    public void setHideNoSelectionLabel(boolean hideNoSelectionLabel) {
        getStateHelper().put(PropertyKeys.hideNoSelectionLabel, hideNoSelectionLabel);
    }

    @Override
    public Object getValue() {
        Object value = super.getValue();
        // No placeholder is made when a value exists, when hiding is asked for, or when no label
        // is set; a null value is then returned as it is.
        if (value != null || isHideNoSelectionLabel() || getNoSelectionLabel() == null) {
            return value;
        }
        // The empty string value makes picking this entry submit an empty value, as JSF treats no
        // selection.
        SelectItem item = new SelectItem("", getNoSelectionLabel());
        return Collections.singletonList(item);
    }
}
