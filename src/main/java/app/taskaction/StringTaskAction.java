package app.taskaction;

import com.jalrabex.task.ui.fragments.TaskMainFragment;

/**
 * Like a task action, but returns a string result to the caller.
 */
public interface StringTaskAction {
    String provide(TaskMainFragment fragment, String... params);
}
