/*
 * Holds a global, mutable run mode that starts as ONLINE. isRestricted is true in both PRE_SANDBOX
 * and SANDBOX.
 */
package sandbox;

public class RunMode {
    public enum Mode {
        ONLINE,
        PRE_SANDBOX,
        SANDBOX,
    }

    /**
     * Flag of running mode.
     */
    public static Mode mode = Mode.ONLINE;

    public static boolean isSandbox() {
        return mode == Mode.SANDBOX;
    }

    public static boolean isPreSandbox() {
        return mode == Mode.PRE_SANDBOX;
    }

    public static boolean isRestricted() {
        return isPreSandbox() || isSandbox();
    }
}
