/*
 * Final class with an empty body that cannot be subclassed.
 */
package app.util;

public final class Placeholder {
}
