package app.wallet2;

/**
 * Static holder, so the wrapper is built once at class load and shared.
 */
public abstract class ComposableLambdaCache3 {

    public static final G0.c_2 emptyAssetCard = new G0.c_2(981539628, HomeComposables.EmptyAssetCard, false);
}
