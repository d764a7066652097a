/*
 * Marker interface with no methods that groups extendable OpenL REST services.
 */
package com.belvodex.ipb.platform.integration.rest.openl;

import com.belvodex.ipb.base.annotations.CanExtend;

@CanExtend
public interface OpenLRestService {

}
