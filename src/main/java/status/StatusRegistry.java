package status;

import java.util.ArrayList;
import java.util.List;

/** The errors recorded while configuring, in order. */
public class StatusRegistry {
    public final List<ErrorReport> reports = new ArrayList<>();

    /**
     * Synchronized on this registry, so concurrent adds keep one order.
     */
    public synchronized void add(ErrorReport report) {
        reports.add(report);
    }
}
