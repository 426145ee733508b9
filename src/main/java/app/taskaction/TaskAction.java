package app.taskaction;

import com.jalrabex.task.ui.fragments.TaskMainFragment;

/**
 * A command run by the task fragment, with optional string parameters.
 */
public interface TaskAction {
    void execute(TaskMainFragment fragment, String... params);
}
