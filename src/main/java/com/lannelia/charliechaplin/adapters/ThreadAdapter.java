/*
 * Binds ThreadEntity items to item_thread rows that show a thumbnail, a name and a description.
 * Count, items and ids come straight from the list passed in. getView reuses rows by caching their
 * child views in a ViewHolder stored as the row's tag.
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
import com.lannelia.charliechaplin.entities.ThreadEntity;

import java.util.ArrayList;

public class ThreadAdapter extends ArrayAdapter<ThreadEntity>{
    private Context context;
    /**
     * This is the caller's own list, the one ThreadFragment fills page by page, so additions show
     * after notifyDataSetChanged.
     */
    private ArrayList<ThreadEntity> threads;

    public ThreadAdapter(Context context, int resource, ArrayList<ThreadEntity> objects) {
        super(context, resource, objects);
        this.context = context;
        threads = objects;
    }

    @Override
    public int getCount() {
        return threads.size();
    }

    @Override
    public ThreadEntity getItem(int position) {
        return threads.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the thread's id rather than its position in the list.
        return threads.get(position).getId();
    }

    static class ViewHolder {
        ImageView thumb;
        TextView name, des;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // When there is no recycled row, one is inflated and its views are looked up once; later
        // calls only read the holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_thread, null);
            holder.thumb = (ImageView) convertView.findViewById(R.id.ivThreadThumb);
            holder.name = (TextView) convertView.findViewById(R.id.tvThreadName);
            holder.des = (TextView) convertView.findViewById(R.id.tvDesThread);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All three views are rebound on every call, so a reused row shows only the current
        // thread's thumbnail, name and description.
        UrlImageViewHelper.setUrlDrawable(holder.thumb, threads.get(position).getThumb());
        holder.name.setText(threads.get(position).getName());
        holder.des.setText(threads.get(position).getDes());
        return convertView;
    }
}
