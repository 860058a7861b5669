package h0;

/** Arrangement (the object itself). */
public final class b_2 {
    b_2() {}
}
