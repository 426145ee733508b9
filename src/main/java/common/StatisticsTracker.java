package common;

import java.util.Map;

/** Receives the task module's statistics events. */
public interface StatisticsTracker {
    /**
     * params holds the event's extra values as text pairs.
     */
    void post(String event, Map<String, String> params);
}
