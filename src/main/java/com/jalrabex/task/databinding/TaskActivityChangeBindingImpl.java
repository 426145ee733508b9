package com.jalrabex.task.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tortazo.databinding.BindData;

import binding.AdPositions;

import reward.StringDecoder;
import reward.TaskManager;

public class TaskActivityChangeBindingImpl extends TaskActivityChangeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes =null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalrabex.task.R.id.fl, 24);
        sViewsWithIds.put(com.jalrabex.task.R.id.view_line, 25);
        sViewsWithIds.put(com.jalrabex.task.R.id.img_tipGold, 26);
        sViewsWithIds.put(com.jalrabex.task.R.id.tv_tipGold, 27);
        sViewsWithIds.put(com.jalrabex.task.R.id.img_tipCash, 28);
        sViewsWithIds.put(com.jalrabex.task.R.id.view_way, 29);
        sViewsWithIds.put(com.jalrabex.task.R.id.img_wx, 30);
        sViewsWithIds.put(com.jalrabex.task.R.id.tv_wxPay, 31);
        sViewsWithIds.put(com.jalrabex.task.R.id.img_cb, 32);
        sViewsWithIds.put(com.jalrabex.task.R.id.img_tipGold2, 33);
        sViewsWithIds.put(com.jalrabex.task.R.id.tv_tipGold3, 34);
        sViewsWithIds.put(com.jalrabex.task.R.id.ad_group, 35);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView3;

    public TaskActivityChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private TaskActivityChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.Button) bindings[23]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[29]
            );
        this.btnGo.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvGoldValue.setTag(null);
        this.tvJb.setTag(null);
        this.tvMoney.setTag(null);
        this.tvPay1.setTag(null);
        this.tvPay2.setTag(null);
        this.tvPay3.setTag(null);
        this.tvPayUnit1.setTag(null);
        this.tvPayUnit2.setTag(null);
        this.tvPayUnit3.setTag(null);
        this.tvTipCash.setTag(null);
        this.tvTxCash.setTag(null);
        this.tvTxWay.setTag(null);
        this.tvTxgz.setTag(null);
        this.viewLabel.setTag(null);
        this.viewPay1.setTag(null);
        this.viewPay2.setTag(null);
        this.viewPay3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
            setActivity((com.jalrabex.task.ui.activities.ChangeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.jalrabex.task.ui.activities.ChangeActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(AdPositions.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivityAllMoney((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeActivityVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeActivityPos((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeActivityNeedGoldNum((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeActivityAllGoldNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityAllMoney(androidx.databinding.ObservableField<java.lang.String> ActivityAllMoney, int fieldId) {
        if (fieldId == AdPositions.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityVisible(androidx.databinding.ObservableInt ActivityVisible, int fieldId) {
        if (fieldId == AdPositions.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityPos(androidx.databinding.ObservableField<java.lang.Integer> ActivityPos, int fieldId) {
        if (fieldId == AdPositions.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityNeedGoldNum(androidx.databinding.ObservableField<java.lang.Integer> ActivityNeedGoldNum, int fieldId) {
        if (fieldId == AdPositions.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityAllGoldNum(androidx.databinding.ObservableField<java.lang.String> ActivityAllGoldNum, int fieldId) {
        if (fieldId == AdPositions.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        com.jalrabex.task.ui.activities.ChangeActivity activity = mActivity;
        java.lang.String activityAllMoneyGet = null;
        int activityVisibleGet = 0;
        boolean activityPosEquals2 = false;
        boolean activityPosEquals3 = false;
        boolean activityPosEquals1 = false;
        java.lang.String activityNeedGoldNumText = null;
        java.lang.String activityAllGoldNumGet = null;

        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> activityAllMoney = null;
                if (activity != null) {
                    // read Activity.allMoney
                    activityAllMoney = activity.allMoney;
                }
                updateRegistration(0, activityAllMoney);
                if (activityAllMoney != null) {
                    // read Activity.allMoney.get()
                    activityAllMoneyGet = activityAllMoney.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                androidx.databinding.ObservableInt activityVisible = null;
                if (activity != null) {
                    // read Activity.visible
                    activityVisible = activity.visible;
                }
                updateRegistration(1, activityVisible);
                if (activityVisible != null) {
                    // read Activity.visible.get()
                    activityVisibleGet = activityVisible.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> activityPos = null;
                if (activity != null) {
                    // read Activity.pos
                    activityPos = activity.pos;
                }
                updateRegistration(2, activityPos);
                // read Activity.pos.get()
                int activityPosGet = ViewDataBinding.safeUnbox(activityPos != null ? activityPos.get() : null);
                activityPosEquals2 = activityPosGet == 2;
                activityPosEquals3 = activityPosGet == 3;
                activityPosEquals1 = activityPosGet == 1;
                // mark which color and drawable resources the selected payment option needs
                if ((dirtyFlags & 0x64L) != 0) {
                    if (activityPosEquals2) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (activityPosEquals3) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (activityPosEquals1) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> activityNeedGoldNum = null;
                if (activity != null) {
                    // read Activity.needGoldNum
                    activityNeedGoldNum = activity.needGoldNum;
                }
                updateRegistration(3, activityNeedGoldNum);
                // read Activity.needGoldNum.get()
                activityNeedGoldNumText = java.lang.String.valueOf(ViewDataBinding.safeUnbox(activityNeedGoldNum != null ? activityNeedGoldNum.get() : null));
            }
            if ((dirtyFlags & 0x70L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> activityAllGoldNum = null;
                if (activity != null) {
                    // read Activity.allGoldNum
                    activityAllGoldNum = activity.allGoldNum;
                }
                updateRegistration(4, activityAllGoldNum);
                if (activityAllGoldNum != null) {
                    // read Activity.allGoldNum.get()
                    activityAllGoldNumGet = activityAllGoldNum.get();
                }
            }
        }
        int colorWhite = 0;
        if ((dirtyFlags & 0x51400L) != 0) {
            colorWhite = com.jalrabex.task.R.color.white;
        }
        int colorBlack = 0;
        if ((dirtyFlags & 0x800L) != 0) {
            colorBlack = com.jalrabex.task.R.color.black;
        }
        int colorC4B4B4B = 0;
        if ((dirtyFlags & 0x28200L) != 0) {
            colorC4B4B4B = com.jalrabex.task.R.color.c_4B4B4B;
        }
        int drawablePayChecked = 0;
        if ((dirtyFlags & 0x104100L) != 0) {
            drawablePayChecked = com.jalrabex.task.R.drawable.shape_bg_pay_checked_change;
        }
        int drawablePayUnchecked = 0;
        if ((dirtyFlags & 0x82080L) != 0) {
            drawablePayUnchecked = com.jalrabex.task.R.drawable.shape_bg_pay_unchecked_change;
        }
        int pay1TextColor = 0;
        int pay2TextColor = 0;
        int pay2UnitTextColor = 0;
        int pay3TextColor = 0;
        int pay1Background = 0;
        int pay2Background = 0;
        int pay3Background = 0;
        if ((dirtyFlags & 0x64L) != 0) {
            pay3Background = activityPosEquals3 ? drawablePayChecked : drawablePayUnchecked;
            pay2TextColor = activityPosEquals2 ? colorWhite : colorC4B4B4B;
            pay2UnitTextColor = activityPosEquals2 ? colorWhite : colorBlack;
            pay2Background = activityPosEquals2 ? drawablePayChecked : drawablePayUnchecked;
            pay1TextColor = activityPosEquals1 ? colorWhite : colorC4B4B4B;
            pay3TextColor = activityPosEquals3 ? colorWhite : colorC4B4B4B;
            pay1Background = activityPosEquals1 ? drawablePayChecked : drawablePayUnchecked;
        }

        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnGo, StringDecoder.decode(""));
            BindData.setHeight(this.mboundView1, TaskManager.getStatusBarHeight());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, StringDecoder.decode(""));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTipCash, StringDecoder.decode(""));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTxCash, StringDecoder.decode(""));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTxWay, StringDecoder.decode(""));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTxgz, StringDecoder.decode(""));
        }
        if ((dirtyFlags & 0x60L) != 0) {
            BindData.bindClick(this.btnGo, activity, 5);
            BindData.bindClick(this.mboundView10, activity, 1);
            BindData.bindClick(this.mboundView2, activity, 0);
            BindData.bindClick(this.mboundView21, activity, 2);
            BindData.bindClick(this.tvPay1, activity, 2);
            BindData.bindClick(this.tvPay2, activity, 3);
            BindData.bindClick(this.tvPay3, activity, 4);
            BindData.bindClick(this.tvPayUnit1, activity, 2);
            BindData.bindClick(this.tvPayUnit2, activity, 3);
            BindData.bindClick(this.tvPayUnit3, activity, 4);
            BindData.bindClick(this.tvTxgz, activity, 1);
            BindData.bindClick(this.viewLabel, activity, 2);
            BindData.bindClick(this.viewPay1, activity, 2);
            BindData.bindClick(this.viewPay2, activity, 3);
            BindData.bindClick(this.viewPay3, activity, 4);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.mboundView21.setVisibility(activityVisibleGet);
            this.tvPay1.setVisibility(activityVisibleGet);
            this.tvPayUnit1.setVisibility(activityVisibleGet);
            this.viewLabel.setVisibility(activityVisibleGet);
            this.viewPay1.setVisibility(activityVisibleGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoldValue, activityNeedGoldNumText);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJb, activityAllGoldNumGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, activityAllMoneyGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            com.jalrabex.task.ui.activities.FistActivity.textColor(this.tvPay1, pay1TextColor);
            com.jalrabex.task.ui.activities.FistActivity.textColor(this.tvPay2, pay2TextColor);
            com.jalrabex.task.ui.activities.FistActivity.textColor(this.tvPay3, pay3TextColor);
            com.jalrabex.task.ui.activities.FistActivity.textColor(this.tvPayUnit1, pay1TextColor);
            com.jalrabex.task.ui.activities.FistActivity.textColor(this.tvPayUnit2, pay2UnitTextColor);
            com.jalrabex.task.ui.activities.FistActivity.textColor(this.tvPayUnit3, pay3TextColor);
            BindData.setBackground(this.viewPay1, pay1Background);
            BindData.setBackground(this.viewPay2, pay2Background);
            BindData.setBackground(this.viewPay3, pay3Background);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Activity.allMoney
        flag 1 (0x2L): Activity.visible
        flag 2 (0x4L): Activity.pos
        flag 3 (0x8L): Activity.needGoldNum
        flag 4 (0x10L): Activity.allGoldNum
        flag 5 (0x20L): Activity
        flag 6 (0x40L): null
    flag mapping end*/

}
