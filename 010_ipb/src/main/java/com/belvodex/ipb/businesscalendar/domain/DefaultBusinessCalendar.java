/*
 * Answers working-day and working-time questions from a seven-slot weekday table of BusinessHours
 * and a map of Holiday entries keyed by date text. Each query first looks for a holiday on the
 * date's calendar day in the date's own time zone. A holiday found there overrides the weekday
 * slot; otherwise the slot for DAY_OF_WEEK is used. Time comparisons use only hour and minute, and
 * the minute counters build on getWorkingHours and isWorkingTime.
 */
package com.belvodex.ipb.businesscalendar.domain;

import com.belvodex.ipb.base.annotations.Internal;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.time.DateUtils;

/**
 * Implementation of the BusinessCalendar interface with a customizable business time container.
 * 
 */
@Internal
public class DefaultBusinessCalendar implements BusinessCalendar {
	private static final String KEY_FORMAT = "yyyy.MM.dd";
	/**
	 * Filled at getDayNumber() - 1 and read at DAY_OF_WEEK - 1, so both numberings must agree; a
	 * weekday with no list entry stays null.
	 */
	BusinessHours[] businessHours = new BusinessHours[7];
	/**
	 * Keyed by the yyyy.MM.dd text of the holiday date; a later holiday on the same day replaces
	 * the earlier one.
	 */
	Map<String, Holiday> holidays = new HashMap<String, Holiday>();
	private String workHoursCd = null;
	private String holidaysCd = null;

	/**
	 * Initializes time container with fully customizable business hours list and holidays list
	 * 
	 * @param workHours - customized business time
	 * @param holidays - customized national or special holidays
	 */
	public DefaultBusinessCalendar(List<BusinessHours> workHours, List<Holiday> holidays){
		if (!workHours.isEmpty()){
			// The code comes from the first entry alone; an empty list leaves it null.
			workHoursCd = workHours.get(0).getWorkHoursCd();
		}
		for (BusinessHours wh : workHours){
			businessHours[wh.getWeekDay().getDayNumber() - 1] = wh;
		}

		if (!holidays.isEmpty()){
			holidaysCd = holidays.get(0).getHolidaysCd();
		}
		// Keys are formatted here in the JVM default time zone, while resolveHoliday formats
		// lookups in the queried date's zone.
		SimpleDateFormat keyDateFormat = new SimpleDateFormat(KEY_FORMAT);
		for(Holiday holiday : holidays) {
			this.holidays.put(keyDateFormat.format(holiday.getDateEx()), holiday);
		}
	}

	@Override
	public WorkHoursDTO getWorkingHours(Calendar date) {
		// A Monday has DAY_OF_WEEK 2, which gives slot 1.
		int day = date.get(Calendar.DAY_OF_WEEK) - 1;
		WorkHoursDTO whdto = getHolidayTime(date);
		if (whdto == null){
			whdto = new WorkHoursDTO(businessHours[day]);
		}
		return whdto;
	}

	private WorkHoursDTO getHolidayTime(Calendar date) {
		Holiday holiday = resolveHoliday(date);
		if (holiday == null){
			return null;
		}

		return new WorkHoursDTO(holiday);
	}

	@Override
	public boolean isWorkingDay(Calendar date) {
		Holiday holiday = resolveHoliday(date);
		// A holiday without both times is a day off; one with both is a working day regardless
		// of the weekday hours below.
		if(holiday != null) {
			return holiday.getTimeBegin() != null && holiday.getTimeEnd() != null;
		}
		if(businessHours[date.get(Calendar.DAY_OF_WEEK) - 1].getTimeBegin() != null
				&& businessHours[date.get(Calendar.DAY_OF_WEEK) - 1].getTimeEnd() != null) {
			return true;
		}
		else {
			return false;
		}
	}

	@Override
	public void resetToMorningTime(Calendar date) {
		WorkHoursDTO whDto = getWorkingHours(date);
		if (whDto.isHoursSet()){
			// Only hour, minute and second are copied, so the date part and the milliseconds of
			// the argument stay as they were.
			Calendar beginTimeCalendar = DateUtils.toCalendar(whDto.getTimeBegin());
			date.set(Calendar.HOUR_OF_DAY, beginTimeCalendar.get(Calendar.HOUR_OF_DAY));
			date.set(Calendar.MINUTE, beginTimeCalendar.get(Calendar.MINUTE));
			date.set(Calendar.SECOND, beginTimeCalendar.get(Calendar.SECOND));
		}
	}
	@Override
	public void resetToEveningTime(Calendar date) {
		WorkHoursDTO whDto = getWorkingHours(date);
		if (whDto.isHoursSet()){
			date.set(Calendar.HOUR_OF_DAY, whDto.getTimeEnd().getHours());
			date.set(Calendar.MINUTE, whDto.getTimeEnd().getMinutes());
			date.set(Calendar.SECOND, whDto.getTimeEnd().getSeconds());
		}
	}

