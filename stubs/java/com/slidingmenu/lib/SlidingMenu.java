// Stand-in for the sliding-menu library (not served): shows and hides the menu view it is given
// and keeps the settings the app makes; it does not slide or draw a shadow.
package com.slidingmenu.lib;

import android.view.View;

public class SlidingMenu {
    private View menu;
    public int shadowWidthRes;
    public int shadowDrawableRes;
    public int behindOffsetRes;

    public void setMenu(View menu) {
        this.menu = menu;
        menu.setVisibility(View.GONE);
    }

    public void setShadowWidthRes(int resId) {
        shadowWidthRes = resId;
    }

    public void setShadowDrawable(int resId) {
        shadowDrawableRes = resId;
    }

    public void setBehindOffsetRes(int resId) {
        behindOffsetRes = resId;
    }

    public boolean isMenuShowing() {
        return menu != null && menu.getVisibility() == View.VISIBLE;
    }

    public void showMenu() {
        menu.setVisibility(View.VISIBLE);
    }

    public void showContent() {
        menu.setVisibility(View.GONE);
    }

    public void toggle() {
        if (isMenuShowing()) {
            showContent();
        } else {
            showMenu();
        }
    }
}
