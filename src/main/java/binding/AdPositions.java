package binding;

/**
 * Variable ids of the task module's data bindings (its BR): 0 _all, 1 activity, 2 data, 3 dialog, 4 fragment.
 * The screens name them differently; names that stand for the same variable share its value.
 */
public final class AdPositions {
    /**
     * These values must match the task module's BR ids, or a binding sets the wrong variable.
     */
    public static final int ALL = 0;
    public static final int VIEW_MODEL = 1;
    /**
     * Aliases stay equal to the id they name; names for one variable must not diverge.
     */
    public static final int modelWeb = VIEW_MODEL;
    public static final int modelRedPacket = 2;
    public static final int modelDialog = 3;
    public static final int viewModel = modelDialog;
    public static final int signInModel = modelDialog;
    public static final int FRAGMENT = 4;
    public static final int taskModel = FRAGMENT;
}
