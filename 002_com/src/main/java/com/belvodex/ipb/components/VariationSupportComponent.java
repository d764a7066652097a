/*
 * Lets a component report the data interface types it supports as Class objects.
 */
package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;

@CanInvoke
public interface VariationSupportComponent {

	public List<Class<?>> getSupportedDataInterfaces();
}
