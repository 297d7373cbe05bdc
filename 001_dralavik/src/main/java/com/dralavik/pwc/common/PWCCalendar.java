package com.dralavik.pwc.common;

import com.dralavik.pwc.InvalidInputDataException;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

//
// This class is a date/time utility class that contains calendar-related
//  methods used for scheduling.
//
public class PWCCalendar {
    //
    // Return the next time after 'afterTime' at which the schedule
    //   triggers, or NULLDATE if there is none.
    static public long getNextScheduleDateTime(ScheduleObject schedule,
					       long afterTime) {
	// Uses the default time zone, so day and month boundaries follow the host's settings. Weeks
	// start on Sunday, the numbering repeatDay uses, whatever the host's locale.
	GregorianCalendar currentTime = new GregorianCalendar();
	currentTime.setFirstDayOfWeek(Calendar.SUNDAY);
	Date nextDate = null;
	Date skipTo = null;
	Date endTime = null;
	Date afterDate = new Date(afterTime);
	long foundTime = PWCDefines.NULLDATE;
	boolean found = false;

	// One-off schedules return their start whatever afterTime is; any other non-cyclical flag,
	// such as NONE, yields NULLDATE.
	if (schedule.scheduleType.id.equals(PWCDefines.NONCYCLICAL)) {
	    if (schedule.scheduleType.flags.equals(PWCDefines.NOW) ||
		schedule.scheduleType.flags.equals(PWCDefines.ONCE)) {
		return schedule.startDateTime;
	    } else {
		return foundTime;
	    }
	}

	nextDate = new Date(schedule.startDateTime);
	currentTime.setTime(nextDate);

	// is the start date the first trigger data?
	// if not, set to next valid time
	if (schedule.repeatDay != 0) {
	    // repeatDay is honoured only for week and month flags; for minute, hour and day flags
	    // startDay stays 0, no branch below matches, and the start is used as is.
	    int startDay = 0;

	    if (schedule.scheduleType.flags.equals(PWCDefines.WEEKLY) ||
		schedule.scheduleType.flags.equals(PWCDefines.
						   EVERYOTHERWEEK) ||
		schedule.scheduleType.flags.equals(PWCDefines.
						   EVERYTHIRDWEEK) ||
		schedule.scheduleType.flags.equals(PWCDefines.
						   EVERYFOURTHWEEK)) {
		// Calendar weekdays run 1 (Sunday) to 7 (Saturday), so a weekly repeatDay uses that
		// numbering.
		startDay = currentTime.get(Calendar.DAY_OF_WEEK);
	    } else if (schedule.scheduleType.flags.equals(PWCDefines.MONTHLY) ||
		       schedule.scheduleType.flags.equals(PWCDefines.
							  EVERYOTHERMONTH) ||
		       schedule.scheduleType.flags.equals(PWCDefines.
							  EVERY3MONTHS) ||
		       schedule.scheduleType.flags.equals(PWCDefines.
							  EVERY4MONTHS) ||
		       schedule.scheduleType.flags.equals(PWCDefines.
							  EVERY6MONTHS) ||
		       schedule.scheduleType.flags.equals(PWCDefines.YEARLY))
		{
		    startDay = currentTime.get(Calendar.DAY_OF_MONTH);
		} else {
		    startDay = 0;
		}
	    if (schedule.repeatDay != startDay) {
		if (schedule.scheduleType.flags.equals(PWCDefines.WEEKLY) ||
		    schedule.scheduleType.flags.equals(PWCDefines.
						       EVERYOTHERWEEK) ||
		    schedule.scheduleType.flags.equals(PWCDefines.
						       EVERYTHIRDWEEK) ||
		    schedule.scheduleType.flags.equals(PWCDefines.
						       EVERYFOURTHWEEK)) {
		    // Moving to an earlier weekday lands before the start, hence the extra week; e.g. a
		    // Wednesday (4) start with repeatDay 2 gives the following Monday.
		    currentTime.set(Calendar.DAY_OF_WEEK,
				    schedule.repeatDay);
		    if (schedule.repeatDay < startDay) {
			currentTime.add(GregorianCalendar.DAY_OF_MONTH,
					7);
		    }
		    skipTo = currentTime.getTime();
		} else if (schedule.scheduleType.flags.equals(PWCDefines.
							      MONTHLY) ||
			   schedule.scheduleType.flags.equals(PWCDefines.
							      EVERYOTHERMONTH)
			   || schedule.scheduleType.flags.equals(PWCDefines.
								 EVERY3MONTHS)
			   || schedule.scheduleType.flags.equals(PWCDefines.
								 EVERY4MONTHS)
			   || schedule.scheduleType.flags.equals(PWCDefines.
								 EVERY6MONTHS)
			   || schedule.scheduleType.flags.equals(PWCDefines.
								 YEARLY)) {
		    // E.g. a start on the 20th with repeatDay 5: the 5th of that month is past, so the
		    // first trigger is the 5th of the next month. A month shorter than repeatDay uses
		    // its last day.
		    currentTime.set(Calendar.DAY_OF_MONTH,
				    Math.min(schedule.repeatDay,
					     currentTime.getActualMaximum(Calendar.DAY_OF_MONTH)));
		    if (schedule.repeatDay < startDay) {
			currentTime.add(GregorianCalendar.MONTH, 1);
		    }
		    skipTo = currentTime.getTime();
		}
	    }
	}

	// From here currentTime and nextDate both hold the first trigger; each pass advances
	// currentTime and the loop update copies it into nextDate.
	nextDate = (skipTo != null ? skipTo : nextDate);
	if (skipTo != null) {
	    currentTime.setTime(skipTo);
	}

	if (schedule.endDateTime != PWCDefines.NULLDATE) {
	    endTime = new Date(schedule.endDateTime);
	}

	// Walks candidates until one is strictly after afterTime or the end date is passed; a trigger
	// equal to afterTime is skipped. With afterTime NULLDATE the first trigger itself is returned.
	for (found = false; !found &&
		 (endTime == null || !nextDate.after(endTime));
	     nextDate = currentTime.getTime()) {
		if (schedule.scheduleType.flags.equals(PWCDefines.MONTHLY) ||
		    schedule.scheduleType.flags.equals(PWCDefines.
						       EVERYOTHERMONTH) ||
		    schedule.scheduleType.flags.equals(PWCDefines.
						       EVERY3MONTHS) ||
		    schedule.scheduleType.flags.equals(PWCDefines.
						       EVERY4MONTHS) ||
		    schedule.scheduleType.flags.equals(PWCDefines.
						       EVERY6MONTHS) ||
		    schedule.scheduleType.flags.equals(PWCDefines.YEARLY)) {
		    // in months with fewer days than the repeat day,
		    // go to the last day of the month
		    if (currentTime.get(Calendar.DAY_OF_MONTH) <
			schedule.repeatDay) {
			// Each candidate is adjusted before it is tested. E.g. repeatDay 31: Jan 31 plus a
			// month is Feb 28 (add() clamps), then Mar 28 becomes Mar 31.
			int d = -1;
			if (schedule.repeatDay <
			    currentTime.getActualMaximum(Calendar.
							 DAY_OF_MONTH)) {
			    d = schedule.repeatDay;
			} else {
			    d = currentTime.getActualMaximum(Calendar.
							     DAY_OF_MONTH);
			}
			currentTime.set(Calendar.DAY_OF_MONTH, d);
			nextDate = currentTime.getTime();
			// A trigger after the end date is none.
			if (endTime != null && nextDate.after(endTime)) {
			    break;
			}
		    }
		}
	    if ((afterTime == PWCDefines.NULLDATE) ||
		nextDate.after(afterDate)) {
		foundTime = nextDate.getTime();
		found = true;
	    }

	    // Minutes use skipInterval as the whole step (15 gives every 15 minutes); other units add
	    // 1+skipInterval, so skipInterval counts skipped periods, e.g. 1 gives every second day.
	    // This step also runs after a match, but its result is then unused.
	    if (schedule.scheduleType.flags.equals(PWCDefines.INMINUTES)) {
		currentTime.
		    add(GregorianCalendar.MINUTE,
			schedule.scheduleType.skipInterval);
	    } else if (schedule.scheduleType.flags.equals(PWCDefines.HOURLY)) {
		currentTime.
		    add(GregorianCalendar.HOUR_OF_DAY,
			1+schedule.scheduleType.skipInterval);
	    } else if (schedule.scheduleType.flags.equals(PWCDefines.DAILY) ||
		       schedule.scheduleType.flags.equals(PWCDefines.
							  EVERYOTHERDAY) ||
		       schedule.scheduleType.flags.equals(PWCDefines.
							  EVERYTHIRDDAY) ||
		       schedule.scheduleType.flags.equals(PWCDefines.
							  EVERYFOURTHDAY)) {
		currentTime.
		    add(GregorianCalendar.DAY_OF_MONTH,
			1+schedule.scheduleType.skipInterval);
	    } else if (schedule.scheduleType.flags.equals(PWCDefines.
							  EVERYOTHERWEEK) ||
		       schedule.scheduleType.flags.equals(PWCDefines.WEEKLY) ||
		       schedule.scheduleType.flags.equals(PWCDefines.
							  EVERYTHIRDWEEK) ||
		       schedule.scheduleType.flags.equals(PWCDefines.
							  EVERYFOURTHWEEK)) {
		// E.g. skipInterval 2 advances 7*3 = 21 days.
		currentTime.
		    add(GregorianCalendar.DAY_OF_MONTH,
			7*(1+schedule.scheduleType.skipInterval));
	    } else if (schedule.scheduleType.flags.equals(PWCDefines.MONTHLY) ||
		       schedule.scheduleType.flags.equals(PWCDefines.
							  EVERYOTHERMONTH) ||
		       schedule.scheduleType.flags.equals(PWCDefines.
							  EVERY3MONTHS) ||
		       schedule.scheduleType.flags.equals(PWCDefines.
							  EVERY4MONTHS) ||
		       schedule.scheduleType.flags.equals(PWCDefines.
							  EVERY6MONTHS) ||
		       schedule.scheduleType.flags.equals(PWCDefines.YEARLY)) {
		// YEARLY also steps in months, 1+skipInterval of them, e.g. 12 for skipInterval 11.
		currentTime.add(GregorianCalendar.MONTH,
				1+schedule.scheduleType.skipInterval);
	    } else {
		// Unknown skip interval
		break;
	    }
	}

	// Stays NULLDATE unless a candidate was found; with an unknown flag only the first candidate
	// can match, since the loop breaks after one pass.
	return foundTime;
    }
    
