/*
 * Stand-in for the outside iOS-style switch library, which can't be had here: an on/off View that
 * a tap flips, telling its listener, and that draws one rounded bar, green when on, grey when off.
 */
package com.sevenheaven.iosswitch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ShSwitchView extends View {

    public interface a {
        void a(boolean isOn);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean on;
    private a listener;

    public ShSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setMinimumWidth(120);
        setMinimumHeight(64);
    }

    public void setOnSwitchStateChangeListener(a listener) {
        this.listener = listener;
    }

    public void setOn(boolean on) {
        this.on = on;
        invalidate();
    }

    public boolean isOn() {
        return on;
    }

    @Override
    public boolean performClick() {
        setOn(!on);
        if (listener != null) {
            listener.a(on);
        }
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(on ? 0xFF4CD964 : 0xFFB0B0B0);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), getHeight() / 2f, getHeight() / 2f, paint);
    }
}
