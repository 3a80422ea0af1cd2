package com.andexert.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Stand-in for RippleView, whose build that lollipin names (ripple 1.3.1-OG) no registry serves:
 * lollipin's keyboard buttons are made of it. It draws no ripple; when a tap on it ends it tells its
 * listener, as the ripple's end would, and lollipin checks the PIN then.
 */
public class RippleView extends RelativeLayout {
    private RippleAnimationListener listener;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRippleAnimationListener(RippleAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            // Posted after the button's own click, which adds the digit first
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onRippleAnimationEnd();
                }
            });
        }
        return true;
    }
}
