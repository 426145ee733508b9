package com.tortazo.databinding.ui;

import androidx.databinding.ViewDataBinding;

/** The data binding of a screen, made from its layout. */
public class DataBinding {
    private final ViewDataBinding binding;

    /**
     * Holds one binding for the screen's lifetime; it never changes after construction.
     */
    public DataBinding(ViewDataBinding binding) {
        this.binding = binding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
