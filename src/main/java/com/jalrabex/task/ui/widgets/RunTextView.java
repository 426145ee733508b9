/*
 * Text view whose setMoney animates its text from 0.00 up to the given amount over 1000 ms. Every
 * frame writes the current value with two decimals.
 */
package com.jalrabex.task.ui.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Shows an amount of money counting up from 0. */
public class RunTextView extends AppCompatTextView {
    public RunTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMoney(float money) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, money);
        animator.setDuration(1000);
        // String.format uses the default locale, so the decimal separator can be a comma. For
        // example, setMoney(3.5f) ends on the text 3.50.
        animator.addUpdateListener(a -> setText(String.format("%.2f", (float) a.getAnimatedValue())));
        animator.start();
    }
}
