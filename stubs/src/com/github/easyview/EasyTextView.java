// Stand-in for easyview: a plain TextView.
package com.github.easyview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EasyTextView extends TextView {
    public EasyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
