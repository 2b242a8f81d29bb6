/*
 * Stand-in for the ResideMenu library's menu entry (see ResideMenu): a clickable line with its title.
 */
package com.special.ResideMenu;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class ResideMenuItem extends TextView {

    public ResideMenuItem(Context context, String title) {
        super(context);
        setText(title);
        setTextColor(Color.WHITE);
        setTextSize(22);
        setPadding(48, 32, 48, 32);
        setClickable(true);
    }
}
