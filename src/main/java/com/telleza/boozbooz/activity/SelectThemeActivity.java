/*
 * Shows a list of toolbar colours for the app. The toolbar colour is read from "app_default_theme"
 * in "application_setting", defaulting to "#37474F", when the screen is created. setData builds a
 * fixed list of named hex colours, and ColorModelAdapter renders it as rows.
 */
package com.telleza.boozbooz.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telleza.boozbooz.R;
import com.telleza.boozbooz.adapter.ColorModelAdapter;
import com.telleza.boozbooz.models.ColorModel;
import com.telleza.boozbooz.utils.AppFont;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SelectThemeActivity extends AppCompatActivity {
    private TextView txt_page_title;
    private ImageView img_back;

    @Override
    public void onBackPressed() {
        super.onBackPressed();


    }

    public void changeTheme() {
        RelativeLayout layout_toolbar = (RelativeLayout) findViewById(R.id.layout_toolbar);
        // Color.parseColor throws IllegalArgumentException on a malformed stored value. A stored
        // "#d32f2f", for example, paints the toolbar red.
        layout_toolbar.setBackgroundColor(Color.parseColor(getSharedPreferences("application_setting", MODE_PRIVATE).getString("app_default_theme", "#37474F")));
    }

    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_choser);
        // Must run after setContentView, because the toolbar view only exists once the layout is
        // inflated.
        changeTheme();
        img_back = (ImageView) findViewById(R.id.imageView1);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        txt_page_title = (TextView) findViewById(R.id.textView1);
        txt_page_title.setTypeface(new AppFont(this).getFontMedium());
        setData();
    }

    public void setData() {
        ListView lv_themes = (ListView) findViewById(R.id.list);

        ArrayList<ColorModel> themes = new ArrayList<ColorModel>();
        // The first entry carries text but no colour code. The other eight pair a name with a hex
        // colour, and the first of those is the same "#37474F" used as the toolbar default.
        themes.add(new ColorModel("پوسته برنامه را انتخاب نمایید", ""));
        themes.add(new ColorModel("خاکستری", "#37474F"));
        themes.add(new ColorModel("قرمز", "#d32f2f"));
        themes.add(new ColorModel("آبی", "#1976D2"));
        themes.add(new ColorModel("نیلی", "#303F9F"));
        themes.add(new ColorModel("صورتی", "#C2185B"));
        themes.add(new ColorModel("بنفش", "#7B1FA2"));
        themes.add(new ColorModel("سبز", "#00796B"));
        themes.add(new ColorModel("سبز روشن", "#388E3C"));

        lv_themes.setAdapter(new ColorModelAdapter(themes, this));
    }
}
