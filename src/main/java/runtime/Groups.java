package runtime;

/** A step between two sibling groups of a composable. */
public final class Groups {
    private Groups() {}

    /** Ends the previous group, starts the next one and asks whether o changed. */
    public static boolean nextGroupChanged(androidx.compose.runtime.Composer c, boolean isNode, int key, Object o) {
        if (isNode) c.endNode(); else c.endReplaceGroup();
        c.startReplaceGroup(key);
        return c.changedInstance(o);
    }
}
