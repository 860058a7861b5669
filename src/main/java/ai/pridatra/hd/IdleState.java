package ai.pridatra.hd;

/** The navigation target when no intent asks for a screen. */
public final class IdleState extends NavigationTarget {
    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
    }
}
