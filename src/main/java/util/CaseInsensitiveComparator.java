/*
 * Compares strings ignoring case; compare casts both arguments to String, so other types throw
 * ClassCastException.
 */
package util;

import java.util.Comparator;

class CaseInsensitiveComparator implements Comparator
{
	public int compareIgnoreCase(final String s1, final String s2)
	{
		return s1.compareToIgnoreCase(s2);
	}

	@Override
	public int compare(Object o1, Object o2)
	{
		return compareIgnoreCase((String)o1, (String)o2);
	}
}
