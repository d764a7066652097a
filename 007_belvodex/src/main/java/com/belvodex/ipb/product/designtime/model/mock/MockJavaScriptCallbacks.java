/*
 * Stores the pre- and post-validation callback strings as two independent fields, each with a
 * plain getter and setter and no checks.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.JavaScriptCallbacks;

@Internal
public class MockJavaScriptCallbacks implements JavaScriptCallbacks {

    /**
     * Null until its setter runs; no constructor sets either callback, so a new object reports
     * both as null.
     */
    private String preValidationCallback;

    private String postValidationCallback;

    @Override
    public String getPreValidationCallback() {
        return preValidationCallback;
    }

    @Override
    public void setPreValidationCallback(String preValidationCallback) {
        this.preValidationCallback = preValidationCallback;
    }

    @Override
    public String getPostValidationCallback() {
        return postValidationCallback;
    }

    @Override
    public void setPostValidationCallback(String postValidationCallback) {
        this.postValidationCallback = postValidationCallback;
    }
}
