package f5;

public interface e_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Two-argument function; each implementer casts p0 and p1 to the types it expects.
     */
    Object h(Object p0, Object p1);

    @Override
    default Object invoke(Object p0, Object p1) { return h(p0, p1); }
}
