/*
 * Turns each ImageFragmentItem into a card row. Each row reuses a recycled view when the list
 * offers one. The row then gets the image from the item's address and its three texts from the
 * title, subtitle and body.
 */
package com.lannelia.charliechaplin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import com.lannelia.charliechaplin.R;
import com.lannelia.charliechaplin.entities.ImageFragmentItem;

import java.util.ArrayList;

/**
 * Binds the gallery's cards, in list order, to layout item_image.
 */
public class ImageFragmentAdapter extends ArrayAdapter<ImageFragmentItem> {

    public ImageFragmentAdapter(Context context, ArrayList<ImageFragmentItem> objects) {
        super(context, R.layout.item_image, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when nothing is recycled. Passing false keeps the new row out of
            // parent, because the ListView attaches the returned view itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_image, parent, false);
        }
        ImageFragmentItem item = getItem(position);
        // UrlImageViewHelper fetches the address asynchronously and sets the drawable when it
        // arrives. A recycled row is given the new item's address each time, so it does not keep
        // showing the old card's image.
        UrlImageViewHelper.setUrlDrawable((ImageView) convertView.findViewById(R.id.img3), item.getImage());
        ((TextView) convertView.findViewById(R.id.textView1)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.textView2)).setText(item.getSubtitle());
        ((TextView) convertView.findViewById(R.id.textView3)).setText(item.getText());
        return convertView;
    }
}
