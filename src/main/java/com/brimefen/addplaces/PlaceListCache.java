/*
 * Holder for a list of places; it has no behaviour of its own.
 */
package com.brimefen.addplaces;

import java.util.ArrayList;

class PlaceListCache {
    ArrayList places;
}
