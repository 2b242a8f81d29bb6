/*
 * Sets up a side menu with a Videos and an Images entry, shows the thread list first, and puts
 * exactly one fragment into main_fragment at a time. Every screen change, from onCreate or from a
 * menu click, goes through changeFragment, which first clears the menu's ignored views so none
 * left by the previous fragment still apply.
 */
package com.lannelia.charliechaplin;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.special.ResideMenu.ResideMenu;
import com.special.ResideMenu.ResideMenuItem;

/**
 * Hosts the screens in main_fragment, starting with the thread list, and owns the side menu that
 * every fragment opens through getResideMenu().
 */
public class MenuActivity extends FragmentActivity implements View.OnClickListener {
    private ResideMenu resideMenu;
    /**
     * Kept as a field because onClick tells the entries apart by comparing the clicked view to
     * this object; the Videos item needs no field, since any other view means threads.
     */
    private ResideMenuItem itemImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        resideMenu = new ResideMenu(this);
        resideMenu.attachToActivity(this);
        ResideMenuItem itemThread = new ResideMenuItem(this, "Videos");
        itemImage = new ResideMenuItem(this, "Images");
        itemThread.setOnClickListener(this);
        itemImage.setOnClickListener(this);
        resideMenu.addMenuItem(itemThread);
        resideMenu.addMenuItem(itemImage);
        changeFragment(new ThreadFragment());
    }

    public ResideMenu getResideMenu() {
        return resideMenu;
    }

    @Override
    public void onClick(View view) {
        // A click builds a new fragment every time, even when the same screen is already shown.
        // Any view that is not itemImage, the Videos item included, gives a ThreadFragment.
        changeFragment(view == itemImage ? new ImageFragment() : new ThreadFragment());
        resideMenu.closeMenu();
    }

    private void changeFragment(Fragment targetFragment) {
        resideMenu.clearIgnoredViewList();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_fragment, targetFragment, "fragment")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }
}
