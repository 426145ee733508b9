package ad;

import android.app.Activity;
import android.util.Size;

/** Ad source the host app hands to the task module: a feed ad of the given size, or a full-screen reward ad when size is null. */
public interface AdLoader {
    /**
     * A null size also makes AdShower show a loading dialog while loading.
     */
    void load(AdLoadCallback callback, int scene, Size size, Activity activity);
}
