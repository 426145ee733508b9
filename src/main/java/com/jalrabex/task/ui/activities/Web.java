/*
 * Shows a web page whose URL and title arrive as intent extras, with the public observable fields
 * read by the layout bound under AdPositions.modelWeb. initOthers copies the extras into those
 * fields and shows a loading dialog, and the WebViewClient dismisses that dialog when a page
 * finishes. URLs starting with "activity" are not loaded in the page; they are handed to the
 * system as VIEW intents. Every click reported by the bound layout closes the activity.
 */
package com.jalrabex.task.ui.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.jalrabex.task.Manager;
import com.jalrabex.task.R;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.databinding.widget.WebView;

import binding.AdPositions;

public class Web extends BaseActivity implements BindData.OnClickListener {

    /**
     * The "url" and "title" keys here must match the getStringExtra calls in initOthers, which is
     * the only place they are read back.
     */
    public static Intent startWebIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, Web.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;
    }

    /**
     * Placeholder until initOthers runs; a missing "title" extra makes getStringExtra return null,
     * so the field then holds null rather than this text.
     */
    public ObservableField<String> myTitle = new ObservableField<>("这是标题");
    public ObservableField<String> url = new ObservableField<>("");
    public ObservableBoolean showTitle = new ObservableBoolean(false);
    /**
     * jsLoad has an empty body, so calls the page makes through this listener are accepted and
     * have no effect.
     */
    public ObservableField<WebView.JsListener> jsListenerObservableField = new ObservableField<>(new WebView.JsListener() {
        @Override
        public void jsLoad(String s, String... strings) {

        }
    });
    public WebViewClient webViewClient = new WebView.DefWebViewClient() {


        @Override
        public void onPageFinished(android.webkit.WebView view, String url) {

            super.onPageFinished(view, url);
            // The null check covers a page finishing before initOthers creates the dialog;
            // isShowing stops a second dismiss when several pages finish in a row, as with
            // redirects.
            if (webLoadingDialog != null && webLoadingDialog.isShowing()) {
                webLoadingDialog.dismiss();
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            if (url.startsWith("activity")) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    };
    private Dialog webLoadingDialog;

    @Override
    public void bindModel() {
        super.bindModel();
        bindModel(AdPositions.modelWeb, this);
    }

    @Override
    public int layout() {
        return R.layout.task_activity_web;
    }

    @Override
    public void initOthers() {
        super.initOthers();
        // Stable fullscreen layout plus a transparent status bar lets the page draw behind the
        // status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        Intent intent = getIntent();
        if (intent == null) { //无意图则不加载
            finish();
            return;
        }
        url.set(intent.getStringExtra("url"));
        myTitle.set(intent.getStringExtra("title"));

        // Shown only after the fields are set, and closed by onPageFinished above.
        webLoadingDialog = Manager.getInstance().loadingDialog(this);
        webLoadingDialog.show();
    }

    @Override
    public void onClick(int which) {
        // Every click id closes the screen; which is ignored.
        finish();
    }
}
