package edu.rentetor.cem.util;

/**
 * Months as java.util.Date counts them (0-11), and the debug switch that CemEvent reads.
 */
public class Constants
{
	public static final int JAN = 0;
	public static final int MAY = 4;
	public static final int OCT = 9;
	
	public static final boolean DEBUG = false;
}
