/*
 * Asks the fragment to request the permission named in the first parameter and returns its answer;
 * with no parameters it returns "1".
 */
package app.taskaction;

import com.jalrabex.task.ui.fragments.TaskMainFragment;

public class PermissionRequestProvider implements StringTaskAction {
    @Override
    public String provide(TaskMainFragment fragment, String... params) {
        if(params != null && params.length > 0){
            return fragment.requestPermission(params[0]);
        }
        return "1";
    }
}
