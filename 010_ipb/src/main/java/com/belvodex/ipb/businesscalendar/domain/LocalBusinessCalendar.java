/*
 * Views each incoming Calendar at the same instant in a fixed time zone and passes it to a wrapped
 * BusinessCalendar. As a result, weekday, holiday and hour checks happen in that zone. The two
 * reset methods copy the wrapped result's instant back into the caller's Calendar.
 */
package com.belvodex.ipb.businesscalendar.domain;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Wraps the BusinessCalendar and allows to use it with time dates setup in a specific time zone.
 * It provides the same functionality as BusinessCalendar but on time dates in localTime.
 * 
 */
@Internal
public class LocalBusinessCalendar implements BusinessCalendar {
	private TimeZone timeZone;
	BusinessCalendar wrapped;

	public LocalBusinessCalendar(BusinessCalendar wrapped, TimeZone timeZone) {
		this.wrapped = wrapped;
		this.timeZone = timeZone;
	}

	@Override
	public WorkHoursDTO getWorkingHours(Calendar date) {
		return wrapped.getWorkingHours(toLocalTime(date));
	}

	@Override
	public boolean isWorkingDay(Calendar date) {
		return wrapped.isWorkingDay(toLocalTime(date));
	}

	@Override
	public void resetToMorningTime(Calendar date) {
		Calendar local = toLocalTime(date);
		wrapped.resetToMorningTime(local);
		// Only the instant is copied back. The caller's Calendar keeps its own zone while it now
		// points at the local morning time.
		date.setTime(local.getTime());
	}

	@Override
	public void resetToEveningTime(Calendar date) {
			Calendar local = toLocalTime(date);
			wrapped.resetToEveningTime(local);
			date.setTime(local.getTime());
	}

	@Override
	public boolean isWorkingTime(Calendar date) {
		return wrapped.isWorkingTime(toLocalTime(date));
	}

	@Override
	public boolean isBeforeEndOfWorkingTime(Calendar date) {
		return wrapped.isBeforeEndOfWorkingTime(toLocalTime(date));
	}

	@Override
	public int minutesToStartOfWorkDay(Calendar fromDate) {
		return wrapped.minutesToStartOfWorkDay(toLocalTime(fromDate));
	}

	@Override
	public int minutesToEndOfWorkDay(Calendar fromDate) {
		return wrapped.minutesToEndOfWorkDay(toLocalTime(fromDate));	
	}

	/**
	 * Builds a new Calendar, so the argument is not changed here. Calling setTimeZone after
	 * setTime keeps the instant and changes only how fields such as hour and weekday are read.
	 */
	private Calendar toLocalTime(Calendar utcTime) {
		Calendar local = Calendar.getInstance();
		local.setTime(utcTime.getTime());
		local.setTimeZone(timeZone);
		return local;
	}

	@Override
	public String retrieveWorkHoursCd() {
		return wrapped.retrieveWorkHoursCd();
	}

	@Override
	public String retrieveHolidaysCd() {
		return wrapped.retrieveHolidaysCd();
	}

	public TimeZone getTimeZone() {
		return timeZone;
	}

}
