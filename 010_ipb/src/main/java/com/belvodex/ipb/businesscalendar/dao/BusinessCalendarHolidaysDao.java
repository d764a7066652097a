package com.belvodex.ipb.businesscalendar.dao;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.businesscalendar.domain.Holiday;

import java.util.List;

/**
 * Provides access to the holiday table to get the custome holiday list.
 * 
 */
@CanInvoke
public interface BusinessCalendarHolidaysDao extends GenericDAO<Holiday, Long> {
	/**
	 * Each code groups one holiday list; a DefaultBusinessCalendar reads its code from the first
	 * holiday given.
	 */
	public List<String> getHolidaysCalendarCds();
	public List<Holiday> findHolidayByCd(String holidaysCalendarCd);
}
