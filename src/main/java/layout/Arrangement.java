package layout;

/** The Arrangement values. */
public final class Arrangement {
    private Arrangement() {}

    public static final ArrangementKind Top = new ArrangementKind();

    /** Arrangement.spacedBy(space). */
    public static h0.g_2 spacedBy(float space) {
        return h0.j_2.g(space);
    }
}