	@Override
	public boolean isWorkingTime(Calendar date) {
		WorkHoursDTO whDto = getWorkingHours(date);
		Date workHoursStart = whDto.getTimeBegin();
		Date workHoursEnd = whDto.getTimeEnd();
		// Both bounds are inclusive: with 09:00-17:00, 17:00 counts as working time and 17:01 does
		// not.
		return whDto.isHoursSet()
				&& timeIsBeforeOrEqual(DateUtils.toCalendar(workHoursStart), date)
				&& timeIsBeforeOrEqual(date, DateUtils.toCalendar(workHoursEnd));
	}

	@Override
	public boolean isBeforeEndOfWorkingTime(Calendar date) {
		WorkHoursDTO whDto = getWorkingHours(date);
		// True only strictly before the end: with a 17:00 end, 16:59 gives true and 17:00 gives
		// false.
		return whDto.isHoursSet() && !timeIsBeforeOrEqual(DateUtils.toCalendar(whDto.getTimeEnd()), date);
	}

	/**
	 * Compares hour, then minute. Seconds and the date are ignored, and an equal hour and minute
	 * counts as before-or-equal.
	 */
	private boolean timeIsBeforeOrEqual(Calendar firstDate, Calendar secondDate) {
		if (firstDate.get(Calendar.HOUR_OF_DAY) < secondDate.get(Calendar.HOUR_OF_DAY)){
			return true;
		}
		else if (firstDate.get(Calendar.HOUR_OF_DAY) > secondDate.get(Calendar.HOUR_OF_DAY)){
			return false;
		}
		else {
			return firstDate.get(Calendar.MINUTE) <= secondDate.get(Calendar.MINUTE);
		}
	}

	@Override
	public int minutesToStartOfWorkDay(Calendar fromDate) {
		WorkHoursDTO whDto = getWorkingHours(fromDate);
		int minutes = 0;
		// Outside working time the result is start minus now: 07:30 against a 09:00 start gives
		// (9-7)*60+0-30 = 90. After the end the result is negative, and during working time it is
		// 0.
		if (!isWorkingTime(fromDate)){
			minutes += (whDto.getTimeBegin().getHours() - fromDate.get(Calendar.HOUR_OF_DAY)) * 60
					+ whDto.getTimeBegin().getMinutes() - fromDate.get(Calendar.MINUTE);
		}
		return minutes;
	}

	@Override
	public int minutesToEndOfWorkDay(Calendar fromDate) {
		WorkHoursDTO whDto = getWorkingHours(fromDate);
		// Outside working time the count runs from the day's start instead. With 09:00-17:00,
		// 07:30 gives (17-9)*60 = 480, while 10:15 gives (17-10)*60+0-15 = 405.
		if (!isWorkingTime(fromDate)){
			Calendar startTime = Calendar.getInstance(fromDate.getTimeZone());
			startTime.setTime(fromDate.getTime());
			startTime.set(Calendar.HOUR_OF_DAY, whDto.getTimeBegin().getHours());
			startTime.set(Calendar.MINUTE, whDto.getTimeBegin().getMinutes());
			fromDate = startTime;
		}
		return (whDto.getTimeEnd().getHours() - fromDate.get(Calendar.HOUR_OF_DAY)) * 60
				+ whDto.getTimeEnd().getMinutes() - fromDate.get(Calendar.MINUTE);
	}

	private Holiday resolveHoliday(Calendar date) {
		// A new formatter on each call, set to the date's own zone, so the key names the calendar
		// day the caller sees.
		SimpleDateFormat keyDateFormat = new SimpleDateFormat(KEY_FORMAT);
		keyDateFormat.setTimeZone(date.getTimeZone());
		return holidays.get(keyDateFormat.format(date.getTime()));
	}

	@Override
	public String retrieveWorkHoursCd() {
		return workHoursCd;
	}

	@Override
	public String retrieveHolidaysCd() {
		return holidaysCd;
	}

}
