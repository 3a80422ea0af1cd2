/*
 * Acts as both gate and home screen. Without enteredPass it picks the pattern or PIN lock from
 * settings and closes itself. Otherwise it shows the main layout and asks once for the SMS and
 * notification permissions. The lock screens and the card form reopen it with the extra set, and a
 * back press may ask before leaving.
 */
package com.telleza.boozbooz.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.telleza.boozbooz.R;
import com.telleza.boozbooz.utils.DialogEffect;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

//Cards and bank SMS; opened with extra enteredPass once the lock is passed, else it opens the lock
public class MainActivity extends AppCompatActivity {

    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getIntent().getBooleanExtra("enteredPass", false)) {
            // finish only marks the activity to close; the lock is still started below from this
            // context.
            finish();
            // Pattern is chosen only when the setting says pattern and a pattern is stored, so
            // choosing pattern before any is drawn falls back to the PIN lock.
            boolean pattern = getSharedPreferences("application_setting", MODE_PRIVATE).getString("login_type", "").equals("pattern")
                    && !getSharedPreferences("application_login", MODE_PRIVATE).getString("pattern_value", "").equals("");
            startActivity(new Intent(this, pattern ? PatternLockActivity.class : PinActivity.class));
            return;
        }
        setContentView(R.layout.activity_main);
        // Null only on first creation, so a rotation or the recreate in onRestart doesn't ask
        // again.
        if (savedInstanceState == null) {
            // The notification permission is given as a plain string. This class doesn't read the
            // result for request code 1.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECEIVE_SMS, "android.permission.POST_NOTIFICATIONS"}, 1);
        }
    }

    //Back from another screen, show what it changed, such as a bank's SMS numbers
    @Override
    protected void onRestart() {
        super.onRestart();
        // recreate keeps the same intent, so enteredPass stays set and the lock isn't shown again.
        recreate();
    }

    public void openSetting(View view) {
        startActivity(new Intent(this, SettingActivity.class));
    }

    public void openTheme(View view) {
        startActivity(new Intent(this, SelectThemeActivity.class));
    }

    @Override
    public void onBackPressed() {
        // exit_dialog defaults to true, so the confirm dialog shows until that setting is turned
        // off.
        if (!getSharedPreferences("application_setting", MODE_PRIVATE).getBoolean("exit_dialog", true)) {
            super.onBackPressed();
            return;
        }
        final NiftyDialogBuilder dialog = NiftyDialogBuilder.getInstance(this);
        dialog.withTitle("خروج")
                .withMessage("از برنامه خارج می شوید؟")
                .withEffect(DialogEffect.getRandomEffect())
                .withButton1Text("بله")
                .withButton2Text("خیر")
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Yes closes this activity; No only dismisses the dialog.
                        finish();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
