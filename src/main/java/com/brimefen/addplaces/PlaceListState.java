/*
 * Holder for the places list that MyPlaceList reads back after a configuration change.
 */
package com.brimefen.addplaces;

import java.util.ArrayList;

class PlaceListState {
    ArrayList places;
}
