/*
 * Mutable PFUIState implementation that holds the status of the save and save-and-exit buttons and
 * the inquiry-mode flag. The fields have no defaults and no validation, so each one reads as null
 * until it is set.
 */
package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.runtime.enumeration.ButtonStatus;
import com.belvodex.ipb.components.services.PFUIState;

@CanInvoke
public class PFUIStateBean implements PFUIState {
    private ButtonStatus saveButtonStatus;
    private ButtonStatus saveAndExitButtonStatus;
    /**
     * A Boolean rather than a primitive, so an unset state (null) is kept distinct from false.
     */
    private Boolean inquiryMode;

    @Override
    public ButtonStatus getSaveButtonStatus() {
        return saveButtonStatus;
    }

    @Override
    public void setSaveButtonStatus(ButtonStatus saveButtonStatus) {
        this.saveButtonStatus = saveButtonStatus;
    }

    @Override
    public ButtonStatus getSaveAndExitButtonStatus() {
        return saveAndExitButtonStatus;
    }

    @Override
    public void setSaveAndExitButtonStatus(ButtonStatus saveAndExitButtonStatus) {
        this.saveAndExitButtonStatus = saveAndExitButtonStatus;
    }

    @Override
    public Boolean getInquiryMode() {
        return inquiryMode;
    }

    @Override
    public void setInquiryMode(Boolean inquiryMode) {
        this.inquiryMode = inquiryMode;
    }
}
