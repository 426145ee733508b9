/*
 * Applies the same restyling to the picture-selector title bar as the custom title bar does: 60dp
 * minimum height, white background, black back icon with 10dp padding and margin, dark title,
 * inert and centred album block, and hidden album click area. It also detaches the cancel button
 * from its parent instead of only hiding it.
 */
package com.calrotec.common.ui.widgets.picture;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.calrotec.common.R;
import com.luck.picture.lib.widget.PreviewTitleBar;

public class HRSelectTitleBar extends PreviewTitleBar {

    private Context mContext;

    public HRSelectTitleBar(Context context) {
        this(context, null);
    }

    public HRSelectTitleBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public HRSelectTitleBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        mContext = context;
    }

    @Override
    public void setTitleBarStyle() {
        // Base styling is applied first, so the changes below win.
        super.setTitleBarStyle();
        titleBarLayout.setMinimumHeight(mContext.getResources().getDimensionPixelSize(R.dimen.dp_60));
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        ivLeftBack.setImageResource(R.mipmap.ic_common_black_back);
        Resources resources = mContext.getResources();
        // One dimension feeds both padding values, giving the back icon 10dp on every side.
        int dimenId = R.dimen.dp_10;
        int padding = resources.getDimensionPixelSize(dimenId);
        int paddingLeft = mContext.getResources().getDimensionPixelSize(dimenId);
        ivLeftBack.setPadding(paddingLeft, padding, padding, padding);
        // Assumes the back icon sits in a RelativeLayout; another parent type would throw
        // ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivLeftBack.getLayoutParams();
        layoutParams.leftMargin = padding;
        ivLeftBack.setLayoutParams(layoutParams);
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_212121));
        rlAlbumBg.setOnClickListener(null);
        viewAlbumClickArea.setOnClickListener(null);

        RelativeLayout.LayoutParams albumLayoutParams = (RelativeLayout.LayoutParams) rlAlbumBg.getLayoutParams();
        // The END_OF rule must go before CENTER_IN_PARENT can take effect, so the album block is
        // centred rather than anchored to its neighbour.
        albumLayoutParams.removeRule(RelativeLayout.END_OF);
        albumLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tvCancel.setOnClickListener(null);
        // Hiding comes before removal, so the button stays hidden even when it has no parent to be
        // removed from.
        tvCancel.setVisibility(View.GONE);
        ViewGroup parent = (ViewGroup) tvCancel.getParent();
        // The null check covers a second call, when tvCancel was already detached and getParent
        // returns null.
        if (parent != null) {
            parent.removeView(tvCancel);
        }
        viewAlbumClickArea.setVisibility(View.GONE);
    }
}
