package graphics;

/** Color.White, the content colour the theme gives on error. */
public final class ColorConstants {
    private ColorConstants() {}

    public static final long DEFAULT_CONTENT = R0.t_2.c;
}
