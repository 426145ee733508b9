package util;

import java.util.Arrays;
import java.util.List;

/**
 * Utility methods for List interfaces.
 */
public class ListUtils {
    /**
     * Arrays.asList returns a fixed-size list backed by the array, so writes show through and add
     * or remove throws.
     */
    public static <T> List<T> toList(T[] array) {

        return Arrays.asList(array);
    }
}
