package layout;

/** RowScope.weight. */
public final class LayoutSizing {
    private LayoutSizing() {}

    public static K0.o_2 weight(float weight) {
        return h0.P_2.a(weight);
    }
}
