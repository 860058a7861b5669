package app.graphics;

/** Color.White as a long, for Java callers. */
public final class StandardColors {
    private StandardColors() {}

    public static final long WHITE = R0.t_2.c;
}
