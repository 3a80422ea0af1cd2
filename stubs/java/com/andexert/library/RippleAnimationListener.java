package com.andexert.library;

/** Part of the RippleView stand-in (see RippleView). */
public interface RippleAnimationListener {
    void onRippleAnimationEnd();
}
