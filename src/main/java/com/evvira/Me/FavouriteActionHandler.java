/*
 * Reacts to taps on favourite rows. When the list was opened to pick a location, a tap stores the
 * favourite's coordinates and address as the manual location, in preferences and in Global fields,
 * and then closes the list. Otherwise the tap opens the Info screen with the favourite's details
 * as extras. A delete tap records a tracking event and hands the item to RemoveFavouriteTask
 * through AppUtils.executeTask.
 */
package com.evvira.Me;

import android.content.Intent;
import android.content.SharedPreferences;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.AppUtils;
import com.ixrelor.utility.CommonUtils;
import com.brimefen.Info;

class FavouriteActionHandler implements FavouriteActionListener {
    final MeFavouriteList list;

    FavouriteActionHandler(MeFavouriteList list) {
        this.list = list;
    }

    @Override
    public void onItemSelected(FavouriteItem selectedItem) {
        // fromLocation is read from the list on every tap and chooses between storing a location
        // and opening the detail screen.
        if (list.fromLocation) {
            list.trackScreen("MyStuff_Favourites", "Add To Location", selectedItem.getName());
            list.trackEvent(selectedItem.getLatitude(), selectedItem.getLongitude(), selectedItem.getName());
            SharedPreferences.Editor editor = list.preferences.edit();
            editor.putString("PREF_LOC_LONGITUDE", selectedItem.getLongitude());
            editor.putString("PREF_LOC_LATITUDE", selectedItem.getLatitude());
            editor.putBoolean("PREF_FLAG_ACTIVATE_MANUAL_LOCATION", true);
            // Global.firstName receives the latitude and Global.lastName the longitude, the same
            // values written to the preferences above.
            Global.firstName = selectedItem.getLatitude();
            Global.lastName = selectedItem.getLongitude();
            CommonUtils.getInstance().saveIsSet(list, true);
            editor.putString("city_lat", selectedItem.getLatitude());
            editor.putString("city_lon", selectedItem.getLongitude());
            editor.putString("selected_address", selectedItem.getAddress());
            Global.lastSearch = selectedItem.getAddress();
            // commit writes synchronously, so the new location is stored before the list closes.
            editor.commit();
            list.finish();
        } else {
            list.trackScreen("MyStuff_Favourites", "List Item Clicked", selectedItem.getName());
            AppUtils.logDebug("Enter 1");
            Intent intent = new Intent(list, Info.class);
            intent.putExtra("ga_path", "Favourites");

            // State and zip code each get a leading comma only when they are non-null. For
            // example, city Paris, state null and zip 75001 give "Paris, 75001"; a null city
            // yields the text "null".
            String state = "";
            if (selectedItem.getState() != null)
                state = ", " + selectedItem.getState();
            String zipcode = "";
            if (selectedItem.getZipCode() != null)
                zipcode = ", " + selectedItem.getZipCode();

            String address = selectedItem.getCity() + state + zipcode;

            intent.putExtra("server", "from_yellowapi");
            intent.putExtra("Name", selectedItem.getName());
            intent.putExtra("Address", selectedItem.getAddress());
            intent.putExtra("address", address);
            intent.putExtra("City", selectedItem.getCity());
            intent.putExtra("State", selectedItem.getState());
            intent.putExtra("ZipCode", selectedItem.getZipCode());
            intent.putExtra("Mcw_Master_Id", selectedItem.getMcwMasterId());
            intent.putExtra("Phone", "");
            intent.putExtra("source", "");
            intent.putExtra("Latitude", selectedItem.getLatitude());
            intent.putExtra("Longitude", selectedItem.getLongitude());
            intent.putExtra("Id", selectedItem.getId());
            intent.putExtra("id_of_selected_record", selectedItem.getId());
            intent.putExtra("fav", true);
            intent.putExtra("from_yellowapi", true);
            list.startActivity(intent);
        }
    }

    @Override
    public void onItemDeleted(FavouriteItem item) {
        list.trackScreen("MyStuff_Favourites", "Deleted", item.getName());
        AppUtils.executeTask(new RemoveFavouriteTask(list, item));
    }
}
