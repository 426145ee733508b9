/*
 * Declares an empty final class with no members or behavior.
 */
package app.prefs.timing;

public final class Placeholder {
}
