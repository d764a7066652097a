package com.belvodex.ipb.businesscalendar.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.businesscalendar.domain.BusinessCalendar;

import java.util.Date;

import org.joda.time.Period;

/**
 * Provides an interface to get date in the future given an original date, a period 
 * and a BusinessCalendar with the use of BusinessCalendar
 * 
 */

@CanInvoke
@CanExtend
public interface BusinessCalendarService {
	/**
	 * Calculates the date in future which is separated from the original date by
	 * time amount given      
	 * @param originalDate the date we wish to increment
	 * @param timeToAdd the amount to add; e.g. 10 mins.
	 * @param businessCalendar business calendar to use for calculation
	 * @return The date in the future 
	 */
	public Date calculateFutureDate(Date originalDate, Period timeToAdd, BusinessCalendar businessCalendar);
}
