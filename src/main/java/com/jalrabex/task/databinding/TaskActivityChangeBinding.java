/*
 * Holds the views of the change layout as final fields, together with the ChangeActivity bound to
 * it. A subclass finds each view and hands it to the protected constructor, which only stores it.
 * localFieldCount is passed on as the number of observable slots, and setActivity is left for that
 * subclass to implement.
 */
package com.jalrabex.task.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrabex.task.ui.activities.ChangeActivity;

/** Binding of task_activity_change. */
public abstract class TaskActivityChangeBinding extends ViewDataBinding {
    public final FrameLayout adGroup;
    public final Button btnGo;
    public final FrameLayout fl;
    public final ImageView imgCb, imgTipCash, imgTipGold, imgTipGold2, imgWx;
    public final TextView tvGoldValue, tvJb, tvMoney, tvPay1, tvPay2, tvPay3, tvPayUnit1, tvPayUnit2, tvPayUnit3,
            tvTipCash, tvTipGold, tvTipGold3, tvTxCash, tvTxWay, tvTxgz, tvWxPay;
    public final View viewLabel, viewLine, viewPay1, viewPay2, viewPay3, viewWay;

    @Bindable
    protected ChangeActivity mActivity;

    /**
     * Views are matched by position, so swapping two arguments of the same type, such as tvPay1
     * and tvPay2, still compiles but stores the wrong views.
     */
    protected TaskActivityChangeBinding(DataBindingComponent component, View root, int localFieldCount, FrameLayout adGroup,
            Button btnGo, FrameLayout fl, ImageView imgCb, ImageView imgTipCash, ImageView imgTipGold, ImageView imgTipGold2,
            ImageView imgWx, TextView tvGoldValue, TextView tvJb, TextView tvMoney, TextView tvPay1, TextView tvPay2,
            TextView tvPay3, TextView tvPayUnit1, TextView tvPayUnit2, TextView tvPayUnit3, TextView tvTipCash,
            TextView tvTipGold, TextView tvTipGold3, TextView tvTxCash, TextView tvTxWay, TextView tvTxgz, TextView tvWxPay,
            View viewLabel, View viewLine, View viewPay1, View viewPay2, View viewPay3, View viewWay) {
        // localFieldCount sets how many observables this binding can register.
        super(component, root, localFieldCount);
        this.adGroup = adGroup;
        this.btnGo = btnGo;
        this.fl = fl;
        this.imgCb = imgCb;
        this.imgTipCash = imgTipCash;
        this.imgTipGold = imgTipGold;
        this.imgTipGold2 = imgTipGold2;
        this.imgWx = imgWx;
        this.tvGoldValue = tvGoldValue;
        this.tvJb = tvJb;
        this.tvMoney = tvMoney;
        this.tvPay1 = tvPay1;
        this.tvPay2 = tvPay2;
        this.tvPay3 = tvPay3;
        this.tvPayUnit1 = tvPayUnit1;
        this.tvPayUnit2 = tvPayUnit2;
        this.tvPayUnit3 = tvPayUnit3;
        this.tvTipCash = tvTipCash;
        this.tvTipGold = tvTipGold;
        this.tvTipGold3 = tvTipGold3;
        this.tvTxCash = tvTxCash;
        this.tvTxWay = tvTxWay;
        this.tvTxgz = tvTxgz;
        this.tvWxPay = tvWxPay;
        this.viewLabel = viewLabel;
        this.viewLine = viewLine;
        this.viewPay1 = viewPay1;
        this.viewPay2 = viewPay2;
        this.viewPay3 = viewPay3;
        this.viewWay = viewWay;
    }

    /**
     * Implemented by the subclass, which decides how the activity reaches the views.
     */
    public abstract void setActivity(ChangeActivity activity);
}
