/*
 * Receives one activity result with its request code, result code and data.
 */
package com.tortazo.result.activity;

import android.content.Intent;

public interface ResultCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
