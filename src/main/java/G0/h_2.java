package G0;

/** rememberComposableLambda(key, true, block, composer): one remembered slot, updated with the new block. */
public final class h_2 {
    private h_2() {}

    public static c_2 b(int key, Object block, androidx.compose.runtime.Composer c) {
        Object v = c.rememberedValue();
        if (v == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            c_2 lambda = new composition.ComposableLambda(key, block, true);
            c.updateRememberedValue(lambda);
            return lambda;
        }
        ((c_2) v).update(block);
        return (c_2) v;
    }
}
