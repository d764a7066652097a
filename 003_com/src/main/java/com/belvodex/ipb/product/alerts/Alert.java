/*
 * Contract for one alert: a message text and a severity level.
 */
package com.belvodex.ipb.product.alerts;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public interface Alert {

	String getMessage();
	
	AlertLevel getLevel();

}
