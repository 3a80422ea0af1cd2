/*
 * Same PIN form, but saving only closes it instead of opening MainActivity.
 */
package com.telleza.boozbooz.activity;

//The PIN form of CreatePinActivity, back to the lock settings once saved
public class ChangePassActivity extends CreatePinActivity {
    @Override
    protected void onSaved() {
        finish();
    }
}
