/*
 * Supplies the current time from the shared TimeSetterUtil instance through the standard Supplier
 * interface.
 */
package com.belvodex.ipb.eisa.utils;

import java.time.LocalDateTime;
import java.util.function.Supplier;

public class LocalDateTimeSupplier implements Supplier<LocalDateTime> {
	@Override
	public LocalDateTime get() {
		return TimeSetterUtil.getInstance().getCurrentTime();
	}
}
