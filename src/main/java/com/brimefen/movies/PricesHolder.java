/*
 * Wraps a price list; the constructor replaces the initial empty list.
 */
package com.brimefen.movies;

import java.util.ArrayList;

class PricesHolder {
	ArrayList items = new ArrayList();

	PricesHolder(ArrayList prices) {
		this.items = prices;
	}
}
