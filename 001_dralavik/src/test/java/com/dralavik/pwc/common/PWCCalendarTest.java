/*
 * Tests how PWCCalendar finds the next occurrence of a schedule and expands it over a range:
 * one-off and empty non-cyclical schedules, minute, hour and day intervals, weeks counted from
 * Sunday under a German default locale, and monthly days that clip to the month end. Schedules are
 * built by schedule(), and times are written as text in FORMAT, where a date alone means 08:00.
 * expand() lists each occurrence as MM-dd so the expected strings stay short.
 */
package com.dralavik.pwc.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.dralavik.pwc.InvalidInputDataException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;

public class PWCCalendarTest {

	/**
	 * Parses and formats in the default time zone, so every expected time is local.
	 */
	private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	private static long at(String time) throws Exception {
		// A ten-character date such as "2023-03-01" gets " 08:00" appended, so every date-only
		// time means 8 a.m.
		return FORMAT.parse(time.length() == 10 ? time + " 08:00" : time).getTime();
	}

	/**
	 * repeatDay is the weekday (1 for Sunday, 6 for Friday) or the day of the month that the
	 * schedule falls on; endDateTime starts as NULLDATE, and tests that need an end set it
	 * afterwards.
	 */
	private static ScheduleObject schedule(String id, String flags, int skip, String start, int repeatDay) throws Exception {
		ScheduleObject schedule = new ScheduleObject();
		schedule.scheduleType = new ScheduleTypeObject();
		schedule.scheduleType.id = id;
		schedule.scheduleType.flags = flags;
		schedule.scheduleType.skipInterval = skip;
		schedule.startDateTime = at(start);
		schedule.endDateTime = PWCDefines.NULLDATE;
		schedule.repeatDay = repeatDay;
		return schedule;
	}

	private static String next(ScheduleObject schedule, String after) throws Exception {
		return FORMAT.format(new Date(PWCCalendar.getNextScheduleDateTime(schedule, at(after))));
	}

	private static String expand(ScheduleObject schedule, String from, String to) throws Exception {
		StringBuffer out = new StringBuffer();
		for (Date date : PWCCalendar.expandSchedule(schedule, at(from), at(to)))
			out.append(out.length() == 0 ? "" : ",").append(FORMAT.format(date).substring(5, 10));
		return out.toString();
	}

	@Test
	public void nonCyclicalSchedules() throws Exception {
		ScheduleObject once = schedule(PWCDefines.NONCYCLICAL, PWCDefines.ONCE, 0, "2023-03-01", 0);
		// A ONCE schedule returns its start time even when the query time is later.
		assertEquals(once.startDateTime, PWCCalendar.getNextScheduleDateTime(once, at("2024-01-01")));
		// It also expands to that single date, even though the date lies outside the range.
		assertEquals(1, PWCCalendar.expandSchedule(once, at("2024-01-01"), at("2024-02-01")).length);
		ScheduleObject none = schedule(PWCDefines.NONCYCLICAL, PWCDefines.NONE, 0, "2023-03-01", 0);
		// A NONE schedule has no next time, and it expands to null rather than to an empty array.
		assertEquals(PWCDefines.NULLDATE, PWCCalendar.getNextScheduleDateTime(none, at("2023-01-01")));
		assertNull(PWCCalendar.expandSchedule(none, at("2023-01-01"), at("2023-02-01")));
		try {
			// Unknown flags are rejected with InvalidInputDataException.
			PWCCalendar.expandSchedule(schedule(PWCDefines.NONCYCLICAL, "BOGUS", 0, "2023-03-01", 0), 0, 1);
			fail();
		} catch (InvalidInputDataException e) {
		}
		try {
			// A range that starts at NULLDATE is rejected as well.
			PWCCalendar.expandSchedule(once, PWCDefines.NULLDATE, 1);
			fail();
		} catch (InvalidInputDataException e) {
		}
	}

