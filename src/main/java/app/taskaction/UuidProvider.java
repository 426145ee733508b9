package app.taskaction;

import com.jalrabex.task.Manager;
import com.jalrabex.task.ui.fragments.TaskMainFragment;

/**
 * Returns the manager's user id as a string for the calling task.
 */
public class UuidProvider implements StringTaskAction {
    @Override
    public String provide(TaskMainFragment fragment, String... params) {
        return String.valueOf(Manager.getInstance().getUuid());
    }
}
