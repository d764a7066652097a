/*
 * Contract for types that can render themselves as one display string.
 */
package com.belvodex.ipb.base.datatypes;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
@CanExtend
public interface Displayable {

	String getDisplayValue();
}
