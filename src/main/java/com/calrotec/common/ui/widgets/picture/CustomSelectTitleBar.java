/*
 * A picture-selector title bar that keeps the base styling, then restyles it: a 60dp minimum
 * height, a white background, a black back icon with 10dp padding and margin, and dark title text.
 * It also strips the title's album-switching behaviour by clearing its click listeners, centres
 * the album block, and hides the cancel button and album click area.
 */
package com.calrotec.common.ui.widgets.picture;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.calrotec.common.R;
import com.luck.picture.lib.widget.PreviewTitleBar;

public class CustomSelectTitleBar extends PreviewTitleBar {

    private Context mContext;

    public CustomSelectTitleBar(Context context) {
        this(context, null);
    }

    public CustomSelectTitleBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CustomSelectTitleBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        mContext = context;
    }

    @Override
    public void setTitleBarStyle() {
        // The base styling runs first, so every setting below overrides it rather than being
        // overwritten.
        super.setTitleBarStyle();
        titleBarLayout.setMinimumHeight(mContext.getResources().getDimensionPixelSize(R.dimen.dp_60));
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        ivLeftBack.setImageResource(R.mipmap.ic_common_black_back);
        Resources resources = mContext.getResources();
        // Both padding values come from the same dp_10 resource, so the back icon gets equal
        // padding on all four sides.
        int dimenId = R.dimen.dp_10;
        int padding = resources.getDimensionPixelSize(dimenId);
        int paddingLeft = mContext.getResources().getDimensionPixelSize(dimenId);
        ivLeftBack.setPadding(paddingLeft, padding, padding, padding);
        // The cast requires ivLeftBack's parent to be a RelativeLayout; any other parent type
        // would throw ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivLeftBack.getLayoutParams();
        layoutParams.leftMargin = padding;
        ivLeftBack.setLayoutParams(layoutParams);
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_212121));

        // Clearing the listener makes taps on the album block do nothing.
        rlAlbumBg.setOnClickListener(null);

        //-------------------------------------------------------------------------------------------
        //设置title处的切换相册点击事件
        //-------------------------------------------------------------------------------------------
        viewAlbumClickArea.setOnClickListener(null);

        RelativeLayout.LayoutParams albumLayoutParams = (RelativeLayout.LayoutParams) rlAlbumBg.getLayoutParams();
        // Dropping the END_OF rule frees the album block from its anchor view, so CENTER_IN_PARENT
        // can centre it; without the removal, both rules would apply at once.
        albumLayoutParams.removeRule(RelativeLayout.END_OF);
        albumLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        tvCancel.setOnClickListener(null);
        // GONE rather than INVISIBLE, so the hidden cancel button takes no layout space.
        tvCancel.setVisibility(View.GONE);
        // With its listener already cleared and the view gone, the album click area neither
        // responds nor takes space.
        viewAlbumClickArea.setVisibility(View.GONE);
    }
}
