/*
 * Checks a drawn pattern against the SHA-1 string ChangePatternActivity saved. The
 * confirm-and-retry flow itself comes from the library's ConfirmPatternActivity.
 */
package com.telleza.boozbooz.activity;

import android.content.Intent;

import java.util.List;

import me.zhanghai.android.patternlock.ConfirmPatternActivity;
import me.zhanghai.android.patternlock.PatternUtils;
import me.zhanghai.android.patternlock.PatternView;

//Unlock with the stored pattern: the launch lock, or the check before ChangePatternActivity changes it
public class PatternLockActivity extends ConfirmPatternActivity {

    @Override
    protected boolean isPatternCorrect(List<PatternView.Cell> pattern) {
        // Both sides use PatternUtils.patternToSha1String, so only the same cells in the same
        // order match.
        return PatternUtils.patternToSha1String(pattern).equals(getSharedPreferences("application_login", MODE_PRIVATE).getString("pattern_value", ""));
    }

    @Override
    protected void onConfirmed() {
        //Started as the lock, not for a result
        if (getCallingActivity() == null) {
            // Only the lock case opens MainActivity with enteredPass. A caller waiting for a
            // result gets only what super reports.
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("enteredPass", true);
            startActivity(intent);
        }
        super.onConfirmed();
    }
}
