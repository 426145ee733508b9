/*
 * Generated data-binding glue that pushes a TaskMainFragment's observable fields into a layout
 * with a content LinearLayout, a title TextView, a custom WebView and an ad FrameLayout. Every
 * change source sets a bit in mDirtyFlags: field callbacks set bits 0 to 3, setFragment sets bit 4
 * and invalidateAll sets bit 5. requestRebind then schedules executeBindings. That method takes a
 * snapshot of the flags under the object lock, clears them and reapplies only the views whose
 * masks overlap the snapshot. It also re-registers listeners on the fragment's current fields, so
 * later changes come back through onFieldChange under the fixed local ids 0 to 3.
 */
package com.jalrabex.task.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import binding.AdPositions;
import reward.StringDecoder;
import com.jalrabex.task.R;

public class TaskFragmentMainBindingImpl extends TaskFragmentMainBinding  {

    /**
     * With no included layouts, mapBindings resolves only views that belong to this layout itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only ad_group is found by id, in slot 4. Slots 0 to 3 are located through binding tags,
        // which is why the constructor clears those tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ad_group, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.TextView titleText;

    public TaskFragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are requested: root in 0, webView in 1, contentLayout in 2, titleText in 3
        // and ad_group in 4, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TaskFragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding can listen to, matching local ids
        // 0 to 3 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[4]
            , (com.tortazo.databinding.widget.WebView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag only served mapBindings to find the view, so it is cleared once the view is
        // captured.
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.webView.setTag(null);
        // Links the root view back to this binding instance.
        setRootTag(root);
        // Forces a first full bind so every view receives its initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x20 alone already matches every mask in
                // executeBindings (0x3f, 0x39, 0x32, 0x34, 0x30 and 0x20), so all views rebind.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. The field's initial all-ones
            // value reports pending until the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the fragment variable is accepted. Any other id returns false, telling the caller
        // this layout has no such variable.
        if (AdPositions.FRAGMENT == variableId) {
            setFragment((com.jalrabex.task.ui.fragments.TaskMainFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.jalrabex.task.ui.fragments.TaskMainFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 4 appears in every mask except the title's 0x20-only check, so a new fragment
            // refreshes all fragment-driven views but not the constant title.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(AdPositions.FRAGMENT);
        // The change is first announced to property listeners, and then a rebind pass is
        // scheduled.
        super.requestRebind();
    }

    private boolean onChangeFragmentMethod(androidx.databinding.ObservableField<java.lang.String> FragmentMethod, int fieldId) {
        // Reacts only when fieldId equals AdPositions.ALL. Returning true tells the base class
        // that a rebind is needed.
        if (fieldId == AdPositions.ALL) {
            synchronized(this) {
                    // Bit 0 feeds mask 0x39, which re-runs the WebView js call.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentUrl(androidx.databinding.ObservableField<java.lang.String> FragmentUrl, int fieldId) {
        if (fieldId == AdPositions.ALL) {
            synchronized(this) {
                    // Bit 1 feeds mask 0x32, which reloads the WebView URL.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentShow01(androidx.databinding.ObservableInt FragmentShow01, int fieldId) {
        if (fieldId == AdPositions.ALL) {
            synchronized(this) {
                    // Bit 2 feeds mask 0x34, which reapplies the content visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentParams(androidx.databinding.ObservableField<java.util.List<java.lang.String>> FragmentParams, int fieldId) {
        if (fieldId == AdPositions.ALL) {
            synchronized(this) {
                    // Bit 3 shares mask 0x39 with the method bit, so a params change re-invokes js
                    // with the current method as well.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is method, 1
        // is url, 2 is show0_1 and 3 is params. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentMethod((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFragmentUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeFragmentShow01((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeFragmentParams((androidx.databinding.ObservableField<java.util.List<java.lang.String>>) object, fieldId);
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen together under the lock. A change that lands mid-pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fragmentMethodGet = null;
        int fragmentShow01Get = 0;
        androidx.databinding.ObservableField<java.lang.String> fragmentMethod = null;
        java.lang.String fragmentUrlGet = null;
        com.jalrabex.task.ui.fragments.TaskMainFragment fragment = mFragment;
        androidx.databinding.ObservableField<java.util.List<java.lang.String>> fragmentParams = null;
        java.util.List<java.lang.String> fragmentParamsGet = null;
        androidx.databinding.ObservableInt fragmentShow01 = null;
        androidx.databinding.ObservableField<java.lang.String> fragmentUrl = null;

        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x39 covers method, params, the fragment and full invalidation. Method and params
            // are read together because they feed the same js call.
            if ((dirtyFlags & 0x39L) != 0) {

                // With a null fragment the fields stay null, and the registrations below then drop
                // any earlier listener.
                if (fragment != null) {
                    // read fragment.method
                    fragmentMethod = fragment.method;
                    // read fragment.params
                    fragmentParams = fragment.params;
                }
                // Moves the slot's listener from the previously observed field to the current one,
                // so only the fragment now bound is watched.
                updateRegistration(0, fragmentMethod);
                updateRegistration(3, fragmentParams);


                if (fragmentMethod != null) {
                    // read fragment.method.get()
                    fragmentMethodGet = fragmentMethod.get();
                }
                if (fragmentParams != null) {
                    // read fragment.params.get()
                    fragmentParamsGet = fragmentParams.get();
                }
            }
        }
        // 0x32 covers url, the fragment and full invalidation.
        if ((dirtyFlags & 0x32L) != 0) {



                if (fragment != null) {
                    // read fragment.url
                    fragmentUrl = fragment.url;
                }
                updateRegistration(1, fragmentUrl);


                if (fragmentUrl != null) {
                    // read fragment.url.get()
                    fragmentUrlGet = fragmentUrl.get();
                }
        }
        // 0x34 covers show0_1, the fragment and full invalidation.
        if ((dirtyFlags & 0x34L) != 0) {



                if (fragment != null) {
                    // read fragment.show0_1
                    fragmentShow01 = fragment.show0_1;
                }
                updateRegistration(2, fragmentShow01);


                if (fragmentShow01 != null) {
                    // read fragment.show0_1.get()
                    fragmentShow01Get = fragmentShow01.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // The int is used directly as a visibility constant. When the fragment or field is
            // null it stays 0, which is View.VISIBLE.
            this.contentLayout.setVisibility(fragmentShow01Get);
        }
        // The click and listener wiring runs only on a fragment change or full invalidation
        // (0x30), never on field changes, and it may receive a null fragment.
        if ((dirtyFlags & 0x30L) != 0) {

            com.tortazo.databinding.BindData.bindClick(this.contentLayout, fragment, 0);
            this.webView.setDataListener(fragment);
            this.webView.setJsListener(fragment);
        }
        // The title is constant, so it is set only on full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, StringDecoder.decode("u4RienjlGPbyY4nimfvq9VCikxF0crDqM6X0PMHjDHRlEhqxGbxDrw=="));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // fragmentUrlGet is null whenever the fragment or its url field is null.
            com.tortazo.databinding.widget.WebView.loadUrl(this.webView, fragmentUrlGet);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            // For example, a params-only change (0x8) passes the 0x39 check and calls js with the
            // method string read in the same pass.
            com.tortazo.databinding.widget.WebView.js(this.webView, fragmentMethodGet, fragmentParamsGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment.method
        flag 1 (0x2L): fragment.url
        flag 2 (0x4L): fragment.show0_1
        flag 3 (0x8L): fragment.params
        flag 4 (0x10L): fragment
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
