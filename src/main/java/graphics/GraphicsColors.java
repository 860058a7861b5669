package graphics;

/** Color.White. */
public final class GraphicsColors {
    private GraphicsColors() {}

    public static final long secondaryColor = R0.t_2.c;
}
