package app.taskaction;

import android.content.Intent;
import android.net.Uri;

import com.jalrabex.task.ui.fragments.TaskMainFragment;

public class OpenChangeActivityAction implements TaskAction {
    @Override
    public void execute(TaskMainFragment fragment, String... params) {
        Intent intent = new Intent();
        // Builds a deep link from the host package name and starts it with an implicit intent.
        intent.setData(Uri.parse(String.format("activity://%s/change?change=false", fragment.getActivity().getPackageName())));
        fragment.getActivity().startActivity(intent);
    }
}
