/*
 * Settings screen that colours its toolbar from the saved theme and edits app preferences. Three
 * switches map to "sms_notification", "cart_preview" and "exit_dialog" in "application_setting",
 * written through one shared editor. A fourth switch mirrors and toggles whether the DeviceAdmin
 * receiver is an active device administrator through DevicePolicyManager. The change-password row
 * opens PinTypeActivity.
 */
package com.telleza.boozbooz.activity;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.telleza.boozbooz.R;
import com.telleza.boozbooz.utils.AppFont;
import com.telleza.boozbooz.utils.DeviceAdmin;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SettingActivity extends AppCompatActivity {
    private LinearLayout layout_change_pass;
    private TextView txt_page_title;
    ImageView img_back;
    private Switch switch2, switch3, switch4, switch5, switch6;
    private DevicePolicyManager mDPM;
    /**
     * Identifies the DeviceAdmin receiver. It is passed to the system add-admin request and used
     * to query or remove admin status.
     */
    private ComponentName mDeviceAdmin;
    private int FILE_CODE = 10;
    /**
     * Request code sent with the add-admin activity launch.
     */
    private int REQUEST_CODE_ENABLE_ADMIN = 1;
    private SharedPreferences application_setting;
    /**
     * One editor shared by all switch listeners; each listener puts its value and commits straight
     * away.
     */
    private SharedPreferences.Editor editor;

    public void changeTheme() {
        RelativeLayout layout_toolbar = (RelativeLayout) findViewById(R.id.layout_toolbar);
        layout_toolbar.setBackgroundColor(Color.parseColor(getSharedPreferences("application_setting", MODE_PRIVATE).getString("app_default_theme", "#37474F")));
    }

    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        changeTheme();
        // mDPM and mDeviceAdmin must be set before isAdminActive is first called further down in
        // onCreate.
        mDPM = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        mDeviceAdmin = new ComponentName(getApplicationContext(), DeviceAdmin.class);
        img_back = (ImageView) findViewById(R.id.imageView1);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txt_page_title = (TextView) findViewById(R.id.textView1);


        txt_page_title.setTypeface(new AppFont(this).getFontMedium());

        switch2 = (Switch) findViewById(R.id.switch2);
        switch3 = (Switch) findViewById(R.id.switch3);
        switch4 = (Switch) findViewById(R.id.switch4);

        switch6 = (Switch) findViewById(R.id.switch6);

        layout_change_pass = (LinearLayout) findViewById(R.id.layout_change_pass);

        application_setting = getSharedPreferences("application_setting", MODE_PRIVATE);
        editor = application_setting.edit();

        layout_change_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, PinTypeActivity.class);
                startActivity(intent);

            }
        });


        // Each preference switch stores its checked state under its own key; both branches of each
        // listener differ only in the boolean written.
        switch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    editor.putBoolean("sms_notification", true);
                    editor.commit();

                } else {
                    editor.putBoolean("sms_notification", false);
                    editor.commit();
                }

            }
        });
        switch3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editor.putBoolean("cart_preview", true);
                    editor.commit();
                } else {
                    editor.putBoolean("cart_preview", false);
                    editor.commit();
                }
            }
        });
        // The initial position reflects the live device-admin state, not a stored preference.
        if (isAdminActive()) {
            switch4.setChecked(true);
        } else {
            switch4.setChecked(false);
        }
        switch4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handled on click, after the switch has already toggled. If admin is not active,
                // the system add-admin screen is launched and the switch is forced on. If admin is
                // active, it is removed and the switch is forced off.
                if (!isAdminActive()) {

                    Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
                    intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, mDeviceAdmin);
                    intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, "با فعال کردن این گزینه فقط شما میتوانید برنامه را حذف کنید و حذف عادی برنامه غیر فعال می شود.");
                    startActivityForResult(intent, REQUEST_CODE_ENABLE_ADMIN);
                    switch4.setChecked(true);
                } else {
                    mDPM.removeActiveAdmin(mDeviceAdmin);
                    switch4.setChecked(false);
                }
            }
        });
        switch4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

        switch6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    editor.putBoolean("exit_dialog", true);
                    editor.commit();

                } else {

                    editor.putBoolean("exit_dialog", false);
                    editor.commit();

                }
            }
        });


        // The listeners are attached before this point, so setChecked fires them when the state
        // changes and writes the same value back. A missing key reads as true, so on a fresh
        // install all three switches show on.
        if (application_setting.getBoolean("cart_preview", true)) {
            switch3.setChecked(true);
        } else {
            switch3.setChecked(false);
        }
        if (application_setting.getBoolean("sms_notification", true)) {
            switch2.setChecked(true);
        } else {
            switch2.setChecked(false);
        }


        if (application_setting.getBoolean("exit_dialog", true)) {
            switch6.setChecked(true);
        } else {
            switch6.setChecked(false);
        }
    }

    /**
     * Asks DevicePolicyManager whether the DeviceAdmin receiver is currently an active
     * administrator.
     */
    public boolean isAdminActive() {
        return mDPM.isAdminActive(mDeviceAdmin);
    }
}
