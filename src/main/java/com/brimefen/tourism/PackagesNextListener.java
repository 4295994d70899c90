/*
 * Click handler that opens TourActivities from TourPackages, passing the current city id, the
 * isFromState flag as fromAll and the incoming City name. The activities load task reads fromAll
 * to choose between its destination_id and city queries.
 */
package com.brimefen.tourism;

import android.content.Intent;
import android.view.View;

class PackagesNextListener implements android.view.View.OnClickListener
{
    final TourPackages packages;
    
    PackagesNextListener(TourPackages packagesActivity)
    {
        packages = packagesActivity;
    }
    
    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(packages, TourActivities.class);
        intent.putExtra("city_id", packages.city);
        intent.putExtra("fromAll", packages.isFromState);
        intent.putExtra("City", packages.getIntent().getStringExtra("City"));
        packages.startActivity(intent);
        
    }
}
