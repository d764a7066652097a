/*
 * Marker interface without methods; only implementing it carries meaning.
 */
package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
@CanExtend
public interface FilterableInstanceListComponent {

}
