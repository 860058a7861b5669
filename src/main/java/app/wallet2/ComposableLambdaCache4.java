package app.wallet2;

/**
 * Static holder, so the wrapper is built once at class load and shared.
 */
public abstract class ComposableLambdaCache4 {

    public static final G0.c_2 platformServiceCard = new G0.c_2(984253076, HomeComposables.PlatformServiceCard, false);
}
