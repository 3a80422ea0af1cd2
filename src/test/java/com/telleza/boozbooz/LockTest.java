/*
 * Walks through the lock screens. With no password stored, the screen that MainActivity opens
 * leads on to CreatePinActivity. Once a PIN is saved in application_login, MainActivity opens
 * PinActivity, and after the switch to pattern login it opens PatternLockActivity. A lock screen
 * counts as unlocked when it starts MainActivity with enteredPass set. PIN digits are tapped on
 * lollipin's keyboard, and patterns are handed straight to the screen's listener.
 */
package com.telleza.boozbooz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.telleza.boozbooz.activity.ChangePatternActivity;
import com.telleza.boozbooz.activity.CreatePinActivity;
import com.telleza.boozbooz.activity.MainActivity;
import com.telleza.boozbooz.activity.PatternLockActivity;
import com.telleza.boozbooz.activity.PinActivity;
import com.telleza.boozbooz.activity.PinTypeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import me.zhanghai.android.patternlock.PatternView;

public class LockTest extends AppTest {
    private final SharedPreferences login = RuntimeEnvironment.getApplication().getSharedPreferences("application_login", 0);

    /** The lock screen that the launcher's MainActivity opens. */
    private Activity launch() throws Exception {
        // Without the enteredPass extra, MainActivity starts a lock screen at once. Which one it
        // starts depends on what is stored (see the tests below).
        return follow(start(MainActivity.class));
    }

    /** Fills the PIN form of a first run; true when it opened the app. */
    private boolean createPin(String pass, String question, String reply) throws Exception {
        // On a first run the lock screen itself opens the PIN form, hence the second follow.
        Activity form = follow(launch());
        assertTrue(form instanceof CreatePinActivity);
        type(form, R.id.edt_pass, pass);
        type(form, R.id.edt_question, question);
        type(form, R.id.edt_reply, reply);
        click(form.findViewById(R.id.btn_save));
        // A saved PIN makes the form open MainActivity unlocked, while a refused one opens
        // nothing.
        return unlocked(form);
    }

    private static boolean unlocked(Activity screen) {
        // getNextStartedActivity removes the intent it returns, so each call looks at a newer
        // start. A screen that started nothing gives null, and so false.
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(MainActivity.class.getName())
                && next.getBooleanExtra("enteredPass", false);
    }

    /** Taps lollipin's keyboard keys; the tap's end goes through the RippleView stand-in. */
    private static void tapPin(Activity pin, String digits) {
        for (char digit : digits.toCharArray()) {
            // The key ids belong to lollipin's resources and are looked up by name,
            // pin_code_button_ followed by the digit, in the app's package, where library
            // resources are merged.
            View key = pin.findViewById(pin.getResources().getIdentifier("pin_code_button_" + digit, "id", pin.getPackageName()));
            long now = SystemClock.uptimeMillis();
            key.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
            key.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
            // Running the looper after each key lets the posted ripple-end callback run. That way
            // lollipin takes each digit before the next tap and checks the PIN after the last one.
            idle();
        }
    }

    @Test
    public void firstRunCreatesPinThatUnlocks() throws Exception {
        assertTrue(createPin("1234", "", ""));
        // The PIN is stored as typed, and its digit count is stored under pass_length.
        assertEquals("1234", login.getString("pass", ""));
        assertEquals(4, login.getInt("pass_length", 0));

        // With a PIN stored, the launch now goes to lollipin's PinActivity rather than to the
        // create form.
        Activity pin = launch();
        assertTrue(pin instanceof PinActivity);
        tapPin(pin, "1234");
        assertTrue(unlocked(pin));
    }

