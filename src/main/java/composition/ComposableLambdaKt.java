/*
 * Keeps one ComposableLambda per call site in the Composer's remembered slots, so recompositions
 * reuse the same object.
 */
package composition;

/** rememberComposableLambda(key, true, block, composer): one remembered slot, updated with the new block. */
public final class ComposableLambdaKt {
    private ComposableLambdaKt() {}

    public static ComposableLambda rememberComposableLambda(int key, Object block, androidx.compose.runtime.Composer c) {
        Object v = c.rememberedValue();
        if (v == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            ComposableLambda lambda = new ComposableLambda(key, block, true);
            c.updateRememberedValue(lambda);
            return lambda;
        }
        ((ComposableLambda) v).update(block);
        return (ComposableLambda) v;
    }
}
