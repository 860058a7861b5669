package y0;

/** R8 merged singletons: Composer.Empty (l_2.a) and the structural equality policy (f). */
public final class O_2 {
    public static final O_2 f = new O_2(androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

    final Object real;

    O_2(Object real) { this.real = real; }
}
