/*
 * Stand-in for the ResideMenu side-menu library, which no package registry serves. It holds only
 * the members that MenuActivity and the fragments call: a menu view laid over the activity that
 * openMenu() shows and closeMenu() hides, listing the entries added to it.
 */
package com.special.ResideMenu;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ResideMenu extends LinearLayout {
    /** Views on which a swipe must not move the menu; the fragments clear it when they change. */
    private final List<View> ignoredViews = new ArrayList<View>();

    public ResideMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xF0303030);
        setClickable(true);
        setVisibility(GONE);
    }

    public void attachToActivity(Activity activity) {
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void addMenuItem(ResideMenuItem item) {
        addView(item);
    }

    /**
     * Only shows the view on top, unlike ResideMenu, which animates the activity content aside.
     */
    public void openMenu() {
        setVisibility(VISIBLE);
        bringToFront();
    }

    public void closeMenu() {
        setVisibility(GONE);
    }

    /**
     * No swipe handling reads this list, unlike ResideMenu.
     */
    public void clearIgnoredViewList() {
        ignoredViews.clear();
    }
}
