/*
 * Loads the app's two IRANSansMobile weights from assets on every call, and can set the medium one
 * across a whole view tree. Nothing is cached, so a caller that styles many views reads the asset
 * each time.
 */
package com.telleza.boozbooz.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AppFont {
    private Context context;

    public AppFont(Context context) {
        this.context = context;
    }

    public Typeface getFontMedium() {
        return Typeface.createFromAsset(context.getAssets(), "fonts/IRANSansMobile_Medium.ttf");
    }

    public Typeface getFontLight() {
        return Typeface.createFromAsset(context.getAssets(), "fonts/IRANSansMobile_Light.ttf");
    }

    //Sets the medium font on every TextView of a view tree
    public void applyFont(Context context, View view) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(getFontMedium());
        } else if (view instanceof ViewGroup) {
            // Recursion reaches nested groups. The context argument is passed along, but the fonts
            // come from the constructor's context.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                applyFont(context, ((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
