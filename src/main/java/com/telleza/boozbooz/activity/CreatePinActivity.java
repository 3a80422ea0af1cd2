/*
 * Checks the PIN, writes it with its length, question and reply to application_login in one
 * commit, then calls onSaved, which subclasses override to choose where to go next. The PIN is
 * stored as the typed text.
 */
package com.telleza.boozbooz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.sdsmdg.tastytoast.TastyToast;
import com.telleza.boozbooz.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

//PIN of at least 4 digits with an optional security question and reply
public class CreatePinActivity extends AppCompatActivity {

    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_pin);
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pass = text(R.id.edt_pass);
                // Needs at least four ASCII digits and nothing else. Example: 123 and 12a4 fail,
                // while 00001 passes.
                if (!pass.matches("[0-9]{4,}")) {
                    TastyToast.makeText(CreatePinActivity.this, "رمز عبور باید حداقل ۴ رقم باشد", 1, 3);
                    return;
                }
                // commit writes synchronously, so the values are stored before onSaved leaves the
                // screen. The question and reply may be empty.
                getSharedPreferences("application_login", MODE_PRIVATE).edit()
                        .putString("pass", pass)
                        .putInt("pass_length", pass.length())
                        .putString("question", text(R.id.edt_question))
                        .putString("reply", text(R.id.edt_reply))
                        .commit();
                // The hook that ChangePassActivity overrides so that saving only closes the form.
                onSaved();
            }
        });
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString();
    }

    //First run: the new PIN opens the app
    protected void onSaved() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("enteredPass", true);
        startActivity(intent);
        finish();
    }
}
