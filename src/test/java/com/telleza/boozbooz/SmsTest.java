/*
 * Feeds the app SMS broadcasts built as real PDUs. Messages from a bank's numbers must be stored
 * under that bank, counted in application_Badge_count and notified, while others are dropped.
 * Opening MainActivity lists the stored messages and resets the counts. The last test edits a
 * bank's SMS numbers through the screen behind txt_edit_bank, and checks that the alert text and
 * the matching of later messages follow the change.
 */
package com.telleza.boozbooz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.telleza.boozbooz.activity.MainActivity;
import com.telleza.boozbooz.models.Bank;
import com.telleza.boozbooz.utils.dbQuery;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;

public class SmsTest extends AppTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences badge = app.getSharedPreferences("application_Badge_count", 0);

    /** Broadcasts an SMS as the radio hands it on: a GSM SMS-DELIVER PDU with UCS-2 text. */
    private void receive(String sender, String text) {
        // After the fixed prefix, the sender's digit count is written as two hex digits: 200044
        // gives 06 and 3000123 gives 07.
        StringBuilder pdu = new StringBuilder(String.format("0004%02X81", sender.length()));
        // Digits go in swapped pairs, and an odd count is padded with F. So 200044 becomes 020044,
        // and 3000123 becomes 3000123F and then 030021F3.
        String digits = sender.length() % 2 == 0 ? sender : sender + "F";
        for (int i = 0; i < digits.length(); i += 2) {
            pdu.append(digits.charAt(i + 1)).append(digits.charAt(i));
        }
        // Big-endian UTF-16 gives two bytes for each character of these texts. The length byte
        // counts bytes, so a five-letter text gives 0A.
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        // The fields between sender and text are appended as one fixed string; only the length
        // byte that follows depends on the text.
        pdu.append("000862211061000000").append(String.format("%02X", body.length));
        for (byte b : body) {
            pdu.append(String.format("%02X", b));
        }
        // Each pair of hex digits becomes one byte. Values above 7F wrap to negative bytes in the
        // cast, which keeps the same bits.
        byte[] bytes = new byte[pdu.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(pdu.substring(2 * i, 2 * i + 2), 16);
        }
        // The pdus and format extras are the ones that Android's SMS API reads to rebuild the
        // messages from this broadcast.
        app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{bytes}).putExtra("format", "3gpp"));
        // The broadcast is delivered through the main looper, so idle runs the receiver before the
        // test asserts.
        idle();
    }

    private int notifications() {
        // Counts the notifications currently posted, through Robolectric's shadow of the
        // notification service.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size();
    }

    /** The main screen once its spinner has reported the first bank. */
    private static ActivityController<MainActivity> main() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("enteredPass", true)).setup();
        idle();
        return main;
    }

    private static void select(Activity main, int position) {
        ((Spinner) main.findViewById(R.id.spinner)).setSelection(position);
        // Spinner selections are reported through the looper, so idle lets MainActivity act on the
        // new bank.
        idle();
    }

    @Test
    public void bankSmsIsStoredCountedAndListed() {
        Bank meli = dbQuery.getBankList().get(0);
        // Both 200044 and 20004000 are listed for the first bank (see FirstRunTest). 9999 belongs
        // to no bank and must be dropped.
        receive("200044", "برداشت ۱۰۰");
        receive("9999", "تبلیغ");
        receive("20004000", "واریز ۲۰۰");
        assertEquals(2, dbQuery.getMessageList(meli.getId()).size());
        assertEquals(2, badge.getInt("bank_sms_count" + meli.getId(), 0));
        assertEquals(2, badge.getInt("sms_count", 0));
        // Two stored messages give one notification, not one each.
        assertEquals(1, notifications());

        Activity main = main().get();
        RecyclerView list = main.findViewById(R.id.fragment_message).findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        // Opening the main screen resets both counts. The -1 default makes the check fail if the
        // keys were removed instead of being set to 0.
        assertEquals(0, badge.getInt("sms_count", -1));
        assertEquals(0, badge.getInt("bank_sms_count" + meli.getId(), -1));
    }

    @Test
    public void noNotificationWhenTurnedOff() {
        app.getSharedPreferences("application_setting", 0).edit().putBoolean("sms_notification", false).commit();
        receive("200044", "برداشت");
        assertEquals(1, badge.getInt("sms_count", 0));
        assertEquals(0, notifications());
    }

    @Test
    public void changedSmsNumbersAreShownAndUsed() throws Exception {
        ActivityController<MainActivity> controller = main();
        select(controller.get(), 1);
        TextView alert = controller.get().findViewById(R.id.txt_alert);
        // Position 1 is the second bank. The alert names it with its SMS numbers joined by
        // hyphens, as stored.
        assertTrue(alert.getText().toString().contains("ملت با شماره 20003304-200033-30007505-30007501"));

        click(controller.get().findViewById(R.id.txt_edit_bank));
        Activity manage = follow(controller.get());
        type(manage, R.id.edt_sms_numbers, "3000123");
        click(manage.findViewById(R.id.btn_save));
        assertTrue(manage.isFinishing());
        // The edit screen is built separately, so the test takes MainActivity through stop and
        // restart itself, as returning to it would. The alert must show the new numbers
        // afterwards.
        controller.pause().stop().restart();
        idle();
        alert = controller.get().findViewById(R.id.txt_alert);
        // The message argument shows the actual alert text if the check fails.
        assertTrue(alert.getText().toString(), alert.getText().toString().contains("ملت با شماره 3000123"));

        // A message from the new number must now be stored under the second bank.
        receive("3000123", "موجودی");
        assertEquals(1, dbQuery.getMessageList(dbQuery.getBankList().get(1).getId()).size());
    }
}