	@Test
	public void minuteHourAndDaySchedules() throws Exception {
		// Every 15 minutes from 08:00, so the next occurrence after 08:30 is 08:45.
		assertEquals("2023-03-01 08:45", next(schedule("C", PWCDefines.INMINUTES, 15, "2023-03-01", 0), "2023-03-01 08:30"));
		// skipInterval 1 skips one period: occurrences fall at 08:00, 10:00 and so on, so the next
		// after 08:00 is 10:00.
		assertEquals("2023-03-01 10:00", next(schedule("C", PWCDefines.HOURLY, 1, "2023-03-01", 0), "2023-03-01 08:00"));
		ScheduleObject everyOtherDay = schedule("C", PWCDefines.EVERYOTHERDAY, 1, "2023-03-01", 0);
		// Occurrences fall on 03-01, 03-03 and 03-05, so the next after 03-03 09:00 is 03-05.
		assertEquals("2023-03-05 08:00", next(everyOtherDay, "2023-03-03 09:00"));
		// The range starts before the schedule does, so the expansion begins at the start date.
		assertEquals("03-01,03-03,03-05", expand(everyOtherDay, "2023-02-01", "2023-03-06"));
		everyOtherDay.endDateTime = at("2023-03-04");
		// With the end at 03-04 08:00, the next occurrence, 03-05, lies past the end, so NULLDATE
		// is returned.
		assertEquals(PWCDefines.NULLDATE, PWCCalendar.getNextScheduleDateTime(everyOtherDay, at("2023-03-04")));
	}

	@Test
	public void weeklyScheduleStartsWeeksOnSundayWhateverTheLocale() throws Exception {
		Locale locale = Locale.getDefault();
		// German weeks start on Monday, so this checks that weeks are still counted from Sunday.
		Locale.setDefault(Locale.GERMANY);
		try {
			ScheduleObject sundays = schedule("C", PWCDefines.WEEKLY, 0, "2023-03-01", 1);
			// repeatDay 1 is Sunday: from Wednesday 03-01 the next occurrence is 03-05.
			assertEquals("2023-03-05 08:00", next(sundays, "2023-03-01"));
			assertEquals("03-05,03-12", expand(sundays, "2023-03-01", "2023-03-13"));
			ScheduleObject thirdFriday = schedule("C", PWCDefines.EVERYTHIRDWEEK, 2, "2023-03-01", 6);
			// EVERYTHIRDWEEK with skip 2 and repeatDay 6 gives Fridays three weeks apart: 03-03,
			// then 03-24.
			assertEquals("03-03,03-24", expand(thirdFriday, "2023-03-01", "2023-04-01"));
		} finally {
			// Restores the default locale so later tests do not inherit GERMANY.
			Locale.setDefault(locale);
		}
	}

	@Test
	public void monthlyScheduleKeepsTheMonthEnd() throws Exception {
		ScheduleObject monthEnd = schedule("C", PWCDefines.MONTHLY, 0, "2023-01-31", 31);
		// Day 31 clips to shorter months: February gives 02-28 and April gives 04-30, while March
		// keeps 03-31.
		assertEquals("2023-03-31 08:00", next(monthEnd, "2023-03-29"));
		assertEquals("2023-02-28 08:00", next(monthEnd, "2023-02-01"));
		assertEquals("01-31,02-28,03-31,04-30,05-31", expand(monthEnd, "2023-01-01", "2023-06-01"));
		monthEnd.endDateTime = at("2023-03-30");
		// The March occurrence falls on 03-31, after the 03-30 end, so there is none.
		assertEquals(PWCDefines.NULLDATE, PWCCalendar.getNextScheduleDateTime(monthEnd, at("2023-03-01")));
		ScheduleObject fromApril = schedule("C", PWCDefines.MONTHLY, 0, "2023-04-10", 31);
		// The start, 04-10, comes before day 31, so the first occurrence is the end of that same
		// month, 04-30.
		assertEquals("2023-04-30 08:00", next(fromApril, "2023-04-01"));
		assertEquals("04-30,05-31,06-30", expand(fromApril, "2023-04-01", "2023-07-01"));
		ScheduleObject fifth = schedule("C", PWCDefines.MONTHLY, 0, "2023-01-20", 5);
		// Day 5 comes before the start, 01-20, so the first occurrence is in February.
		assertEquals("2023-02-05 08:00", next(fifth, "2023-01-01"));
		ScheduleObject yearly = schedule("C", PWCDefines.YEARLY, 11, "2023-01-20", 0);
		assertEquals("2024-01-20 08:00", next(yearly, "2023-06-01"));
	}
}
