/*
 * Process-wide flags, volatile so a write on one thread is seen by reads on others.
 */
package core;

/** Set by OuidManager.init. */
public final class SdkState {
    public static volatile boolean initialized;
    public static volatile boolean ouid;
}
