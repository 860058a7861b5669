package f5;

public interface e_2 extends S4.c_2 {
    /**
     * Two-argument function; each implementer casts p0 and p1 to the types it expects.
     */
    Object h(Object p0, Object p1);
}
