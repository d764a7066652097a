package com.belvodex.ipb.components.manager.providers;

import com.belvodex.ipb.base.annotations.CanInvoke;

// Marker interface for data object provider contexts
@CanInvoke
public interface  DataObjectProviderContext{
}
