/*
 * Checks a typed card number, finds its bank by the six-digit prefix, stores the card and goes on
 * to MainActivity as already unlocked. The number must be exactly 16 ASCII digits. Banks are tried
 * in id order, and the first whose '-'-joined prefix list holds the prefix wins.
 */
package com.telleza.boozbooz.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.sdsmdg.tastytoast.TastyToast;
import com.telleza.boozbooz.R;
import com.telleza.boozbooz.models.Bank;
import com.telleza.boozbooz.models.Card;
import com.telleza.boozbooz.utils.dbQuery;

import java.util.Arrays;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

//A new card of 16 digits; its bank is the one whose card prefixes hold the first six digits
public class AddNewCardActivity extends AppCompatActivity {

    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = text(R.id.edt_number);
                // matches needs the whole string to fit, so 15 or 17 digits, spaces or dashes are
                // all refused before substring(0, 6) runs.
                if (!number.matches("[0-9]{16}")) {
                    TastyToast.makeText(AddNewCardActivity.this, "شماره کارت باید ۱۶ رقم باشد", 1, 3);
                    return;
                }
                for (Bank bank : dbQuery.getBankList()) {
                    // An entry must equal the prefix, not just start with it. Example: number
                    // 2222223333444455 gives prefix 222222, which is found in card numbers
                    // 111111-222222.
                    if (Arrays.asList(bank.getCardNumbers().split("-")).contains(number.substring(0, 6))) {
                        // Name, expiry and CVV2 are stored as typed, empty ones included, and a
                        // new card always gets white text.
                        dbQuery.saveCard(new Card(bank, number, text(R.id.edt_name), text(R.id.edt_date), text(R.id.edt_cvv2), Color.WHITE));
                        Intent intent = new Intent(AddNewCardActivity.this, MainActivity.class);
                        // Without this extra, MainActivity would close itself and open the lock
                        // screen again.
                        intent.putExtra("enteredPass", true);
                        startActivity(intent);
                        finish();
                        return;
                    }
                }
                // Reached only when no bank's prefix list holds the first six digits, so nothing
                // is saved.
                TastyToast.makeText(AddNewCardActivity.this, "بانک این کارت شناخته نشد", 1, 3);
            }
        });
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString();
    }
}
