/*
 * Holds a list of address results; the constructor replaces the initial empty list with the one
 * passed in.
 */
package com.brimefen.settings;

import java.util.ArrayList;

class LocationListHolder {
		ArrayList addressResults = new ArrayList();

		LocationListHolder(ArrayList addressResults) {
			this.addressResults = addressResults;
		}

	}
