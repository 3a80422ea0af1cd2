/*
 * Lets the user pick PIN or pattern unlock and open the matching editor. The choice is kept as
 * "login_type" in "application_setting", while the pattern itself is "pattern_value" in
 * "application_login". The sticky switch's left side means pattern and its right side means PIN.
 * Each change writes the choice and enables only the button for that mode. The PIN button opens
 * ChangePassActivity, and the pattern button opens ChangePatternActivity with a "login" flag.
 */
package com.telleza.boozbooz.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.telleza.boozbooz.R;
import com.telleza.boozbooz.utils.AppFont;

import io.ghyeok.stickyswitch.widget.StickySwitch;

import org.jetbrains.annotations.NotNull;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class PinTypeActivity extends AppCompatActivity {

    private ImageView img_back;
    private Button btn_pin, btn_template;
    /**
     * Two preference files are used: application_setting holds the chosen mode, and sp_login holds
     * the stored pattern.
     */
    private SharedPreferences application_setting, sp_login;
    private StickySwitch sticky_switch;

    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_type);
        sp_login = getSharedPreferences("application_login", MODE_PRIVATE);
        img_back = (ImageView) findViewById(R.id.imageView1);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_pin = findViewById(R.id.button1);
        btn_template = findViewById(R.id.button2);

        sticky_switch = findViewById(R.id.sticky_switch);
        sticky_switch.setTypeFace(new AppFont(this).getFontLight());

        application_setting = getSharedPreferences("application_setting", MODE_PRIVATE);

        // Pattern mode is shown only when both conditions hold. If "login_type" is "pattern" but
        // no pattern is stored yet, the screen falls back to the PIN side and enables only the PIN
        // button.
        if (application_setting.getString("login_type", "").equals("pattern") && !sp_login.getString("pattern_value", "").equals("")) {
            sticky_switch.setDirection(StickySwitch.Direction.LEFT);
            btn_pin.setEnabled(false);
            btn_template.setEnabled(true);
        } else {
            sticky_switch.setDirection(StickySwitch.Direction.RIGHT);
            btn_pin.setEnabled(true);
            btn_template.setEnabled(false);
        }
        sticky_switch.setOnSelectedChangeListener(new StickySwitch.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(@NotNull StickySwitch.Direction direction, @NotNull String s) {
                // commit writes the choice synchronously, so it is on disk before the user leaves
                // the screen; the button states follow the switch side.
                SharedPreferences.Editor editor1 = application_setting.edit();
                if (direction == StickySwitch.Direction.LEFT) {
                    editor1.putString("login_type", "pattern").commit();
                    btn_pin.setEnabled(false);
                    btn_template.setEnabled(true);
                } else {
                    editor1.putString("login_type", "pin").commit();
                    btn_pin.setEnabled(true);
                    btn_template.setEnabled(false);
                }
            }
        });
        btn_pin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PinTypeActivity.this, ChangePassActivity.class);
                startActivity(intent);
            }
        });
        btn_template.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The "login" extra is false when no pattern is stored and true when one exists;
                // both branches open the same activity.
                if (sp_login.getString("pattern_value", "").equals("")) {
                    Intent intent = new Intent(PinTypeActivity.this, ChangePatternActivity.class);
                    intent.putExtra("login", false);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(PinTypeActivity.this, ChangePatternActivity.class);
                    intent.putExtra("login", true);
                    startActivity(intent);
                }

            }
        });
    }
}
