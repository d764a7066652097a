/*
 * Enumerates style sheet types; blue is the only constant.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum StyleSheetType {
    blue
}
