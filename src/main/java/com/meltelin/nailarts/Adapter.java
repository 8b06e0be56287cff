/*
 * Feeds a ListView from three parallel string arrays of titles, image URLs and durations, all
 * indexed by row position. The row count comes from the title array alone, so the other two arrays
 * must be at least as long. getView recycles rows through a ViewHolder kept in each view's tag,
 * sets both text fields and passes the image URL to AQuery to load into the row's ImageView.
 */
package com.meltelin.nailarts;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;

public class Adapter extends BaseAdapter {

    private String[] Video_Title;
    private String[] Video_Image;
    private String[] Video_Duration;
    private Activity activity;
    AQuery aQuery;

    class ViewHolder {
        ImageView VideoImage;
        TextView VideoTitle;
        TextView VideoDuration;
    }

    public Adapter(Activity activity, String[] Video_Title, String[] Video_Image, String[] Video_Duration) {

        this.activity = activity;
        this.Video_Title = Video_Title;
        this.Video_Image = Video_Image;
        this.Video_Duration = Video_Duration;
        // A single AQuery, tied to the activity, serves every row's image request.
        aQuery = new AQuery(activity);
    }

    @Override
    public int getCount() {
        return Video_Title.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // Inflates only when the list offers no recycled row; a recycled row gives back its holder
        // from the tag instead.
        if (convertView == null) {
            LayoutInflater inflate = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflate.inflate(R.layout.custom_list_nailarts, null, false);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The views are looked up again on every call, so the holder always points at this row's
        // widgets.
        holder.VideoImage = (ImageView) convertView.findViewById(R.id.video_image);
        holder.VideoTitle = (TextView) convertView.findViewById(R.id.video_title);
        holder.VideoDuration = (TextView) convertView.findViewById(R.id.duration);


        holder.VideoTitle.setText(Video_Title[position]);
        holder.VideoDuration.setText(Video_Duration[position]);
        aQuery.id(holder.VideoImage).image(Video_Image[position]);
        return convertView;
    }
}
