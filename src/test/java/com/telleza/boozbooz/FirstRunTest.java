/*
 * Checks what the application stores on its first start, before any test code runs: the default
 * bank table, read back through dbQuery in insertion order, and the defaults in
 * application_setting. It then changes a setting and runs the application's onCreate again. That
 * second run must neither add the banks a second time nor overwrite the changed setting.
 */
package com.telleza.boozbooz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.telleza.boozbooz.models.Bank;
import com.telleza.boozbooz.utils.dbQuery;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class FirstRunTest extends AppTest {

    @Test
    public void firstStartStoresDefaultBanksAndSettingsOnce() {
        List<Bank> banks = dbQuery.getBankList();
        assertEquals(35, banks.size());
        assertEquals("ملی", banks.get(0).getName());
        assertEquals("200044-20004000", banks.get(0).getSmsNumbers());
        assertEquals("melat_logo", banks.get(1).getImage());
        assertEquals("موسسه اعتباری توسعه", banks.get(34).getName());
        SharedPreferences setting = RuntimeEnvironment.getApplication().getSharedPreferences("application_setting", 0);
        assertTrue(setting.getBoolean("exit_dialog", false));
        assertEquals("#37474F", setting.getString("app_default_theme", ""));
        assertEquals("pin", setting.getString("login_type", ""));

        setting.edit().putString("login_type", "pattern").commit();
        // Robolectric already ran onCreate once before the test, so this is the second run.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(35, dbQuery.getBankList().size());
        assertEquals("pattern", setting.getString("login_type", ""));
    }
}
