/*
 * Plain holder that bundles a region list, its label list, a position and a loaded flag.
 */
package com.brimefen.movies;

import java.util.ArrayList;

class RegionPageData {

    ArrayList regions;
    ArrayList labels;
    int position;
    boolean loaded;


    /**
     * The passed lists are stored by reference, so later changes the caller makes to them show
     * here too.
     */
    RegionPageData(ArrayList regionList, int pos, ArrayList labelList, boolean isLoaded) {
        regions = new ArrayList();
        labels = new ArrayList();
        regions = regionList;
        position = pos;
        labels = labelList;
        loaded = isLoaded;
    }
}
