/*
 * Joins the parts of a multipart SMS and matches the first part's sender against each bank's
 * '-'-joined SMS numbers, in id order. For the first match it saves the message, raises two badge
 * counters and may post a notification. Only that first matching bank gets the message.
 */
package com.telleza.boozbooz.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.telleza.boozbooz.models.Bank;
import com.telleza.boozbooz.models.Sms;

import java.util.Arrays;

import me.leolin.shortcutbadger.ShortcutBadger;

//Stores an SMS from one of a bank's SMS numbers for that bank and counts it on the badge; other senders are ignored
public class SmsReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The parts come in order, so appending their bodies rebuilds the full text, and parts[0]
        // gives the sender and time.
        SmsMessage[] parts = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        StringBuilder text = new StringBuilder();
        for (SmsMessage part : parts) {
            text.append(part.getMessageBody());
        }
        for (Bank bank : dbQuery.getBankList()) {
            // The sender must equal an entry exactly, so the same number written another way, for
            // example with a country code, won't match.
            if (Arrays.asList(bank.getSmsNumbers().split("-")).contains(parts[0].getOriginatingAddress())) {
                dbQuery.saveMessage(new Sms(bank.getId(), text.toString(), parts[0].getTimestampMillis()));
                SharedPreferences application_Badge_count = context.getSharedPreferences("application_Badge_count", Context.MODE_PRIVATE);
                String bankKey = "bank_sms_count" + bank.getId();
                // sms_count is the total across banks and feeds the launcher badge; bank_sms_count
                // plus the id counts per bank. Example: a total of 3 and a bank count of 1 become
                // 4 and 2.
                int smsCount = application_Badge_count.getInt("sms_count", 0) + 1;
                application_Badge_count.edit().putInt(bankKey, application_Badge_count.getInt(bankKey, 0) + 1).putInt("sms_count", smsCount).commit();
                ShortcutBadger.applyCount(context, smsCount);
                // Notifications default to on when the setting was never written.
                if (context.getSharedPreferences("application_setting", Context.MODE_PRIVATE).getBoolean("sms_notification", true)) {
                    CustomNotification.show(context, bank.getName(), text.toString());
                }
                // Stops at the first matching bank, so a number listed under two banks is stored
                // only for the lower id.
                return;
            }
        }
    }
}
