package ad;

import android.view.ViewGroup;

/** A loaded ad: shown into the container (feed) or full screen (container null). */
public interface AdInstance {
    void show(ViewGroup container, RewardAdListener listener);

    /**
     * AdShower reports this text unchanged as the show event's ecpm.
     */
    String getEcpm();

    String id();
}
