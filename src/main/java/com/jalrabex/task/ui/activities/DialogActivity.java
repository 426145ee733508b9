/*
 * Hosts a Dialog subclass named by class in the intent. startIntent stores the class as the
 * serializable extra "dialog". onCreate reads the class back, builds it through its public
 * constructor that takes an Activity, and shows it. If anything fails, it prints the error and
 * finishes.
 */
package com.jalrabex.task.ui.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Screen without content that shows one task dialog; the dialog finishes it when its flow ends. */
public class DialogActivity extends Activity {
    public static Intent startIntent(Context context, Class<? extends Dialog> dialog) {
        return new Intent(context, DialogActivity.class).putExtra("dialog", dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Several cases reach the catch and finish the screen: a missing extra gives a
            // NullPointerException, a class that isn't a Dialog gives a ClassCastException, and a
            // class with no public Activity constructor throws too.
            Class<?> dialog = (Class<?>) getIntent().getSerializableExtra("dialog");
            ((Dialog) dialog.getConstructor(Activity.class).newInstance(this)).show();
        } catch (ReflectiveOperationException | RuntimeException e) {
            e.printStackTrace();
            finish();
        }
    }
}
