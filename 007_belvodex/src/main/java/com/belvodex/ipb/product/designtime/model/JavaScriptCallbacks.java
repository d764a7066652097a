/*
 * Holds two settable callback strings, one for before validation and one for after validation,
 * which a Tab carries.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface JavaScriptCallbacks {

    String getPreValidationCallback();

    void setPreValidationCallback(String preValidationCallback);

    String getPostValidationCallback();

    void setPostValidationCallback(String postValidationCallback);

}
