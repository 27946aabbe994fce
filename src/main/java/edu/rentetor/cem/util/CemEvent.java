package edu.rentetor.cem.util;

import java.util.Date;

public class CemEvent
{
	private Date start = null;
	private Date end = null;
	
	public CemEvent() {   
	}
	
	public CemEvent(Date myStart) {
		start = myStart;
	}
	
	/**
	 * Only this constructor and the setters call validate; the single-date constructor leaves end
	 * null, where validate would accept anything.
	 */
	public CemEvent(Date myStart, Date myEnd) throws Exception {
		start = myStart;
		end = myEnd;
		validate();
	}
	
	/**
	 * The field is assigned before validate runs, so when it throws the old value is put back.
	 */
	public void setStart(Date myStart) throws Exception {
		Date oldStart = start;
		start = myStart;
		try {
			validate();
		}
		catch(Exception e) {
			start = oldStart;
			throw e;
		}
	}
	
	public Date getStart() { 
		return start; 
	}
	
	/**
	 * As in setStart, a rejected end is not kept after the exception.
	 */
	public void setEnd(Date myEnd) throws Exception  {
		Date oldEnd = end;
		end = myEnd;
		try {
			validate();
		}
		catch(Exception e) {
			end = oldEnd;
			throw e;
		}
	}
	
	public Date getEnd() { 
		return end;		 
	}
	
	/**
	 * toLocaleString follows the default locale and time zone, and validate puts this text into
	 * its exception messages.
	 */
	public String toString() {
		return "Start: " + ((start==null) ? "null" : start.toLocaleString()) + "\n" +
			   "End: " + ((end==null) ? "null" : end.toLocaleString()); 
	}	
	
	/**
	 * Rejects an end in a different year or an end not strictly after start, so equal instants
	 * also throw. Nothing is checked while either date is null, so a start-only event is always
	 * accepted.
	 */
	private void validate() throws Exception {
		if(start!=null && end!=null) {
			if(start.getYear() != end.getYear()) {
				throw new Exception("Start and end date should be in the same year: \n" + toString());
			}
			if(start.equals(end) || start.after(end)) {
				throw new Exception("Start date should be before end date: \n" + toString());
			}
		}
	}

	/**
	 * gets number of SO2 periods in the year for given event
	 * if event is null, then it is one SO2 period
	 * event's start date cannot be null.
	 * @param event
	 */
	public static int getNumPeriodsSO2(CemEvent event) throws Exception {
		// A null event means the whole year is one period. Start Jan 1 with no end gives 1, Jan
		// 1–Apr 30 gives 2, Feb 4 with no end gives 2, Feb 4–Dec 31 gives 3.
		if(event==null)
			return 1;		
		int numPeriods = 1;
		Date start = event.getStart();
		Date end = event.getEnd();
		
		if(start==null) {
			throw new Exception("Event - " + event.toString() + " - start date is null!");
		}		
		// jan1 is local midnight in the default time zone for start's year.
		Date jan1 = new Date(start.getYear(), Constants.JAN, 1);
		// Date.equals compares exact milliseconds, so only a start at local midnight on Jan 1
		// takes this branch; a Jan 1 start with any time of day is treated as a later start and
		// adds a period.
		if(start.equals(jan1)) {
			if(end==null)	//no end date - only one period 
				numPeriods = 1;
			else //there can be second period between end date and DEC 31st				
				numPeriods = 2;
		}
		else {
			if(end==null)	//Jan 1 - start and start - Dec 31
				numPeriods = 2;
			else
				numPeriods = 3;
		}
		return numPeriods;
	}
	
