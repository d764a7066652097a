/*
 * Embeddable value object holding two callback strings, each mapped to a column of up to 255
 * characters, with a copy constructor for duplicating them.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.diff.Mergeable;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
@CanInvoke
public class JavaScriptCallbacks implements Serializable, Mergeable {

	private static final long serialVersionUID = 1L;
	
	@Column(length=255)
	private String preValidationCallback;
	
	@Column(length=255)
	private String postValidationCallback;
	
	public JavaScriptCallbacks() {
	}
	
	/**
	 * Copy constructor; a null source leaves both callbacks null instead of failing.
	 */
	public JavaScriptCallbacks(JavaScriptCallbacks javaScriptCallbacks) {
		if (javaScriptCallbacks != null) {
			this.preValidationCallback = javaScriptCallbacks.getPreValidationCallback();
			this.postValidationCallback = javaScriptCallbacks.getPostValidationCallback();
		}
	}

	public String getPreValidationCallback() {
		return preValidationCallback;
	}

	public void setPreValidationCallback(String preValidationCallback) {
		this.preValidationCallback = preValidationCallback;
	}

	public String getPostValidationCallback() {
		return postValidationCallback;
	}

	public void setPostValidationCallback(String postValidationCallback) {
		this.postValidationCallback = postValidationCallback;
	}

	@Override
	public String uniqueMergeId() {
		// No merge identity is built from the callbacks; this always returns null.
		return null;
	}

	
}
