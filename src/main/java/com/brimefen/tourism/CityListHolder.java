/*
 * Wraps the given list by reference; items is the caller's own list.
 */
package com.brimefen.tourism;

import java.util.ArrayList;

class CityListHolder
{
    ArrayList items;

    CityListHolder(ArrayList list)
    {
        items = new ArrayList();
        items = list;
    }
}
