package f5;

public interface g_2 extends kotlin.jvm.functions.Function4 {
    /**
     * Four-argument function; each implementer casts all four arguments to the types it expects.
     */
    Object k(Object p0, Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p0, Object p1, Object p2, Object p3) { return k(p0, p1, p2, p3); }
}
