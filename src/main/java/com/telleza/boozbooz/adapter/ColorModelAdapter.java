/*
 * Feeds the theme list to a list view, one plain text row per entry, built fresh on every call.
 * Tapping a coloured row stores its colour as app_default_theme and asks SelectThemeActivity to
 * apply it. That is why the adapter holds that activity type rather than a plain Context.
 */
package com.telleza.boozbooz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telleza.boozbooz.activity.SelectThemeActivity;
import com.telleza.boozbooz.models.ColorModel;
import com.telleza.boozbooz.utils.AppFont;

import java.util.ArrayList;

//Theme rows, each on its own colour; the entry with no colour is the heading
public class ColorModelAdapter extends BaseAdapter {
    private ArrayList<ColorModel> themes;
    private SelectThemeActivity activity;

    public ColorModelAdapter(ArrayList<ColorModel> themes, SelectThemeActivity activity) {
        this.themes = themes;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return themes.size();
    }

    @Override
    public Object getItem(int position) {
        return themes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so every call inflates a new row and loads the font asset
        // again.
        TextView row = (TextView) LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false);
        final ColorModel theme = themes.get(position);
        row.setText(theme.getName());
        row.setTypeface(new AppFont(activity).getFontMedium());
        // Rows with an empty colour get no background and no listener, so tapping the heading does
        // nothing. Color.parseColor throws IllegalArgumentException on a string it can't read.
        // Example: "#FF0000" parses.
        if (!theme.getColor().equals("")) {
            row.setBackgroundColor(Color.parseColor(theme.getColor()));
            row.setTextColor(Color.WHITE);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // commit is synchronous, so the value is stored before changeTheme runs.
                    activity.getSharedPreferences("application_setting", Context.MODE_PRIVATE).edit()
                            .putString("app_default_theme", theme.getColor()).commit();
                    activity.changeTheme();
                }
            });
        }
        return row;
    }
}
