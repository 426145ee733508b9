/*
 * Base fragment whose onCreateView inflates layout() as a data binding against the container,
 * without attaching it, and returns its root. onViewCreated then runs bindModel and initOthers.
 * dataBinding is only set in onCreateView, so bindModel(int, Object) and getDataBinding need the
 * view to exist.
 */
package com.tortazo.databinding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

/** Fragment whose view is the data binding of layout(); bindModel() and then initOthers() run once it is made. */
public abstract class BaseFragment extends Fragment {
    private DataBinding dataBinding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself. The
        // container still supplies the layout params for the root.
        dataBinding = new DataBinding(DataBindingUtil.inflate(inflater, layout(), container, false));
        return dataBinding.getBinding().getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
}
