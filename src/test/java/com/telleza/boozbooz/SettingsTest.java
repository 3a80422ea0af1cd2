/*
 * Drives SettingActivity's switches and SelectThemeActivity's theme list, and checks what each one
 * writes to application_setting. The switches are read back by starting a new SettingActivity. The
 * theme is checked on the toolbar of the theme screen itself and of a screen started afterwards.
 */
package com.telleza.boozbooz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;
import android.widget.Switch;

import com.telleza.boozbooz.activity.PinTypeActivity;
import com.telleza.boozbooz.activity.SelectThemeActivity;
import com.telleza.boozbooz.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SettingsTest extends AppTest {
    private final SharedPreferences setting = RuntimeEnvironment.getApplication().getSharedPreferences("application_setting", 0);

    /**
     * Clicks the switch, which also runs posted work, and returns it so its new state can be
     * asserted.
     */
    private static Switch toggle(Activity screen, int id) {
        Switch toggle = screen.findViewById(id);
        click(toggle);
        return toggle;
    }

    private static int toolbarColor(Activity screen) {
        // Works only while the toolbar layout's background is a plain ColorDrawable; any other
        // drawable throws ClassCastException.
        return ((ColorDrawable) screen.findViewById(R.id.layout_toolbar).getBackground()).getColor();
    }

    @Test
    public void switchesAreStoredAndShown() {
        SettingActivity screen = start(SettingActivity.class);
        // switch2 starts checked, so one click turns it off.
        assertFalse(toggle(screen, R.id.switch2).isChecked());
        toggle(screen, R.id.switch3);
        toggle(screen, R.id.switch6);
        // The default passed is the opposite of the expected value, so a key that was never
        // written fails the check.
        assertFalse(setting.getBoolean("sms_notification", true));
        assertFalse(setting.getBoolean("cart_preview", true));
        assertFalse(setting.getBoolean("exit_dialog", true));

        screen = start(SettingActivity.class);
        assertFalse(((Switch) screen.findViewById(R.id.switch2)).isChecked());
        assertFalse(((Switch) screen.findViewById(R.id.switch3)).isChecked());
        assertFalse(((Switch) screen.findViewById(R.id.switch6)).isChecked());
        // switch6 is bound to exit_dialog: turning it back on writes true.
        assertTrue(toggle(screen, R.id.switch6).isChecked());
        assertTrue(setting.getBoolean("exit_dialog", false));

        click(screen.findViewById(R.id.layout_change_pass));
        assertEquals(PinTypeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adminSwitchAsksAndroidForDeviceAdmin() {
        SettingActivity screen = start(SettingActivity.class);
        // Turning on switch4 asks Android for device admin rights with the standard
        // add-device-admin intent. Only the action is checked.
        toggle(screen, R.id.switch4);
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void pickedThemeColoursTheToolbars() {
        SelectThemeActivity themes = start(SelectThemeActivity.class);
        // #37474F is the first-run default theme (see FirstRunTest).
        assertEquals(Color.parseColor("#37474F"), toolbarColor(themes));
        ListView list = themes.findViewById(R.id.list);
        // getView builds a fresh row outside the list, so this click reaches only a listener that
        // the adapter sets on the row itself, not the ListView's item listener. The third theme is
        // stored in lower case.
        click(list.getAdapter().getView(2, null, list));
        assertEquals("#d32f2f", setting.getString("app_default_theme", ""));
        assertEquals(Color.parseColor("#d32f2f"), toolbarColor(themes));
        // A screen started afterwards reads the stored colour for its own toolbar.
        assertEquals(Color.parseColor("#d32f2f"), toolbarColor(start(SettingActivity.class)));
    }
}
