/*
 * Null-tolerant static addition of two Money values: both null gives null, one null gives a copy
 * of the other, otherwise the instance add does the work.
 */
package com.belvodex.ipb.base.datatypes;

import com.belvodex.ipb.base.annotations.CanInvoke;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@CanInvoke
public class MoneyUtils {

	static Logger log = LoggerFactory.getLogger(MoneyUtils.class);

	public static Money add(Money m1, Money m2) {

		if (m1 == null && m2 == null) {
			return null;
		} else if (m1 == null && m2 != null) {
			return new Money(m2);
		} else if ((m2 == null) && (m1 != null)) {
			return new Money(m1);
		} else if (!m1.getCurrencyCd().equals(m2.getCurrencyCd())) {
			log.error("Money currency code is not the same: " + m1.getCurrencyCd() + " != " + m2.getCurrencyCd());
		}

		return m1.add(m2);
	}
}
