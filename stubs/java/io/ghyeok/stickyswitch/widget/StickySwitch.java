/*
 * Shows only the selected side's label, read from ss_leftText and ss_rightText; a click flips the
 * side, sets its label, then passes the new side and label to the listener.
 */
package io.ghyeok.stickyswitch.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import io.ghyeok.stickyswitch.R;

/**
 * Stand-in for StickySwitch, which no registry serves: a two-sided switch that shows the text of the
 * selected side (ss_leftText, ss_rightText); a tap flips the side and calls the listener.
 */
public class StickySwitch extends TextView {
    public enum Direction {LEFT, RIGHT}

    public interface OnSelectedChangeListener {
        void onSelectedChange(Direction direction, String text);
    }

    private final String leftText, rightText;
    private Direction direction = Direction.LEFT;
    private OnSelectedChangeListener listener;

    public StickySwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StickySwitch);
        leftText = a.getString(R.styleable.StickySwitch_ss_leftText);
        rightText = a.getString(R.styleable.StickySwitch_ss_rightText);
        a.recycle();
        setDirection(direction);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setDirection(direction == Direction.LEFT ? Direction.RIGHT : Direction.LEFT);
                if (listener != null) {
                    listener.onSelectedChange(direction, getText().toString());
                }
            }
        });
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
        setText(direction == Direction.LEFT ? leftText : rightText);
    }

    public void setTypeFace(Typeface typeface) {
        setTypeface(typeface);
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener listener) {
        this.listener = listener;
    }
}
