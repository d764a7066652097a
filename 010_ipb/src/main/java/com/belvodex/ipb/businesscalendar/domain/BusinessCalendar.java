/*
 * Declares the calendar questions that DefaultBusinessCalendar answers from stored hours and
 * holidays, and that LocalBusinessCalendar forwards after viewing each date in its own time zone.
 */
package com.belvodex.ipb.businesscalendar.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Calendar;

/**
 * Provides the interface for the calendar service.
 * 
 */
@CanInvoke
public interface BusinessCalendar {

	public WorkHoursDTO getWorkingHours(Calendar date);
	public boolean isWorkingDay(Calendar date);
	/**
	 * Changes the given Calendar in place rather than returning a new one.
	 */
	public void resetToMorningTime(Calendar date);
	public void resetToEveningTime(Calendar date);
	public boolean isWorkingTime(Calendar date);
	public boolean isBeforeEndOfWorkingTime(Calendar date);
	public int minutesToStartOfWorkDay(Calendar fromDate);
	public int minutesToEndOfWorkDay(Calendar fromDate);
	public String retrieveHolidaysCd();
	public String retrieveWorkHoursCd();

}
