/*
 * Locks the app behind a numeric PIN by extending the lollipin AppLockActivity keypad screen. The
 * stored PIN and its length come from the private "application_login" preferences: getPinLength
 * tells the base keypad how many digits to collect, and onPinCodeInputed compares them with the
 * "pass" string. A match goes to onPinSuccess, which closes this screen and opens MainActivity
 * with an "enteredPass" flag. A mismatch goes to onPinFailure, which clears the entry and shakes
 * the keyboard. The forgot link runs showForgotDialog, which opens a recovery dialog only when a
 * security question has been stored.
 */
package com.telleza.boozbooz.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.orangegangsters.lollipin.lib.managers.AppLockActivity;
import com.telleza.boozbooz.R;
import com.telleza.boozbooz.utils.AppFont;
import com.telleza.boozbooz.utils.CustomNotification;
import com.sdsmdg.tastytoast.TastyToast;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class PinActivity extends AppLockActivity {
    /**
     * Handle to the "application_login" preferences, assigned in onCreate and again in
     * getPinLength, and read by the PIN check and both recovery paths.
     */
    SharedPreferences app_login_pass;

    @Override
    public void onBackPressed() {
        // finish runs after the base back handling so the lock screen ends either way;
        // onPinSuccess reuses this method to close itself before opening MainActivity.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    protected void attachBaseContext(Context newBase) {
        // Wraps the context with Calligraphy so views inflated by this activity pick up the app's
        // custom font.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app_login_pass = getSharedPreferences("application_login", Context.MODE_PRIVATE);
        // A missing "pass" key reads as empty, meaning no PIN has been created yet, so the user is
        // sent to CreatePinActivity; finish only schedules the close, so the rest of onCreate
        // still runs.
        if (app_login_pass.getString("pass", "").equals("")) {
            finish();
            startActivity(new Intent(this, CreatePinActivity.class));
        }
        CustomNotification.cancelAll(this);
        // These ids belong to the layout the base class set up in super.onCreate, so they can only
        // be looked up after that call.
        TextView txt_step = (TextView) findViewById(R.id.pin_code_step_textview);
        TextView txt_forgot = (TextView) findViewById(R.id.pin_code_forgot_textview);
        txt_step.setText(R.string.activity_login_enter_pass_msg);
        txt_step.setTextSize(15);
        txt_forgot.setText(R.string.activity_login_enter_pass_forgot_msg);
        txt_forgot.setTextSize(13);

    }

    @Override
    public void showForgotDialog() {
        // The recovery dialog needs a stored "question" to show; without one, only a toast is
        // shown.
        if (app_login_pass.getString("question", "").equals("")) {
            TastyToast.makeText(this, "سوال امنیتی تنظیم نشده است", 1, 4);
        } else {
            passRecoveryDialog();
        }
    }

    @Override
    public void onPinFailure(int attempts) {
        TastyToast.makeText(this, getResources().getString(R.string.activity_login_enter_pass_pin_failure_msg), 1, 3);
        // The Thread is only used as a Runnable and is never started, so run executes on the UI
        // thread. It empties mPinCode and refreshes the dot view with length 0 to clear the typed
        // digits before shaking the keypad.
        runOnUiThread(new Thread() {
            public void run() {
                mPinCode = "";
                mPinCodeRoundView.refresh(mPinCode.length());
                Animation shake = AnimationUtils.loadAnimation(PinActivity.this, R.anim.shake);
                mKeyboardView.startAnimation(shake);
            }
        });
    }

    @Override
    public void onPinSuccess(int attempts) {
        onBackPressed();
        Intent intent = new Intent(PinActivity.this, MainActivity.class);
        intent.putExtra("enteredPass", true);
        startActivity(intent);
    }

    @Override
    public int getPinLength() {
        // Reads the preferences itself instead of relying on the field from onCreate; a missing
        // "pass_length" gives 0.
        app_login_pass = getSharedPreferences("application_login", Context.MODE_PRIVATE);
        return app_login_pass.getInt("pass_length", 0);
    }

    @Override
    protected void onPinCodeInputed() {
        // Runs once the typed digits are complete. The check is an exact string match: with "1234"
        // stored, typing "1234" succeeds and "1235" fails. On success the attempt counter resets
        // to 1 and the input is cleared after onPinSuccess has already started MainActivity.
        mOldPinCode = mPinCode;
        if (mPinCode.equals(app_login_pass.getString("pass", ""))) {
            onPinSuccess(1);
            mAttempts = 1;
            setPinCode("");
        } else {
            onPinFailure(0);
        }
    }


    public void passRecoveryDialog() {
        // Builds the recovery dialog around a custom view that shows the stored question. The
        // dialog cannot be cancelled, so it closes only through its buttons. The positive button
        // only dismisses it. The neutral button compares the typed reply exactly with "reply": on
        // a match the stored "pass" appears in a toast, and on a mismatch a toast is shown and a
        // fresh dialog is built by calling this method again.
        View v = getLayoutInflater().inflate(R.layout.dialog_pass_recovery, null);
        EditText editText_reply = (EditText) v.findViewById(R.id.editText_reply);
        TextView txt_question = (TextView) v.findViewById(R.id.txt_question);
        txt_question.setText(app_login_pass.getString("question", ""));
        new AppFont(this).applyFont(this, v);
        new MaterialDialog.Builder(this)
                .typeface("IRANSansMobile_Medium.ttf", "IRANSansMobile_Medium.ttf")
                .titleGravity(GravityEnum.CENTER)
                .iconRes(R.drawable.ic_change_pass_security_question)
                .contentGravity(GravityEnum.CENTER)
                .title("بازیابی رمز عبور")
                .buttonsGravity(GravityEnum.END)
                .cancelable(false)
                .titleColorRes(R.color.primary_dark)
                .customView(v, true)
                .positiveColorRes(R.color.primary_dark)
                .positiveText("انصراف")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .neutralText("تایید")
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (editText_reply.getText().toString().equals(app_login_pass.getString("reply", ""))) {
                            TastyToast.makeText(PinActivity.this, "رمز عبور شما : " + app_login_pass.getString("pass", ""), 1, 5);
                        } else {
                            TastyToast.makeText(PinActivity.this, "پاسخ سوال امنیتی اشتباه است", 1, 3);
                            passRecoveryDialog();
                        }
                    }
                })
                .show();
    }
}
