/*
 * Ties each method sort choice to a comparator from MethodComparators. JVM carries null, so
 * getComparator can return null and callers must handle that case.
 */
package methodorder;

import java.lang.reflect.Method;
import java.util.Comparator;

import sorting.MethodComparators;

/**
 * Enumeration of possible sort orders for methods.
 */
public enum SortOrder {

    NAME_ASCENDING(MethodComparators.NAME_ASCENDING),
    JVM(null),
    DEFAULT(MethodComparators.DEFAULT);

    public final Comparator<Method> comparator;

    SortOrder(Comparator<Method> comparator) {
        this.comparator = comparator;
    }

    public Comparator<Method> getComparator() {
        return this.comparator;
    }
}
