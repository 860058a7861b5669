/*
 * Static spacing constants in dp, stored as plain floats; callers turn them into Dp with .dp, as
 * Toaster and the asset and agent screens do.
 */
package app.theme;

/** The app's one set of spacings, in dp. */
public final class Spacing {
    /**
     * Several names share one value: tiny, titleGap, labelTopGap and space1 are all 4, so changing
     * one leaves the others as they are.
     */
    public static final float tiny = 4.0f;
    public static final float small = 8.0f;
    public static final float medium = 12.0f;
    public static final float large = 16.0f;
    public static final float itemGap = 12.0f;
    public static final float rowGap = 8.0f;
    public static final float sectionGap = 24.0f;
    public static final float titleGap = 4.0f;
    public static final float labelTopGap = 4.0f;
    public static final float iconLabelGap = 8.0f;
    /**
     * screenPadding, pagePadding and screenHorizontal are separate constants that all equal 20.
     */
    public static final float screenPadding = 20.0f;
    public static final float pagePadding = 20.0f;
    public static final float screenHorizontal = 20.0f;
    public static final float edgePadding = 16.0f;
    public static final float cardPadding = 16.0f;
    public static final float horizontal = 12.0f;
    public static final float vertical = 6.0f;
    public static final float navBarHeight = 64.0f;
    public static final float space1 = 4.0f;
    public static final float space2 = 8.0f;
    public static final float space3 = 12.0f;
    public static final float primary = 12.0f;

    private Spacing() {}
}
