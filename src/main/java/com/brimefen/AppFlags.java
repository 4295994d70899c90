package com.brimefen;

/**
 * Flags shared between screens.
 */
public class AppFlags {
	/**
	 * Static, so one value is shared by every screen for the life of the process. It starts false.
	 */
	public static boolean flagB;
}
