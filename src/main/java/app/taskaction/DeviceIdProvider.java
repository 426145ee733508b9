/*
 * Supplies the manager's device ID as a string, for string-returning task actions.
 */
package app.taskaction;

import com.jalrabex.task.Manager;
import com.jalrabex.task.ui.fragments.TaskMainFragment;

public class DeviceIdProvider implements StringTaskAction {
    @Override
    public String provide(TaskMainFragment fragment, String... params) {
        return String.valueOf(Manager.getInstance().getDeviceId());
    }
}
