/*
 * Contract for writing a view model's changes back into a runtime component instance.
 */
package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.components.domain.ComponentInfo;

@CanExtend
public interface ComponentViewModelSynchronizer {

    void commitChangesToModel(Object viewModel, ComponentInfo runtimeInstance);
}
