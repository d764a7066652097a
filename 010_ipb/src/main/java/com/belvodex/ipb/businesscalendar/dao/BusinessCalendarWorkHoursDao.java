package com.belvodex.ipb.businesscalendar.dao;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.businesscalendar.domain.BusinessHours;

import java.util.List;

/**
 * Provides access to the BusinessHours table to get the custome work hours list.
 * 
 */
@CanInvoke
public interface BusinessCalendarWorkHoursDao extends GenericDAO<BusinessHours, Long> {
	public List<String> getWorkHoursCds();
	/**
	 * The rows for one code give one weekday each and make up a DefaultBusinessCalendar's week.
	 */
	public List<BusinessHours> findBusinessHoursByCd(String workHoursCd);
}
