/*
 * Exercises CemEvent's date validation and its SO2 and NOx period counting and indexing, using
 * 2007 dates built by d. Each case is either asserted directly or checked by running CemEvent's
 * own printing self-checks through printed, which captures standard output. Those printing checks
 * pass only when the output holds no "Wrong" and contains the expected end markers.
 */
package edu.rentetor.cem.util;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Date;

import org.junit.Test;

public class CemEventTest
{
	private static Date d(int month, int day) {
		// Year 107 is 2007 under java.util.Date's 1900 offset, and month is zero-based as in
		// Constants, so d(11, 31) is December 31.
		return new Date(107, month, day);
	}
	
	private static String printed(Runnable run) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Autoflush pushes each println into buffer before toString reads it.
		System.setOut(new PrintStream(buffer, true));
		try {
			run.run();
		}
		finally {
			// Restoring in finally keeps a throwing run from leaving System.out redirected for
			// later tests.
			System.setOut(out);
		}
		return buffer.toString();
	}
	
	@Test
	public void validatesDates() throws Exception {
		// Year 108 is 2008, so an end date in the following year must be rejected, just like an
		// end date equal to the start on the next line.
		assertThrows(Exception.class, () -> new CemEvent(d(1, 4), new Date(108, 1, 5)));
		assertThrows(Exception.class, () -> new CemEvent(d(1, 4), d(1, 4)));
		CemEvent event = new CemEvent(d(1, 4));
		assertThrows(Exception.class, () -> event.setEnd(d(1, 3)));
		// A rejected setEnd must leave the end unset.
		assertNull(event.getEnd());
		event.setEnd(d(2, 1));
		assertThrows(Exception.class, () -> event.setStart(d(3, 1)));
		assertEquals(d(1, 4), event.getStart());
		assertEquals("Start: null\nEnd: null", new CemEvent().toString());
	}
	
	@Test
	public void countsSO2Periods() throws Exception {
		assertEquals(1, CemEvent.getNumPeriodsSO2(null));
		assertEquals(1, CemEvent.getNumPeriodsSO2(new CemEvent(d(0, 1))));
		assertEquals(2, CemEvent.getNumPeriodsSO2(new CemEvent(d(0, 1), d(3, 30))));
		// Starting on Feb 4 rather than Jan 1 adds one period, even without an end date.
		assertEquals(2, CemEvent.getNumPeriodsSO2(new CemEvent(d(1, 4))));
		assertEquals(3, CemEvent.getNumPeriodsSO2(new CemEvent(d(1, 4), d(11, 31))));
		assertThrows(Exception.class, () -> CemEvent.getNumPeriodsSO2(new CemEvent()));
	}
	
	@Test
	public void indexesSO2Periods() throws Exception {
		CemEvent event = new CemEvent(d(0, 1), d(0, 2));
		assertEquals(0, CemEvent.getPeriodIndexSO2(event, 0, 1));
		assertEquals(1, CemEvent.getPeriodIndexSO2(event, 0, 2));
		event = new CemEvent(d(1, 4), d(11, 31));
		assertEquals(0, CemEvent.getPeriodIndexSO2(event, 1, 3));
		assertEquals(1, CemEvent.getPeriodIndexSO2(event, 1, 4));
		assertEquals(1, CemEvent.getPeriodIndexSO2(event, 11, 30));
		assertEquals(2, CemEvent.getPeriodIndexSO2(event, 11, 31));
	}
	
	@Test
	public void countsNOxPeriodsAroundSeasonBounds() throws Exception {
		assertEquals(2, CemEvent.getNumPeriodsNOx(null));
		assertEquals(3, CemEvent.getNumPeriodsNOx(new CemEvent(d(0, 1), d(4, 1))));
		assertEquals(4, CemEvent.getNumPeriodsNOx(new CemEvent(d(0, 1), d(4, 2))));
		assertEquals(3, CemEvent.getNumPeriodsNOx(new CemEvent(d(3, 30), d(9, 1))));
		assertEquals(2, CemEvent.getNumPeriodsNOx(new CemEvent(d(4, 1), d(9, 1))));
		assertEquals(3, CemEvent.getNumPeriodsNOx(new CemEvent(d(4, 2), d(8, 30))));
		assertEquals(4, CemEvent.getNumPeriodsNOx(new CemEvent(d(4, 2), d(9, 2))));
		// With no end date, a start of Oct 1 still gives three periods.
		assertEquals(3, CemEvent.getNumPeriodsNOx(new CemEvent(d(9, 1))));
	}
	
	@Test
	public void indexesNOxPeriods() throws Exception {
		assertEquals(0, CemEvent.getPeriodIndexNOx(null, 3, 30));
		assertEquals(1, CemEvent.getPeriodIndexNOx(null, 4, 1));
		assertEquals(0, CemEvent.getPeriodIndexNOx(null, 9, 1));
		int[][] cases = {
			// start month, start day, then month, day and expected index
			{1, 4, 1, 3, 0}, {1, 4, 1, 4, 1}, {1, 4, 4, 1, 2}, {1, 4, 9, 1, 1},
			{4, 1, 3, 30, 0}, {4, 1, 4, 1, 1}, {4, 1, 9, 1, 2},
			{7, 1, 6, 31, 1}, {7, 1, 7, 1, 2}, {7, 1, 9, 1, 3},
			{9, 1, 4, 1, 1}, {9, 1, 9, 1, 2},
			{10, 1, 9, 31, 0}, {10, 1, 10, 1, 2}
		};
		for(int[] c : cases) {
			// The message names the row, so a failure shows which case broke.
			assertEquals(c[0] + "-" + c[1] + " at " + c[2] + "-" + c[3], c[4],
				CemEvent.getPeriodIndexNOx(new CemEvent(d(c[0], c[1])), c[2], c[3]));
		}
	}
	
	@Test
	public void mainChecksNOxCountsThenPrintsIndexTable() {
		String out = printed(() -> CemEvent.main(new String[0]));
		assertFalse(out, out.contains("Wrong"));
		int end = out.indexOf("===End of testing getNumPeriodsNOx!");
		assertTrue(out, end >= 0);
		// The index table must be printed after the count checks' end marker.
		assertTrue(out, out.indexOf("start: 0-1", end) > end);
		assertTrue(out, out.contains("0,0,0,0,1,1,1,0,0,0,0,"));
	}
	
	@Test
	public void so2SelfChecksPass() {
		CemEvent cal = new CemEvent();
		// Both self-checks run on one default event, and their outputs are joined so that one
		// assertion covers both.
		String out = printed(cal::testGetNumPeriodsSO2) + printed(cal::testGetPeriodIndexSO2);
		assertFalse(out, out.contains("Wrong"));
		assertTrue(out, out.contains("===End of testing getNumPeriodsSO2!"));
		assertTrue(out, out.contains("===End of testing testGetPeriodIndexSO2!"));
	}
}