	public void testGetNumPeriodsSO2() {

		// Year 107 is 2007 under Date(int,int,int), which takes the year minus 1900 and a 0-based
		// month. The dates ascend within one year, so every pair with i<j passes validate.
		Date[] dates = new Date[] {
			new Date(107, 0, 1), 
			new Date(107, 0, 2),			
			new Date(107, 1, 4),
			new Date(107, 3, 30),
			new Date(107, 4, 1),
			new Date(107, 4, 2),
			new Date(107, 7, 1),
			new Date(107, 8, 30),
			new Date(107, 9, 1),
			new Date(107, 9, 2),
			new Date(107, 10, 1),
			new Date(107, 11, 31) 
		};		
		
		CemEvent event = null;		
		// One try block wraps all cases, so the first exception prints its stack trace and skips
		// the remaining checks.
		try {			
			//(1) No Events => one SO2 season 
			if( getNumPeriodsSO2(event) != 1 )
				System.out.println("Wrong num SO2 periods for null event");
			
			//(2) Start = JAN 1st, End = null => one SO2 season
			for(int i=0; i<1; i++) {
				event = new CemEvent(dates[i]);
				if( getNumPeriodsSO2(event) != 1 )
					System.out.println("Wrong num SO2 periods for event: " + event.toString());				
			}
			
			//(3) Start = any other date, End = null => 2 SO2 seasons
			for(int i=1; i<dates.length; i++) {
				event = new CemEvent(dates[i]);
				if( getNumPeriodsSO2(event) != 2 )
					System.out.println("Wrong num SO2 periods for event: " + event.toString());				
			}
		
			//(4) Start = JAN 1st, End = any other date  => 2 SO2 seasons
			for(int i=1; i<dates.length; i++) {
				event = new CemEvent(dates[0], dates[i]);
				if( getNumPeriodsSO2(event) != 2 )
					System.out.println("Wrong num SO2 periods for event: " + event.toString());				
			}
					
			//(5) start, end any other than JAN 1st => 3 SO2 seasons
			for(int i=1; i<dates.length; i++)
				for(int j=i+1; j<dates.length; j++) {					
					event = new CemEvent(dates[i], dates[j]);
					if( getNumPeriodsSO2(event) != 3 )
						System.out.println("Wrong num SO2 periods for event: " + event.toString());				
				}
								
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
		
		System.out.println("===End of testing getNumPeriodsSO2!");
	}	
	
	
	/**
	 * calculates period index for given event and month
	 * months start from 0
	 * days start from 1
	 * event can be null
	 * event's start date cannot be null
	 */	 	
	public static int getPeriodIndexSO2(CemEvent event, int month, int day) throws Exception {
		// Returned indices run from 0 to getNumPeriodsSO2(event)-1 and must stay in step with that
		// method. Only month and day are compared, so the year of start and end is ignored, and
		// month and day are not range checked.
		if(event==null)
			return 0;
		Date start = event.getStart();
		Date end = event.getEnd();
		
		if(start==null) {
			throw new Exception("Event - " + event.toString() + " - start date is null!");
		}		
		Date jan1 = new Date(start.getYear(), Constants.JAN, 1);
		if(start.equals(jan1)) {
			if(end==null) //start is Jan 1st and no end
				return 0;
			else {
				// The end day itself opens the later period: with end Jan 2, (0,1) gives 0 and
				// (0,2) gives 1.
				if(month < end.getMonth())
					return 0;
				else if(month == end.getMonth() && day<end.getDate())
					return 0;
				else
					return 1;
			}
		}
		else { //start not Jan 1st
			if(end==null) {
				if(month < start.getMonth())
					return 0;
				else if(month == start.getMonth() && day<start.getDate())
					return 0;
				else
					return 1;
			}
			else { //start and end given
				if(month < start.getMonth())
					return 0;
				else if(month == start.getMonth() && day<start.getDate())
					return 0;
				else {
					// The start day belongs to period 1 and the end day to period 2. For start Feb
					// 4, end Dec 31: Feb 3 gives 0, Feb 4 gives 1, Dec 30 gives 1, Dec 31 gives 2.
					if(month > end.getMonth())
						return 2;
					else if(month == end.getMonth() && day>=end.getDate())
						return 2;
					else
						return 1;
				}
			}
		}		
	}
	
	public void testGetPeriodIndexSO2() {

		Date[] dates = new Date[] {
			new Date(107, 0, 1), 
			new Date(107, 0, 2),			
			new Date(107, 1, 4),
			new Date(107, 3, 30),
			new Date(107, 4, 1),
			new Date(107, 4, 2),
			new Date(107, 7, 1),
			new Date(107, 8, 30),
			new Date(107, 9, 1),
			new Date(107, 9, 2),
			new Date(107, 10, 1),
			new Date(107, 11, 31) 
		};		
		
		CemEvent event = null;		
		try {			
			//(1) No Events => first Period
			if( getPeriodIndexSO2(event, 0, 1) != 0 )
				System.out.println("Wrong getPeriodIndexSO2 for null event");
			
			//(2) Start = JAN 1st, End = null => first Period for all dates
			for(int i=0; i<1; i++) {
				event = new CemEvent(dates[i]);
				if( getPeriodIndexSO2(event, 0, 1) != 0 )
					System.out.println("Wrong getPeriodIndexSO2 for event: " + 
										event.toString() + " and mon=1, day=1");	
				if( getPeriodIndexSO2(event, 11, 31) != 0 )
					System.out.println("Wrong getPeriodIndexSO2 for event: " + 
										event.toString() + " and mon=12, day=31");					
			}
			
			//(3) Start != JAN 1st, End = undefined: 
			// => Period#1 for dates < start date
			// => Period#2 for dates >= start date
			event = new CemEvent(dates[1]);
			if( getPeriodIndexSO2(event, 0, 1) != 0 )
				System.out.println("Wrong getPeriodIndexSO2 for event: " + 
									event.toString() + " and mon=1, day=1");	
			if( getPeriodIndexSO2(event, 0, 2) != 1 )
				System.out.println("Wrong getPeriodIndexSO2 for event: " + 
									event.toString() + " and mon=1, day=2");	
			if( getPeriodIndexSO2(event, 11, 31) != 1 )
				System.out.println("Wrong getPeriodIndexSO2 for event: " + 
									event.toString() + " and mon=12, day=31");	
			
			event = new CemEvent(dates[11]);
			if( getPeriodIndexSO2(event, 0, 1) != 0 )
				System.out.println("Wrong getPeriodIndexSO2 for event: " + 
									event.toString() + " and mon=1, day=1");	
			if( getPeriodIndexSO2(event, 11, 30) != 0 )
				System.out.println("Wrong getPeriodIndexSO2 for event: " + 
									event.toString() + " and mon=12, day=30");	
			if( getPeriodIndexSO2(event, 11, 31) != 1 )
				System.out.println("Wrong getPeriodIndexSO2 for event: " + 
									event.toString() + " and mon=12, day=31");	
			
			//(4) Start = JAN 1st, End != undefined: Period#1 for dates<end date or Period#2
			event = new CemEvent(dates[0], dates[1]);
			if( getPeriodIndexSO2(event, 0, 1) != 0 )
				System.out.println("Wrong getPeriodIndexSO2 for event: " + 
									event.toString() + " and mon=1, day=1");	
			if( getPeriodIndexSO2(event, 0, 2) != 1 )
				System.out.println("Wrong getPeriodIndexSO2 for event: " + 
									event.toString() + " and mon=1, day=2");	
			if( getPeriodIndexSO2(event, 11, 31) != 1 )
				System.out.println("Wrong getPeriodIndexSO2 for event: " + 
									event.toString() + " and mon=12, day=31");	
			
			event = new CemEvent(dates[0], dates[11]);
			if( getPeriodIndexSO2(event, 0, 1) != 0 )
				System.out.println("Wrong getPeriodIndexSO2 for event: " + 
									event.toString() + " and mon=1, day=1");	
			if( getPeriodIndexSO2(event, 11, 30) != 0 )
				System.out.println("Wrong getPeriodIndexSO2 for event: " + 
									event.toString() + " and mon=12, day=30");	
			if( getPeriodIndexSO2(event, 11, 31) != 1 )
				System.out.println("Wrong getPeriodIndexSO2 for event: " + 
									event.toString() + " and mon=12, day=31");	
			
			//(5) start, end both defined: 
			event = new CemEvent(dates[1], dates[2]);
			if( getPeriodIndexSO2(event, 0, 1) != 0 )
				System.out.println("Wrong getPeriodIndexSO2 for event: " + 
									event.toString() + " and mon=1, day=1");	
			if( getPeriodIndexSO2(event, 1, 3) != 1 )
				System.out.println("Wrong getPeriodIndexSO2 for event: " + 
									event.toString() + " and mon=2, day=3");	
			if( getPeriodIndexSO2(event, 1, 4) != 2 )
				System.out.println("Wrong getPeriodIndexSO2 for event: " + 
									event.toString() + " and mon=2, day=4");	
	
			
			event = new CemEvent(dates[2], dates[11]);
			if( getPeriodIndexSO2(event, 1, 3) != 0 )
				System.out.println("Wrong getPeriodIndexSO2 for event: " + 
									event.toString() + " and mon=2, day=3");	
			if( getPeriodIndexSO2(event, 1, 4) != 1 )
				System.out.println("Wrong getPeriodIndexSO2 for event: " + 
									event.toString() + " and mon=2, day=4");	
			if( getPeriodIndexSO2(event, 11, 30) != 1 )
				System.out.println("Wrong getPeriodIndexSO2 for event: " + 
									event.toString() + " and mon=12, day=30");	
			if( getPeriodIndexSO2(event, 11, 31) != 2 )
				System.out.println("Wrong getPeriodIndexSO2 for event: " + 
									event.toString() + " and mon=12, day=31");	
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
		
		System.out.println("===End of testing testGetPeriodIndexSO2!");
	}	

	/**
	 * gets number of NOx periods in the year for given event
	 * if event is null, then it is two period:
	 * 		Period 1: JAN 1st - April 30th and Oct 1st - Dec 31st
	 * 		Period 2: May 1st - Sep 30th 
	 * event's start date cannot be null.
	 * @param event
	 */
	public static int getNumPeriodsNOx(CemEvent event) throws Exception {
		// With no event the year splits at May 1 and Oct 1 into two indices: 0 for Jan–Apr plus
		// Oct–Dec, and 1 for May–Sep.
		if(event==null)
			return 2;		
		int numPeriods = 2;
		Date start = event.getStart();
		Date end = event.getEnd();
		
		if(start==null) {
			throw new Exception("Event - " + event.toString() + " - start date is null!");
		}		
		Date jan1 = new Date(start.getYear(), Constants.JAN, 1);
		Date may1 = new Date(start.getYear(), Constants.MAY, 1);
		Date oct1 = new Date(start.getYear(), Constants.OCT, 1);

		// An event boundary exactly on May 1 or Oct 1 matches a season boundary and adds no
		// period; any other boundary splits a season. For example Jan 1–May 1 gives 3 periods, Jan
		// 1–May 2 gives 4, and a start on or after Oct 1 always gives 3.
		if(start.equals(jan1)) {
			if(end==null)	//no end date - one period is for Jan-Apr and Oct-Dec, another for May-Sep 
				numPeriods = 2;
			else { //has end date
				if(end.after(may1) && end.before(oct1))
					numPeriods = 4;
				else
					numPeriods = 3;		
			}
		}
		else if(start.after(jan1) && start.before(may1)) {
			// A start from Jan 2 to Apr 30 cuts off a leading Jan 1–start period; the end adds a
			// fourth only when strictly inside May 1–Oct 1, so Apr 30–May 2 gives 4 and Apr 30–Oct
			// 1 gives 3.
			if(end != null && end.after(may1) && end.before(oct1))
				numPeriods = 4;
			else
				numPeriods = 3;
		}
		else if(start.equals(may1)) {
			// Start May 1 with end Oct 1 coincides with the default seasons, giving 2.
			if(end==null || !end.equals(oct1))	
				numPeriods = 3;
			else
				numPeriods = 2;
		}
		else if(start.after(may1) && start.before(oct1)) {
			// A start strictly inside the summer gives 4 unless the end is on or before Oct 1: May
			// 2–Sep 30 gives 3, May 2–Oct 2 gives 4.
			if(end==null || !(end.before(oct1) || end.equals(oct1)))
				numPeriods = 4;
			else
				numPeriods = 3;
		} else
			numPeriods = 3;
		
		return numPeriods;
	}
	
	public void testGetNumPeriodsNOx() {

		Date[] dates = new Date[] {
			new Date(107, 0, 1), 
			new Date(107, 0, 2),			
			new Date(107, 1, 4),
			new Date(107, 3, 30),
			new Date(107, 4, 1),
			new Date(107, 4, 2),
			new Date(107, 7, 1),
			new Date(107, 8, 30),
			new Date(107, 9, 1),
			new Date(107, 9, 2),
			new Date(107, 10, 1),
			new Date(107, 11, 31) 
		};		
		
		CemEvent event = null;		
		try {			
			//(1) No Events => two periods
			if( getNumPeriodsNOx(event) != 2 )
				System.out.println("Wrong num NOx periods for null event");
			
			//(2) start==JAN 1st, end==null
			for(int i=0; i<1; i++) {
				event = new CemEvent(dates[i]);
				if( getNumPeriodsNOx(event) != 2 )
					System.out.println("Wrong num NOx periods for event: " + event.toString());				
			}
			
			//(3) start=April 30 => 3 periods
			for(int i=3; i<4; i++) {
				event = new CemEvent(dates[i]);
				if( getNumPeriodsNOx(event) != 3 )
					System.out.println("Wrong num NOx periods for event: " + event.toString());				
			}
			
			//(4) start=May 1 => 3 periods
			for(int i=4; i<5; i++) {
				event = new CemEvent(dates[i]);
				if( getNumPeriodsNOx(event) != 3 )
					System.out.println("Wrong num NOx periods for event: " + event.toString());				
			}

			//(5) start=Sep 30 => 4 periods
			for(int i=7; i<8; i++) {
				event = new CemEvent(dates[i]);
				if( getNumPeriodsNOx(event) != 4 )
					System.out.println("Wrong num NOx periods for event: " + event.toString());				
			}
			
			//(6) start=Oct 1 => 3 periods
			for(int i=8; i<9; i++) {
				event = new CemEvent(dates[i]);
				if( getNumPeriodsNOx(event) != 3 )
					System.out.println("Wrong num NOx periods for event: " + event.toString());				
			}
			
			//(7) start=Dec 31 => 3 periods
			for(int i=11; i<12; i++) {
				event = new CemEvent(dates[i]);
				if( getNumPeriodsNOx(event) != 3 )
					System.out.println("Wrong num NOx periods for event: " + event.toString());				
			}
									
			
			//Start and End both given
			if(getNumPeriodsNOx(new CemEvent(dates[0], dates[1])) != 3 || 
			   getNumPeriodsNOx(new CemEvent(dates[0], dates[2])) != 3 ||
			   getNumPeriodsNOx(new CemEvent(dates[0], dates[3])) != 3 ||
			   getNumPeriodsNOx(new CemEvent(dates[0], dates[4])) != 3 ||
			   getNumPeriodsNOx(new CemEvent(dates[0], dates[5])) != 4 ||
			   getNumPeriodsNOx(new CemEvent(dates[0], dates[6])) != 4 ||
			   getNumPeriodsNOx(new CemEvent(dates[0], dates[7])) != 4 ||
			   getNumPeriodsNOx(new CemEvent(dates[0], dates[8])) != 3 ||
			   getNumPeriodsNOx(new CemEvent(dates[0], dates[9])) != 3 ||
			   getNumPeriodsNOx(new CemEvent(dates[0], dates[10])) != 3 ||
			   getNumPeriodsNOx(new CemEvent(dates[0], dates[11])) != 3 ||
			   getNumPeriodsNOx(new CemEvent(dates[1], dates[2])) != 3 ||
			   getNumPeriodsNOx(new CemEvent(dates[1], dates[3])) != 3 ||
			   getNumPeriodsNOx(new CemEvent(dates[1], dates[4])) != 3 ||
			   getNumPeriodsNOx(new CemEvent(dates[1], dates[5])) != 4 ||
			   getNumPeriodsNOx(new CemEvent(dates[1], dates[7])) != 4 ||
			   getNumPeriodsNOx(new CemEvent(dates[1], dates[8])) != 3 ||
			   getNumPeriodsNOx(new CemEvent(dates[1], dates[9])) != 3 ||
			   getNumPeriodsNOx(new CemEvent(dates[1], dates[11])) != 3 ||
			   getNumPeriodsNOx(new CemEvent(dates[3], dates[4])) != 3 ||
			   getNumPeriodsNOx(new CemEvent(dates[3], dates[5])) != 4 ||
			   getNumPeriodsNOx(new CemEvent(dates[3], dates[7])) != 4 ||
			   getNumPeriodsNOx(new CemEvent(dates[3], dates[8])) != 3 ||
			   getNumPeriodsNOx(new CemEvent(dates[3], dates[9])) != 3 ||
			   getNumPeriodsNOx(new CemEvent(dates[3], dates[11])) != 3 ||
			   getNumPeriodsNOx(new CemEvent(dates[4], dates[5])) != 3 ||
			   getNumPeriodsNOx(new CemEvent(dates[4], dates[7])) != 3 ||
			   getNumPeriodsNOx(new CemEvent(dates[4], dates[8])) != 2 ||
			   getNumPeriodsNOx(new CemEvent(dates[4], dates[9])) != 3 ||
			   getNumPeriodsNOx(new CemEvent(dates[4], dates[11])) != 3 ||
			   getNumPeriodsNOx(new CemEvent(dates[5], dates[7])) != 3 ||
			   getNumPeriodsNOx(new CemEvent(dates[5], dates[8])) != 3 ||
			   getNumPeriodsNOx(new CemEvent(dates[5], dates[9])) != 4 ||
			   getNumPeriodsNOx(new CemEvent(dates[5], dates[11])) != 4 ||
			   getNumPeriodsNOx(new CemEvent(dates[7], dates[8])) != 3 ||
			   getNumPeriodsNOx(new CemEvent(dates[7], dates[9])) != 4 ||
			   getNumPeriodsNOx(new CemEvent(dates[7], dates[11])) != 4 ||
			   getNumPeriodsNOx(new CemEvent(dates[8], dates[9])) != 3 ||
			   getNumPeriodsNOx(new CemEvent(dates[8], dates[11])) != 3 ||
			   getNumPeriodsNOx(new CemEvent(dates[9], dates[11])) != 3 
			   ) {
				System.out.println("Wrong num NOx periods for event: ");
			}
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
		
		System.out.println("===End of testing getNumPeriodsNOx!");
	}
	
	/**
	 * Returns period index for NOx for given event and month
	 * events can be null
	 * month is 0-11
	 * day is 1-31
	 * event's start date cannot be null.
	 * @param event
	 */	
	public static int getPeriodIndexNOx(CemEvent event, int month, int day) throws Exception {
		// Same two-way split as getNumPeriodsNOx; only the month decides here and the day is
		// ignored.
		if(event==null) {
			if(month>=Constants.MAY && month < Constants.OCT)	
				return 1;
			else
				return 0;
		}
		
		Date start = event.getStart();
		Date end = event.getEnd();
		
		if(start==null) {
			throw new Exception("Event - " + event.toString() + " - start date is null!");
		}		
		Date jan1 = new Date(start.getYear(), Constants.JAN, 1);
		Date may1 = new Date(start.getYear(), Constants.MAY, 1);
		Date oct1 = new Date(start.getYear(), Constants.OCT, 1);
		
		if(start.equals(jan1)) {
			if(end==null) { //start is Jan 1st and no end
				if(month>=Constants.MAY && month < Constants.OCT)	
					return 1;
				else
					return 0;
			}
			else { //both start and end are not null
				// An end on May 1 or Oct 1 leaves the seasons as they are, so only indices 0, 1
				// and 2 occur, matching getNumPeriodsNOx returning 3.
				if(!end.equals(may1) && !end.equals(oct1)) {
					// Indices label groups, not contiguous spans: for start Jan 1, end Feb 4,
					// index 1 covers both Feb 4–Apr 30 and Oct 1–Dec 31.
					if(end.before(may1)) {
						//First period - Jan 1 - End
						//Second period - End - Apr 30 and Oct 1 - Dec 31
						//Third period - May 1 - Sep 30
						if(month < Constants.MAY) {
							// Days before the end get 0; the end day starts index 1, which also
							// covers Oct–Dec.
							if(month < end.getMonth())
								return 0;
							else if(month == end.getMonth() && day<end.getDate())
								return 0;
							else
								return 1;						
						} 
						else if(month>=Constants.MAY && month < Constants.OCT) {
							return 2;
						}
						else	//Oct-Dec
							return 1;						
					}
					else if(end.after(oct1)) {
						if(month < Constants.MAY)	//Jan 1- April 30
							return 0;
						else if(month>=Constants.MAY && month < Constants.OCT)	//May 1- Sep 30
							return 1;
						else {	//Oct 1 - Dec 31
							// For start Jan 1, end Nov 1: Oct 31 gives 0, shared with Jan–Apr, and
							// Nov 1 gives 2.
							if(month < end.getMonth())
								return 0;
							else if(month == end.getMonth() && day < end.getDate())
								return 0;
							else
								return 2;
						}
					}
					else {
						// With the end strictly inside May 1–Oct 1 there are four indices: the end
						// day opens index 2 and Oct–Dec gets 3.
						if(month < Constants.MAY) //Jan 1- April 30
							return 0;
						else if(month>=Constants.MAY && month < Constants.OCT) {	//May 1- Sep 30
							if(month < end.getMonth())
								return 1;
							else if(month == end.getMonth() && day<end.getDate())
								return 1;
							else
								return 2;
						}	
						else	//Oct 1 - Dec 31
							return 3;
					}
				}
				else {	//end is either May1 or Oct 1
					if(month < Constants.MAY)	//Jan 1- April 30
						return 0;
					else if(month>=Constants.OCT)	//Oct 1 - Dec 31
						return 2;
					else							//May 1 - Sep 30
						return 1;
				}
			}
		} else if(start.after(jan1) && start.before(may1)) {
			//start between Jan 1 and May 1
			if(month < start.getMonth())	//Jan 1 - start
				return 0;
			else if(month == start.getMonth() && day<start.getDate())
				return 0;
			else {
				// With no end, start–Apr 30 and Oct–Dec share index 1 and the summer is 2.
				if(end==null) {
					if(month < Constants.MAY)	//Start - Apr 30
						return 1;
					else if(month>=Constants.MAY && month < Constants.OCT)	//May 1 - Sep 30
						return 2;
					else							//Oct-Dec
						return 1;
				} else {	//end defined
					if(!end.equals(may1) && !end.equals(oct1)) {
						if(end.before(may1)) {
							//Start - End is one period, May 1 - Sep 30 another, the rest is the first one
							if(month < Constants.MAY) {
								// Start up to the end is 1; from the end day on, the rest of
								// Jan–Apr and all of Oct–Dec share 0 with Jan 1–start.
								if(month < end.getMonth())
									return 1;
								else if(month == end.getMonth() && day<end.getDate())
									return 1;
								else
									return 0;						
							} 
							else if(month>=Constants.MAY && month < Constants.OCT) {
								return 2;
							}
							else	//Oct-Dec
								return 0;						
						}
						else if(end.after(may1) && end.before(oct1)) {
							if(month < Constants.MAY)				//Start - Apr 30
								return 1;
							else if(month>=Constants.MAY && month < Constants.OCT) {
								if(month < end.getMonth())		//May 1 - end
									return 2;
								else if(month == end.getMonth() && day<end.getDate())
									return 2;
								else
									return 3;
							}
							else // Oct 1- Dec 31
								return 0;
						}
						else {
							if(month < Constants.MAY) { 			//Start - Apr 30
								return 1;
							}
							else if(month>=Constants.MAY && month < Constants.OCT) {	//May 1- Sep 30
								return 2;
							}
							else	{						//Oct 1 - end
								// Oct 1 up to the end shares 1 with start–Apr 30; from the end day
								// on it returns to 0.
								if(month < end.getMonth())
									return 1;
								else if(month == end.getMonth() && day<end.getDate())
									return 1;
								else
									return 0;
							}
						}
					}
					else {	//end is either May1 or Oct 1
						if(month < Constants.MAY)	//Start - Apr 30
							return 1;
						else if(month>=Constants.MAY && month < Constants.OCT)	//May 1 - Sep 30
							return 2;
						else							//Oct 1 - Dec 31
							return 0;
					}	
				}
			}
		} 
		else if(start.equals(may1)) {
			if(month < Constants.MAY)	//Jan 1 - Apr 30
				return 0;
			else {	// start= May 1
				// With no end, May–Sep is 1 and Oct–Dec is 2, so Jan–Apr and Oct–Dec do not share
				// an index here.
				if(end==null) {	//OCT 1 -Dec 31
					if(month>=Constants.MAY && month < Constants.OCT)	//May 1- Sep 30 
						return 1;
					else
						return 2;
				}
				else { //end != null
					if(end.equals(oct1)) {	
						if(month>=Constants.MAY && month < Constants.OCT)	//May 1- Sep 30 
							return 1;
						else
							return 0;
						}
				else if(end.before(oct1)) {
						if(month>=Constants.MAY && month < Constants.OCT) {	//May 1- Sep 30
							if(month < end.getMonth())			//end not yet reached
								return 1;
							else if(month == end.getMonth() && day<end.getDate())
								return 1;
							else
								return 2;
						}	
						else	//OCT 1 - Dec 31
							return 0;		
					}
					else {	//start = May 1, end after Oct 1
						if(month>=Constants.MAY && month < Constants.OCT)	//May 1- Sep 30 
							return 1;
						else {		//OCT 1- Dec 31
							// Oct 1 up to the end is 2; from the end day on it shares 0 with
							// Jan–Apr.
							if(month < end.getMonth())
								return 2;
							else if(month == end.getMonth() && day<end.getDate())
								return 2;
							else
								return 0;
						}	
					}
				}
			}
		}
		
		else if(start.after(may1) && start.before(oct1)) {	//start between May 1 and Oct 1
			if(Constants.DEBUG && start.getMonth()==7) {
				System.out.print("");  
			}
			
			if(month < Constants.MAY)	//Jan 1 - Apr 30
				return 0;
			else {
				if(end==null) {	//Start - Dec 31
					if(month>=Constants.MAY && month < Constants.OCT) {	//May 1- Sep 30 
						// Summer days before the start keep 1 and the start day opens 2. With
						// start Aug 1, Jul 31 gives 1 and Aug 1 gives 2.
						if(month < start.getMonth())			//start not yet reached
							return 1;
						else if(month == start.getMonth() && day<start.getDate())
							return 1;
						else
							return 2;
					}	
					else	//OCT 1 - Dec 31
						return 3;		
				}
				else { //end != null
					if(end.equals(oct1)) {	
						if(month>=Constants.MAY && month < Constants.OCT) {	//May 1- Sep 30
							if(month < start.getMonth())			//start not yet reached
								return 1;
							else if(month == start.getMonth() && day<start.getDate())
								return 1;
							else
								return 2;
						}	
						else	//OCT 1 - Dec 31
							return 0;				
					}
					else if(end.before(oct1)) {
						if(month>=Constants.MAY && month < Constants.OCT) {	//May 1- Sep 30
							if(month < start.getMonth())			//start not yet reached
								return 1;
							else if(month == start.getMonth() && day<start.getDate())
								return 1;
							else {	//start already reached
								// Summer days from the end on go back to 1, shared with May
								// 1–start.
								if(month <end.getMonth())
									return 2;
								else if(month == end.getMonth() && day<end.getDate())
									return 2;
								else 
									return 1;
							}
						}	
						else	//OCT 1 - Dec 31
							return 0;
					}
					else { //end after Oct 1
						if(month>=Constants.MAY && month < Constants.OCT) {	//May 1- Sep 30
							if(month < start.getMonth())			//start not yet reached
								return 1;
							else if(month == start.getMonth() && day<start.getDate())
								return 1;
							else	
								return 2;
						}	
						else {	//OCT 1 - Dec 31							
							if(month <end.getMonth())
								return 3;
							else if(month == end.getMonth() && day<end.getDate())
								return 3;
							else 
								return 0;
						}
					} // end after Oct 1
				} // end != null 
			} //start between May 1 and OCT 1
		} //start between May 1 and OCT 1
		
		// start == OCT 1
		else if(start.equals(oct1)) { 
			if(month < Constants.MAY)	//Jan 1 - Apr 30
				return 0;
			else if(month>=Constants.MAY && month < Constants.OCT)	//May 1- Sep 30
				return 1;
			else {	// start = OCT 1
				if(end==null) {	//OCT 1 -Dec 31
					return 2;
				}
				else { //end != null
					// Oct 1 up to the end is 2; the end day and after share 0 with Jan–Apr.
					if(month < end.getMonth())	//Oct 1-End
						return 2;
					else if(month == end.getMonth() && day<end.getDate())
						return 2;
					else							//End - Dec 31
						return 0;
				}
			}
		}
		else {//start is after Oct 1
			if(month < Constants.MAY)	//Jan 1 - Apr 30
				return 0;
			else if(month>=Constants.MAY && month < Constants.OCT)	//May 1- Sep 30
				return 1;
			else {	// Oct 1- Dec 31
				if(start.equals(oct1)) {
					if(end==null) {	//OCT 1 -Dec 31
						return 2;
					}
					else { //end != null
						if(month < end.getMonth())	//Oct 1-End
							return 2;
						else if(month == end.getMonth() && day<end.getDate())
							return 2;
						else							//End - Dec 31
							return 0;
					}				
				}
				
				// Oct 1 up to the start shares 0 with Jan–Apr; the start day opens 2.
				if(end==null) {  //no end Date, just start Date
					if(month < start.getMonth())		//Oct 1- Start
						return 0;
					else if(month == start.getMonth() && day<start.getDate())
						return 0;
					else {	//Start - Dec 31
						return 2;
					}				
				}
				else {	//have end Date
					if(month < start.getMonth())		//Oct 1- Start
						return 0;
					else if(month == start.getMonth() && day<start.getDate())
						return 0;
					else {
						if(month < end.getMonth())		//Start - End
							return 2;
						else if(month == end.getMonth() && day<end.getDate())
							return 2;
						else
							return 0;						
					}
				} // end date is not null
			} // month>=Oct
		} // start is after Oct 1
	}
	
	private void testIndexingHelper(CemEvent event) throws Exception
	{
		// With 0-based months the pairs are (0,1),(0,2),(2,1),(3,30),(4,1),(5,1),(8,30),(9,1),
		// (9,2),(10,1),(11,31).
		int numMonDayPairs = 11;
		int[] months = new int[] {0,0,2,3,4,5,8,9,9,10,11};
		
		int[] days = new int[] {1,2,1,30,1,1,30,1,2,1,31};
		
		for(int i=0; i<numMonDayPairs; i++) {
			// Only the index is printed and nothing is compared, so the output has to be checked
			// by reading it.
			int index = getPeriodIndexNOx(event, months[i], days[i]);
			printIndex(event, months[i], days[i], index);				
		}		
	}
	
	public void testNOXIndexing() {
		Date[] dates = new Date[] {
				new Date(107, 0, 1), 
				new Date(107, 0, 2),			
				new Date(107, 1, 4),
				new Date(107, 3, 30),
				new Date(107, 4, 1),
				new Date(107, 4, 2),
				new Date(107, 7, 1),
				new Date(107, 8, 30),
				new Date(107, 9, 1),
				new Date(107, 9, 2),
				new Date(107, 10, 1),
				new Date(107, 11, 31) 
			};
		try {
			int numDates = dates.length;
			// Each date is tried alone, then paired with every later date; the ascending order
			// keeps every pair valid for the two-argument constructor.
			for(int i=0; i<numDates; i++) {
				System.out.println("========");
				System.out.println("start: " + dates[i].getMonth() + "-" + dates[i].getDate());
				System.out.println("========");
				testIndexingHelper(new CemEvent(dates[i]));
				for(int j=i+1; j<numDates; j++) {
					System.out.println("========");
					testIndexingHelper(new CemEvent(dates[i], dates[j]));
				}
			}
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
		
	}
	
	private void printIndex(CemEvent event, int mon, int day, int index) {		
		System.out.print(index + ",");
	}
	
	
	public static void main(String args[]) {
		// The single-argument constructor leaves start null. The instance only hosts the test
		// methods, which read no instance fields.
		CemEvent cal = new CemEvent(null);
		cal.testGetNumPeriodsNOx();
		cal.testNOXIndexing();
				
	}
	
}
