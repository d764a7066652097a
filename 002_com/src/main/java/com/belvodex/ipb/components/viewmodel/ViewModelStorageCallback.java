package com.belvodex.ipb.components.viewmodel;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * view models caching callback, intended to avoid duplication of view model
 * storing and retrieving logic.
 * 
 */
@Internal
public interface ViewModelStorageCallback {
	/**
	 * Computes the view model; the caching template decides when to call it.
	 */
	Object execute();
}
