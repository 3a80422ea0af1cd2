/*
 * Opens the database first, since every dbQuery call uses its static handle; the DC calls run only
 * while the bank table has no rows.
 */
package com.telleza.boozbooz;

import android.app.Application;

import com.telleza.boozbooz.utils.DC;
import com.telleza.boozbooz.utils.dbQuery;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        dbQuery.open(this);
        //First run: no bank stored yet
        if (dbQuery.getBankList().isEmpty()) {
            DC.excute();
            DC.initSetting(this);
        }
    }
}
