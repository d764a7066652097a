/*
 * Lists the plugin kinds: localization, validation and conversion.
 */
package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum ComponentPluginType {
    localization, validation, conversion
}
