/*
 * Runs a keyword search from the TourPackages search box. It hides the soft keyboard and rejects
 * input that is empty after trimming. It then sets the screen's isSearchMode flag, builds a search
 * URL that asks for XML, and starts a SearchTask with it, keeping the returned task in the
 * screen's loadTask field.
 */
package com.brimefen.tourism;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.brimefen.R;

class PackagesSearchListener implements android.view.View.OnClickListener
{
    final TourPackages packages;
    
    PackagesSearchListener(TourPackages packagesActivity)
    {
    	packages = packagesActivity;
    }
    
    @Override
    public void onClick(View view)
    {
        ((InputMethodManager)packages.getSystemService("input_method")).hideSoftInputFromWindow(packages.searchBox.getWindowToken(), 0);
        // Empty or whitespace-only text shows the newAllMenuSearch string as a short toast and
        // stops before any request.
        if(TextUtils.getTrimmedLength(packages.searchBox.getText()) == 0)
        {
            Toast.makeText(packages.getApplicationContext(), R.string.newAllMenuSearch, Toast.LENGTH_SHORT).show();
            return;
        }
        if(packages.searchBox.getText().length() == 0)
        {
        	Toast.makeText(packages, "Please enter any valid data for search", Toast.LENGTH_LONG).show();
            return;
        } else
        {
        	packages.isSearchMode = true;
            // The keyword is URL-encoded; for example "goa beach" becomes "goa%20beach".
            String keyword = Uri.encode(packages.searchBox.getText().toString().trim());
            System.out.println(keyword);
            String url = (new StringBuilder("http://www.myindiaapp.com/isango/keyword_search.php?keyword=")).append(keyword).append("&region=6969&format=xml&app_name=BRIMEFEN_ANDROID&app_version=1.0&device_id=").append(packages.telephonyManager.getDeviceId()).toString();
            System.out.println(url);
            // execute returns the task itself, so loadTask refers to the running SearchTask.
            packages.loadTask = (new SearchTask(packages)).execute(new String[] {
                url
            });
        }
    }
}
