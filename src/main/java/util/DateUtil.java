package util;

import java.util.Date;

public class DateUtil
{
	/**
	 * Return the number of seconds ago <code>date</code> occurred. If
	 * <code>date</code> is <code>null</code>, return 0.
	 */
	public static long secondsSince(final Date date)
	{
		// Integer division truncates, e.g. 2500 ms gives 2; a future date gives a negative value.
		return date == null ? 0L : (System.currentTimeMillis() - date.getTime()) / 1000L;
	}
}
