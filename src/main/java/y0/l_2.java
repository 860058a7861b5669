package y0;

/** Composer.Companion: a = Empty. */
public final class l_2 {
    private l_2() {}

    public static final O_2 a = new O_2(androidx.compose.runtime.Composer.Companion.getEmpty());
}
