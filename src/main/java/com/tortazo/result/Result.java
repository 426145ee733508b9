/*
 * Routes activity results to callbacks stored per request and checks permissions. Build finds the
 * view-less ResultFragment under a fixed tag in the activity's manager or the parent fragment's
 * child manager, adding it at once if missing, and wraps it in a Result. startActivityForResult
 * stores the callback by request code in that fragment and starts the intent from it. The result
 * therefore comes back to the fragment's onActivityResult, which hands it to the stored callback
 * once. check returns the given permissions that are not granted.
 */
package com.tortazo.result;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tortazo.result.activity.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/** Activity results to a callback (through a fragment without view added to the caller) and permission checks. */
public class Result {
    private static final String TAG = "com.tortazo.result";
    private final ResultFragment fragment;
    private final Context context;

    private Result(ResultFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    public void startActivityForResult(int requestCode, Intent intent, ResultCallback callback) {
        // Starting the same request code twice before a result replaces the first callback.
        // Callbacks live only in the fragment's SparseArray, so a recreated fragment starts with
        // none.
        fragment.callbacks.put(requestCode, callback);
        fragment.startActivityForResult(intent, requestCode);
    }

    /** The permissions among those given that are not granted. */
    public String[] check(String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // The array is empty when every permission is granted or none are given.
        return denied.toArray(new String[0]);
    }

    public static class Build {
        private final FragmentManager manager;
        private final Context context;

        public Build(FragmentActivity activity) {
            manager = activity.getSupportFragmentManager();
            context = activity;
        }

        public Build(Fragment fragment) {
            manager = fragment.getChildFragmentManager();
            // requireContext throws if the fragment isn't attached yet.
            context = fragment.requireContext();
        }

        public Result build() {
            ResultFragment fragment = (ResultFragment) manager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new ResultFragment();
                // commitNow adds the fragment at once, so a second build right after finds it by
                // tag instead of adding another. AllowingStateLoss lets this run even after the
                // host has saved its state.
                manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
            }
            return new Result(fragment, context);
        }
    }

    public static class ResultFragment extends Fragment {
        final SparseArray<ResultCallback> callbacks = new SparseArray<>();

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            ResultCallback callback = callbacks.get(requestCode);
            // The callback is removed before it runs, so each request fires once. A result with no
            // stored callback is dropped.
            callbacks.remove(requestCode);
            if (callback != null) {
                callback.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
