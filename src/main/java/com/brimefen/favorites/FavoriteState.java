/*
 * Carries the favorites list across a configuration change for onResume.
 */
package com.brimefen.favorites;

import java.util.ArrayList;

class FavoriteState
{
    ArrayList favorites = new ArrayList();

    FavoriteState(ArrayList favorites)
    {
        this.favorites = favorites;
    }
}
