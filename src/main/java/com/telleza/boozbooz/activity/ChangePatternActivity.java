/*
 * The drawn pattern is saved as PatternUtils' SHA-1 string under the key PatternLockActivity
 * compares with, so a confirm there matches only what was last saved here.
 */
package com.telleza.boozbooz.activity;

import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import me.zhanghai.android.patternlock.PatternUtils;
import me.zhanghai.android.patternlock.PatternView;
import me.zhanghai.android.patternlock.SetPatternActivity;

//Sets the unlock pattern; with extra login the stored one is confirmed first
public class ChangePatternActivity extends SetPatternActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is null only on first creation, so a rotation doesn't start a second
        // confirm.
        if (savedInstanceState == null && getIntent().getBooleanExtra("login", false)) {
            startActivityForResult(new Intent(this, PatternLockActivity.class), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, such as backing out of the confirm, closes this screen with
        // the stored pattern unchanged.
        if (resultCode != RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onSetPattern(List<PatternView.Cell> pattern) {
        // commit is synchronous, so the new value is on disk by the time this returns.
        getSharedPreferences("application_login", MODE_PRIVATE).edit()
                .putString("pattern_value", PatternUtils.patternToSha1String(pattern)).commit();
    }
}
