/*
 * Binds FilmEntity items to rows inflated from item_film, each showing a thumbnail loaded from a
 * URL, a name and a description. Rows are reused through a ViewHolder kept in the view's tag, so
 * child lookups run only when a row is first inflated.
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
import com.lannelia.charliechaplin.entities.FilmEntity;

import java.util.ArrayList;

public class FilmAdapter extends ArrayAdapter<FilmEntity> {
    private Context context;
    /**
     * This is the same list passed to the constructor and to ArrayAdapter; count, items and ids
     * are read from it directly, so the caller's changes show after notifyDataSetChanged.
     */
    private ArrayList<FilmEntity> films;

    static class ViewHolder {
        ImageView thumb;
        TextView name;
        TextView description;
    }

    public FilmAdapter(Context context, int resource, ArrayList<FilmEntity> objects) {
        super(context, resource, objects);
        this.context = context;
        films = objects;
    }

    @Override
    public int getCount() {
        return films.size();
    }

    @Override
    public FilmEntity getItem(int position) {
        return films.get(position);

    }

    @Override
    public long getItemId(int position) {
        // The row id is the film's own id, not its position.
        return films.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no row to recycle, so one is inflated and its child
        // views are cached in a holder stored as the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_film, null);
            holder.thumb = (ImageView) convertView.findViewById(R.id.ivFilmThumb);
            holder.name = (TextView) convertView.findViewById(R.id.tvFilmName);
            holder.description = (TextView) convertView.findViewById(R.id.tvFilmDes);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every bind resets all three views, so a recycled row never keeps the previous film's
        // data; UrlImageViewHelper fetches the image from the URL that getThumb returns.
        UrlImageViewHelper.setUrlDrawable(holder.thumb, films.get(position).getThumb());
        holder.name.setText(films.get(position).getName());
        holder.description.setText(films.get(position).getDescription());
        return convertView;
    }
}
