/*
 * Wraps the given list by reference; items is the caller's own list.
 */
package com.brimefen.tourism;

import java.util.ArrayList;

class ActivityListHolder
{

    ArrayList items;

    ActivityListHolder(ArrayList list)
    {
        items = new ArrayList();
        items = list;
    }
}
