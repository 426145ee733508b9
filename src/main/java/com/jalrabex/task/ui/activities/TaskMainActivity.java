/*
 * Screen built by BaseActivity from task_activity_main. After binding, initOthers adds a new
 * TaskMainFragment to android.R.id.content, replacing any fragment already in that container.
 */
package com.jalrabex.task.ui.activities;

import com.jalrabex.task.R;
import com.jalrabex.task.ui.fragments.TaskMainFragment;
import com.tortazo.databinding.ui.BaseActivity;

/** The task page as a screen of its own. */
public class TaskMainActivity extends BaseActivity {
    @Override
    public int layout() {
        return R.layout.task_activity_main;
    }

    @Override
    public void initOthers() {
        super.initOthers();
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new TaskMainFragment()).commit();
    }
}
