package y0;

/** DisposableEffectResult: a() = dispose(). */
public interface D_2 extends androidx.compose.runtime.DisposableEffectResult {
    void a();

    @Override
    default void dispose() { a(); }
}
