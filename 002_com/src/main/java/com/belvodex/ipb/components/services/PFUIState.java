/*
 * Declares read and write access to two button statuses and an inquiry-mode flag. The flag is a
 * boxed Boolean, so the type of its getter admits null.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.runtime.enumeration.ButtonStatus;

@CanInvoke
public interface PFUIState {

    ButtonStatus getSaveButtonStatus();

    void setSaveButtonStatus(ButtonStatus active);

    ButtonStatus getSaveAndExitButtonStatus();

    void setSaveAndExitButtonStatus(ButtonStatus active);

    Boolean getInquiryMode();

    void setInquiryMode(Boolean active);

}