    @Test
    public void wrongPinIsRefused() throws Exception {
        createPin("1234", "", "");
        Activity pin = launch();
        // This PIN has the same length as the stored one, so the check runs and fails with the
        // app's failure text.
        tapPin(pin, "4321");
        assertFalse(unlocked(pin));
        assertEquals(pin.getString(R.string.activity_login_enter_pass_pin_failure_msg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortPinIsRefused() throws Exception {
        // Two digits are refused with a toast. The form opens nothing and application_login keeps
        // no pass, so the default empty string comes back.
        assertFalse(createPin("12", "", ""));
        assertEquals("", login.getString("pass", ""));
        assertEquals("رمز عبور باید حداقل ۴ رقم باشد", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgotPinAsksTheSecurityQuestion() throws Exception {
        createPin("5678", "رنگ", "آبی");
        Activity pin = launch();
        // With a question stored, the forgot link opens a dialog whose custom view holds the reply
        // field, and its neutral button checks the reply.
        click(pin.findViewById(R.id.pin_code_forgot_textview));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.getCustomView().findViewById(R.id.editText_reply)).setText("سبز");
        click(dialog.getActionButton(DialogAction.NEUTRAL));
        assertEquals("پاسخ سوال امنیتی اشتباه است", ShadowToast.getTextOfLatestToast());

        // After a wrong reply a dialog must still be showing, so the user can try again without
        // reopening it.
        dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.getCustomView().findViewById(R.id.editText_reply)).setText("آبی");
        click(dialog.getActionButton(DialogAction.NEUTRAL));
        // The right reply shows the stored PIN in a toast.
        assertEquals("رمز عبور شما : 5678", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgotPinWithoutQuestionSaysSo() throws Exception {
        createPin("5678", "", "");
        click(launch().findViewById(R.id.pin_code_forgot_textview));
        // An empty question counts as none set, and only a toast appears.
        assertEquals("سوال امنیتی تنظیم نشده است", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Skips drawing on the PatternView. The screen must implement OnPatternListener, and the whole
     * cell list reaches it as one detection.
     */
    private static void draw(Activity screen, List<PatternView.Cell> pattern) {
        ((PatternView.OnPatternListener) screen).onPatternDetected(pattern);
        idle();
    }

    @Test
    public void lockTypePinChangeAndPattern() throws Exception {
        createPin("1234", "", "");
        PinTypeActivity type = start(PinTypeActivity.class);
        // button1 opens the PIN change form. Saving five digits replaces the PIN from createPin
        // and closes that form.
        click(type.findViewById(R.id.button1));
        Activity change = follow(type);
        type(change, R.id.edt_pass, "98765");
        click(change.findViewById(R.id.btn_save));
        assertTrue(change.isFinishing());
        assertEquals("98765", login.getString("pass", ""));

        // The pattern button stays disabled while login_type is pin. Flipping the StickySwitch
        // stores pattern and enables the button.
        assertFalse(type.findViewById(R.id.button2).isEnabled());
        click(type.findViewById(R.id.sticky_switch));
        assertTrue(type.findViewById(R.id.button2).isEnabled());
        assertEquals("pattern", RuntimeEnvironment.getApplication().getSharedPreferences("application_setting", 0).getString("login_type", ""));

        // Cells are given as (row, column): top-left, its right neighbour, the centre and
        // bottom-right.
        List<PatternView.Cell> pattern = Arrays.asList(PatternView.Cell.of(0, 0), PatternView.Cell.of(0, 1), PatternView.Cell.of(1, 1), PatternView.Cell.of(2, 2));
        click(type.findViewById(R.id.button2));
        Activity set = follow(type);
        // Setting takes the pattern twice, each time confirmed with the right-hand button. The
        // screen then finishes.
        draw(set, pattern);
        click(set.findViewById(R.id.pl_right_button));
        draw(set, pattern);
        click(set.findViewById(R.id.pl_right_button));
        assertTrue(set.isFinishing());

        Activity lock = launch();
        assertTrue(lock instanceof PatternLockActivity);
        // The first three cells alone do not unlock, while the full four do.
        draw(lock, pattern.subList(0, 3));
        assertFalse(unlocked(lock));
        draw(lock, pattern);
        assertTrue(unlocked(lock));

        // Changing it: the stored pattern is asked first, and a wrong one changes nothing
        click(type.findViewById(R.id.button2));
        change = follow(type);
        assertTrue(change instanceof ChangePatternActivity);
        // ChangePatternActivity first starts a screen that checks the stored pattern.
        Activity check = follow(change);
        // Cells 1 to 3 form a different pattern, so the check screen starts nothing.
        draw(check, pattern.subList(1, 4));
        assertNull(shadowOf(check).getNextStartedActivity());
        check.onBackPressed();
        // Robolectric does not pass a finished screen's result back by itself. The cancel is
        // therefore handed to change by hand, with the intent that change started for a result,
        // and change must then finish.
        shadowOf(change).receiveResult(shadowOf(change).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(change.isFinishing());
    }
}
