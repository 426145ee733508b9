package com.jalrabex.task.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortazo.databinding.BindData;

import binding.AdPositions;

import reward.TaskManager;

public class TaskActivityWebBindingImpl extends TaskActivityWebBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes =null;
        sViewsWithIds =  null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.tortazo.databinding.widget.WebView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public TaskActivityWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TaskActivityWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.tortazo.databinding.widget.WebView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (AdPositions.VIEW_MODEL == variableId) {
            setActivity((com.jalrabex.task.ui.activities.Web) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.jalrabex.task.ui.activities.Web Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(AdPositions.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivityMyTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeActivityUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeActivityJsListenerObservableField((androidx.databinding.ObservableField<com.tortazo.databinding.widget.WebView.JsListener>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityMyTitle(androidx.databinding.ObservableField<java.lang.String> ActivityMyTitle, int fieldId) {
        if (fieldId == AdPositions.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityUrl(androidx.databinding.ObservableField<java.lang.String> ActivityUrl, int fieldId) {
        if (fieldId == AdPositions.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityJsListenerObservableField(androidx.databinding.ObservableField<com.tortazo.databinding.widget.WebView.JsListener> ActivityJsListenerObservableField, int fieldId) {
        if (fieldId == AdPositions.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.webkit.WebViewClient activityWebViewClient = null;
        java.lang.String activityMyTitleGet = null;
        com.jalrabex.task.ui.activities.Web activity = mActivity;
        com.tortazo.databinding.widget.WebView.JsListener activityJsListenerObservableFieldGet = null;
        java.lang.String activityUrlGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> activityMyTitle = null;
                if (activity != null) {
                    // read Activity.myTitle
                    activityMyTitle = activity.myTitle;
                }
                updateRegistration(0, activityMyTitle);

                if (activityMyTitle != null) {
                    // read Activity.myTitle.get()
                    activityMyTitleGet = activityMyTitle.get();
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (activity != null) {
                    // read Activity.webViewClient
                    activityWebViewClient = activity.webViewClient;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.databinding.ObservableField<java.lang.String> activityUrl = null;
                if (activity != null) {
                    // read Activity.url
                    activityUrl = activity.url;
                }
                updateRegistration(1, activityUrl);

                if (activityUrl != null) {
                    // read Activity.url.get()
                    activityUrlGet = activityUrl.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                androidx.databinding.ObservableField<com.tortazo.databinding.widget.WebView.JsListener> activityJsListenerObservableField = null;
                if (activity != null) {
                    // read Activity.jsListenerObservableField
                    activityJsListenerObservableField = activity.jsListenerObservableField;
                }
                updateRegistration(2, activityJsListenerObservableField);

                if (activityJsListenerObservableField != null) {
                    // read Activity.jsListenerObservableField.get()
                    activityJsListenerObservableFieldGet = activityJsListenerObservableField.get();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            BindData.setTopMargin(this.mboundView1, TaskManager.getStatusBarHeight());
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindData.bindClick(this.mboundView2, activity, 0);
            this.mboundView4.setWebViewClient(activityWebViewClient);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, activityMyTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView4.setJsListener(activityJsListenerObservableFieldGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            com.tortazo.databinding.widget.WebView.loadUrl(this.mboundView4, activityUrlGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Activity.myTitle
        flag 1 (0x2L): Activity.url
        flag 2 (0x4L): Activity.jsListenerObservableField
        flag 3 (0x8L): Activity
        flag 4 (0x10L): null
    flag mapping end*/

}
