/*
 * Declares no methods, so implementing it serves only as a type marker.
 */
package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface VariationViewComponent {

}
