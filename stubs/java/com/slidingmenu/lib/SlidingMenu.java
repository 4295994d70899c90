// Stand-in for the sliding-menu library (not served): shows and hides the menu view it is given;
// it does not slide or draw a shadow.
package com.slidingmenu.lib;

import android.view.View;

public class SlidingMenu {
    private View menu;

    public void setMenu(View menu) {
        this.menu = menu;
        menu.setVisibility(View.GONE);
    }

    public void setShadowWidthRes(int resId) {
    }

    public void setShadowDrawable(int resId) {
    }

    public void setBehindOffsetRes(int resId) {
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
