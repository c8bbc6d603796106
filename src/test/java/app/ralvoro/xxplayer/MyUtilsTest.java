/*
 * Checks that MyUtils formats second counts as clock times and epoch seconds as day/month/year
 * dates.
 */
package app.ralvoro.xxplayer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.TimeZone;

import app.ralvoro.xxplayer.utils.MyUtils;

public class MyUtilsTest {

	@Test
	public void secondsToStringPadsAndAddsHoursFromOneHour() {
		assertEquals("00:00", MyUtils.secondsToString(0));
		assertEquals("02:05", MyUtils.secondsToString(125));
		assertEquals("59:59", MyUtils.secondsToString(3599));
		// At 3600 seconds the format gains an hour field.
		assertEquals("01:00:00", MyUtils.secondsToString(3600));
		// 100000 s is 27 h 46 min 40 s, so hours do not wrap at 24.
		assertEquals("27:46:40", MyUtils.secondsToString(100000));
	}

	@Test
	public void convertDateToStringTakesSecondsAndTurnsAtMidnight() {
		TimeZone zone = TimeZone.getDefault();
		// Dates depend on the default zone, so UTC is fixed here and the old zone is restored in
		// the finally block.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		try {
			assertEquals("01/01/1970", MyUtils.convertDateToString(86399));
			// 86399 is still 1 January but 86400 is 2 January, which shows the argument is in
			// seconds, not milliseconds.
			assertEquals("02/01/1970", MyUtils.convertDateToString(86400));
			assertEquals("14/11/2023", MyUtils.convertDateToString(1700000000));
		} finally {
			TimeZone.setDefault(zone);
		}
	}
}