    //
    // Expands (i.e. 'un-rolls') the pattern for execution times into a list
    //  that can be stored. Each entry in the list is the time-base date
    //  for a particular job schedule.
    //
    static public Date[] expandSchedule(ScheduleObject schedule,
					long rangeStart, long rangeEnd)
	throws InvalidInputDataException {
	// Results include both range ends and the schedule's end date itself.
	Vector results = new Vector();
	GregorianCalendar currentTime = new GregorianCalendar();
	currentTime.setFirstDayOfWeek(Calendar.SUNDAY);
	Date nextDate = null;
	Date skipTo = null;
	Date endTime = null;
	Date rangeStartDate = new Date(rangeStart);
	Date rangeEndDate = new Date(rangeEnd);
	Date[] finalResult = null;

	// an open-ended time range cannot be expanded
	if (rangeStart == PWCDefines.NULLDATE ||
	    rangeEnd == PWCDefines.NULLDATE) {
	    throw new
		InvalidInputDataException("Time range is too large to expand");
	}

	// One-off schedules give their start even outside the range; NONE gives null and any other
	// non-cyclical flag is rejected.
	if (schedule.scheduleType.id.equals(PWCDefines.NONCYCLICAL)) {
	    if (schedule.scheduleType.flags.equals(PWCDefines.NOW) ||
		schedule.scheduleType.flags.equals(PWCDefines.ONCE)) {
		Date[] nowResult = new Date[1];
		nowResult[0] = new Date(schedule.startDateTime);
		return nowResult;
	    } else if (schedule.scheduleType.flags.equals(PWCDefines.NONE)) {
		return null;
	    } else {
		throw new
		    InvalidInputDataException("Don't know how to interpret "+
					      "schedule type passed: "+
					      schedule.scheduleType);
	    }
	}

	// Same alignment as getNextScheduleDateTime, so both methods agree on the first trigger.
	nextDate = new Date(schedule.startDateTime);
	currentTime.setTime(nextDate);

	// is the start date the first trigger data?
	// if not, set to next valid time
	if (schedule.repeatDay != 0) {
	    int startDay = 0;

	    if (schedule.scheduleType.flags.equals(PWCDefines.WEEKLY) ||
		schedule.scheduleType.flags.equals(PWCDefines.
						   EVERYOTHERWEEK) ||
		schedule.scheduleType.flags.equals(PWCDefines.
						   EVERYTHIRDWEEK) ||
		schedule.scheduleType.flags.equals(PWCDefines.
						   EVERYFOURTHWEEK)) {
		startDay = currentTime.get(Calendar.DAY_OF_WEEK);
	    } else if (schedule.scheduleType.flags.equals(PWCDefines.MONTHLY) ||
		       schedule.scheduleType.flags.equals(PWCDefines.
							  EVERYOTHERMONTH) ||
		       schedule.scheduleType.flags.equals(PWCDefines.
							  EVERY3MONTHS) ||
		       schedule.scheduleType.flags.equals(PWCDefines.
							  EVERY4MONTHS) ||
		       schedule.scheduleType.flags.equals(PWCDefines.
							  EVERY6MONTHS) ||
		       schedule.scheduleType.flags.equals(PWCDefines.YEARLY))
		{
		    startDay = currentTime.get(Calendar.DAY_OF_MONTH);
		} else {
		    startDay = 0;
		}
	    if (schedule.repeatDay != startDay) {
		if (schedule.scheduleType.flags.equals(PWCDefines.WEEKLY) ||
		    schedule.scheduleType.flags.equals(PWCDefines.
						       EVERYOTHERWEEK) ||
		    schedule.scheduleType.flags.equals(PWCDefines.
						       EVERYTHIRDWEEK) ||
		    schedule.scheduleType.flags.equals(PWCDefines.
						       EVERYFOURTHWEEK)) {
		    currentTime.set(Calendar.DAY_OF_WEEK,
				    schedule.repeatDay);
		    if (schedule.repeatDay < startDay) {
			currentTime.add(GregorianCalendar.DAY_OF_MONTH,
					7);
		    }
		    skipTo = currentTime.getTime();
		} else if (schedule.scheduleType.flags.equals(PWCDefines.
							      MONTHLY) ||
			   schedule.scheduleType.flags.equals(PWCDefines.
							      EVERYOTHERMONTH)
			   || schedule.scheduleType.flags.equals(PWCDefines.
								 EVERY3MONTHS)
			   || schedule.scheduleType.flags.equals(PWCDefines.
								 EVERY4MONTHS)
			   || schedule.scheduleType.flags.equals(PWCDefines.
								 EVERY6MONTHS)
			   || schedule.scheduleType.flags.equals(PWCDefines.
								 YEARLY)) {
		    currentTime.set(Calendar.DAY_OF_MONTH,
				    Math.min(schedule.repeatDay,
					     currentTime.getActualMaximum(Calendar.DAY_OF_MONTH)));
		    if (schedule.repeatDay < startDay) {
			currentTime.add(GregorianCalendar.MONTH, 1);
		    }
		    skipTo = currentTime.getTime();
		}
	    }
	}

	nextDate = (skipTo != null ? skipTo : nextDate);
	if (skipTo != null) {
	    currentTime.setTime(skipTo);
	}
	// first trigger date of the schedule
	Date firstDate = nextDate;

	if (schedule.endDateTime != PWCDefines.NULLDATE) {
	    endTime = new Date(schedule.endDateTime);
	}

	// Every trigger from the first is walked, including those before rangeStart, so cost grows
	// with the distance from the start date to rangeEnd.
	while (!nextDate.after(rangeEndDate) &&
	       (endTime == null || !nextDate.after(endTime))) {
	    if (!(nextDate.before(rangeStartDate) || nextDate.before(firstDate))) {
		// Each entry is a distinct Date, since Calendar.getTime() makes a new one per pass.
		results.addElement(nextDate);
	    }

	    if (schedule.scheduleType.flags.equals(PWCDefines.INMINUTES)) {
		currentTime.
		    add(GregorianCalendar.MINUTE,
			schedule.scheduleType.skipInterval);
	    } else if (schedule.scheduleType.flags.equals(PWCDefines.HOURLY)) {
		currentTime.
		    add(GregorianCalendar.HOUR_OF_DAY,
			1+schedule.scheduleType.skipInterval);
	    } else if (schedule.scheduleType.flags.equals(PWCDefines.DAILY) ||
		       schedule.scheduleType.flags.equals(PWCDefines.
							  EVERYOTHERDAY) ||
		       schedule.scheduleType.flags.equals(PWCDefines.
							  EVERYTHIRDDAY) ||
		       schedule.scheduleType.flags.equals(PWCDefines.
							  EVERYFOURTHDAY)) {
		currentTime.
		    add(GregorianCalendar.DAY_OF_MONTH,
			1+schedule.scheduleType.skipInterval);
	    } else if (schedule.scheduleType.flags.equals(PWCDefines.
							  EVERYOTHERWEEK) ||
		       schedule.scheduleType.flags.equals(PWCDefines.WEEKLY) ||
		       schedule.scheduleType.flags.equals(PWCDefines.
							  EVERYTHIRDWEEK) ||
		       schedule.scheduleType.flags.equals(PWCDefines.
							  EVERYFOURTHWEEK)) {
		currentTime.
		    add(GregorianCalendar.DAY_OF_MONTH,
			7*(1+schedule.scheduleType.skipInterval));
	    } else if (schedule.scheduleType.flags.equals(PWCDefines.MONTHLY) ||
		       schedule.scheduleType.flags.equals(PWCDefines.
							  EVERYOTHERMONTH) ||
		       schedule.scheduleType.flags.equals(PWCDefines.
							  EVERY3MONTHS) ||
		       schedule.scheduleType.flags.equals(PWCDefines.
							  EVERY4MONTHS) ||
		       schedule.scheduleType.flags.equals(PWCDefines.
							  EVERY6MONTHS) ||
		       schedule.scheduleType.flags.equals(PWCDefines.YEARLY)) {
		currentTime.add(GregorianCalendar.MONTH,
				1+schedule.scheduleType.skipInterval);
	    } else {
		// Unknown skip interval
		return null;
	    }

	    // in months with fewer days than the repeat day, go to the last day of the month, as
	    // getNextScheduleDateTime does: Jan 31, Feb 28, Mar 31.
	    if ((schedule.scheduleType.flags.equals(PWCDefines.MONTHLY) ||
		 schedule.scheduleType.flags.equals(PWCDefines.EVERYOTHERMONTH) ||
		 schedule.scheduleType.flags.equals(PWCDefines.EVERY3MONTHS) ||
		 schedule.scheduleType.flags.equals(PWCDefines.EVERY4MONTHS) ||
		 schedule.scheduleType.flags.equals(PWCDefines.EVERY6MONTHS) ||
		 schedule.scheduleType.flags.equals(PWCDefines.YEARLY)) &&
		currentTime.get(Calendar.DAY_OF_MONTH) < schedule.repeatDay) {
		currentTime.set(Calendar.DAY_OF_MONTH,
				Math.min(schedule.repeatDay,
					 currentTime.getActualMaximum(Calendar.DAY_OF_MONTH)));
	    }

	    // advance
	    nextDate = currentTime.getTime();
	}

	// build result
	if (results.size() == 0) {
	    // No trigger in range gives null, not an empty array; an unknown flag also gives null even
	    // after matches were collected.
	    return null;
	} else {
	    // Vector holds plain Objects, hence the cast when copying into the Date array.
	    finalResult = new Date[results.size()];
	    for (int i = 0; i < results.size(); i++) {
		finalResult[i] = (Date) results.elementAt(i);
	    }
	}

	return finalResult;
    }    
}
