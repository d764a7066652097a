package com.belvodex.ipb.businesscalendar.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.businesscalendar.domain.BusinessCalendar;

/**
 * Resolves suitable business calendar for any given business entity.
 * A business entity can be either domain User,
 * agency or
 * <p> defalt </p>,
 * if no other business entity was provided.
 */
@CanInvoke
public interface BusinessCalendarResolver {

	/**
	 * 
	 * @param userCd - domain User cd
	 * @return an instance of BusinessCalendar
	 *  if agency calendar required to be returned - returns an instance of LocalBusinessCalendar
	 *  otherwise - an instance of DefaultBusinessCalendar
	 */
	BusinessCalendar findUserCalendar(String userCd);

	/**
	 * 
	 * @param agencyCd - agency cd
	 * @return an instance of LocalBusinessCalendar if one exists or null otherwise 
	 */
	BusinessCalendar findAgencyCalendar(String agencyCd);
	/**
	 * 
	 * @return an instance of DefaultBusinessCalendar constructed on default customizable hours and holidays
	 */
	BusinessCalendar findDefaultCalendar();
	
	/**
	 * These give the holiday and work hours codes for the default calendar.
	 */
	String resolveDefaultFederalHolidaysCd();
	String resolveDefaultWorkHoursCd();
}
