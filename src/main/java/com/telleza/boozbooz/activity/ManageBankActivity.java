/*
 * Loads one bank by id, shows its logo, name and SMS number list, and on save writes the edited
 * list back and closes. SmsReceiver keeps only messages from these numbers, so this edit changes
 * what gets stored from then on.
 */
package com.telleza.boozbooz.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telleza.boozbooz.R;
import com.telleza.boozbooz.models.Bank;
import com.telleza.boozbooz.utils.dbQuery;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

//Edits the SMS numbers ('-'-joined) of the bank of extra bank_id
public class ManageBankActivity extends AppCompatActivity {

    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_bank);
        // getBank takes the first row, so a missing extra (0) or an unknown id throws instead of
        // giving null. AUTOINCREMENT ids start at 1.
        final Bank bank = dbQuery.getBank(getIntent().getLongExtra("bank_id", 0));
        ((ImageView) findViewById(R.id.imageView_bank_logo)).setImageResource(getResources().getIdentifier(bank.getImage(), "drawable", getPackageName()));
        ((TextView) findViewById(R.id.txt_bank_name)).setText(bank.getName());
        final EditText edt_sms_numbers = (EditText) findViewById(R.id.edt_sms_numbers);
        edt_sms_numbers.setText(bank.getSmsNumbers());
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is saved as typed, spaces included. SmsReceiver splits it on '-' and
                // needs exact matches, so "1234 - 5678" matches neither sender.
                bank.setSmsNumbers(edt_sms_numbers.getText().toString());
                dbQuery.saveSmsNumbers(bank);
                finish();
            }
        });
    }
}
