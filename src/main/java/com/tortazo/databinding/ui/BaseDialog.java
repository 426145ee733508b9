/*
 * Base dialog that builds its view in onCreate. It inflates layout() as a data binding with no
 * parent and sets it as the content, then makes the window background transparent. Next it sizes
 * the window with width() and height(), applies touchClose and backClose, and calls bindModel.
 * Subclasses override these hooks; by default the window wraps its content, and both back and an
 * outside touch close it.
 */
package com.tortazo.databinding.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

/** Dialog shown from the data binding of layout(), made on the first show(); bindModel() runs then. */
public abstract class BaseDialog extends Dialog {
    private DataBinding dataBinding;

    public BaseDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features before content is added, so this call has to precede
        // setContentView or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        dataBinding = new DataBinding(DataBindingUtil.inflate(getLayoutInflater(), layout(), null, false));
        setContentView(dataBinding.getBinding().getRoot());
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window size comes from the width()/height() hooks, so a subclass can use
        // MATCH_PARENT or a fixed pixel size in place of WRAP_CONTENT.
        window.setLayout(width(), height());
        setCanceledOnTouchOutside(touchClose());
        setCancelable(backClose());
        bindModel();
    }

    public abstract int layout();

    public void bindModel() {
    }

    public void bindModel(int variableId, Object value) {
        // This only works after the first show has run onCreate. Before that, dataBinding is null
        // and the call throws.
        dataBinding.getBinding().setVariable(variableId, value);
    }

    public int width() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int height() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** Whether back closes the dialog. */
    public boolean backClose() {
        return true;
    }

    /** Whether a touch outside closes the dialog. */
    public boolean touchClose() {
        return true;
    }

    public DataBinding getDataBinding() {
        return dataBinding;
    }
}
