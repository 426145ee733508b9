package sorting;

import java.lang.reflect.Method;
import java.util.Comparator;

/** Method orders for methodorder.SortOrder. */
public final class MethodComparators {
    /** By name, then by full signature. */
    public static final Comparator<Method> NAME_ASCENDING = (a, b) -> {
        int c = a.getName().compareTo(b.getName());
        // Overloads share a name; the full signature keeps their order fixed.
        return c != 0 ? c : a.toString().compareTo(b.toString());
    };

    /** A fixed order that does not follow the name: by name hash, then by name. */
    public static final Comparator<Method> DEFAULT = (a, b) -> {
        // Integer.compare avoids the overflow that subtracting two hashes could give.
        int c = Integer.compare(a.getName().hashCode(), b.getName().hashCode());
        return c != 0 ? c : NAME_ASCENDING.compare(a, b);
    };
}
