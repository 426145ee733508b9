/*
 * Base screen. onCreate sets the content view from layout() through DataBindingUtil and wraps the
 * binding in a DataBinding. It then calls bindModel and initOthers, which are empty hooks for
 * subclasses.
 */
package com.tortazo.databinding.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

/** Activity shown from the data binding of layout(); bindModel() and then initOthers() run once it is set. */
public abstract class BaseActivity extends AppCompatActivity {
    private DataBinding dataBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the hooks. bindModel(int, Object) and getRoot read dataBinding and
        // throw NullPointerException while it is still null.
        dataBinding = new DataBinding(DataBindingUtil.setContentView(this, layout()));
        bindModel();
        initOthers();
    }

    public abstract int layout();

    public void bindModel() {
    }

    public void bindModel(int variableId, Object value) {
        dataBinding.getBinding().setVariable(variableId, value);
    }

    public void initOthers() {
    }

    public DataBinding getDataBinding() {
        return dataBinding;
    }

    public View getRoot() {
        return dataBinding.getBinding().getRoot();
    }
}
