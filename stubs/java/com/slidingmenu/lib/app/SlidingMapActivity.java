// Stand-in for the sliding-menu library's activity (not served): puts the menu view over the
// content in the activity's window, hidden until the SlidingMenu shows it.
package com.slidingmenu.lib.app;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.slidingmenu.lib.SlidingMenu;

public class SlidingMapActivity extends AppCompatActivity {
    private final SlidingMenu slidingMenu = new SlidingMenu();

    public void setBehindContentView(int layoutResId) {
        View menu = getLayoutInflater().inflate(layoutResId, null);
        slidingMenu.setMenu(menu);
        ((ViewGroup) getWindow().getDecorView()).addView(menu,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }

    public void setSlidingActionBarEnabled(boolean enabled) {
    }
}
