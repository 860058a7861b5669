/*
 * Provides two shared composable icon lambdas. addIcon draws a plus sign and copyIcon draws a copy
 * symbol, each tinted with the accent colour from LocalAppColors. The vector for each is built on
 * the first draw that finds its IconCache field null and is stored there, so later compositions
 * reuse it. The variant picks the icon: 0 draws the plus, and any other value draws the copy
 * symbol.
 */
package app.wallet2;

import androidx.compose.ui.graphics.vector.PathBuilder;
import app.icons.ImageVectorBuilder;
import app.icons.VectorDefaults;
import app.icons.IconCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.theme.AppColors;
import app.theme.ThemeLocals;
import material.IconKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.graphics.StandardColors;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.runtime.Composer;

public final class WalletIcons implements Function2 {
    /**
     * The two shared instances differ only in variant; each is stateless beyond it.
     */
    public static final WalletIcons addIcon = new WalletIcons(0);
    public static final WalletIcons copyIcon = new WalletIcons(1);

    public final int variant;

    public WalletIcons(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // The first argument is the Composer and the second holds the changed bits used in
                // the skip check.
                Composer composer = (Composer) obj;
                // The mask 3 keeps bits 0 and 1. Drawing is skipped through composer.skipToGroupEnd() only when
                // they equal 2 and composer.getSkipping() is true.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    ImageVector imageVector = IconCache.addIcon;
                    // IconCache.addIcon starts out as Icons.Filled.Add, so the path below is built and
                    // stored there only while that field is null; later calls reuse it.
                    if (imageVector == null) {
                        // All path coordinates below fall between 1 and 23 on both axes, inside
                        // the 24.0F sizes given here.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Add", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType = VectorDefaults.DefaultFillType;
                        SolidColor fill = ImageVectorBuilder.solidColor(StandardColors.BLACK);
                        PathBuilder pathBuilder = new PathBuilder();
                        // Traced, the outline goes (19,13), (13,13), (13,19), (11,19), (11,13),
                        // (5,13), (5,11), (11,11), (11,5), (13,5), (13,11), (19,11) and back,
                        // giving a plus with bars 2 wide spanning 5 to 19 around the centre
                        // (12,12).
                        pathBuilder.moveTo(19.0F, 13.0F);
                        pathBuilder.horizontalLineToRelative(-6.0F);
                        pathBuilder.verticalLineToRelative(6.0F);
                        pathBuilder.horizontalLineToRelative(-2.0F);
                        pathBuilder.verticalLineToRelative(-6.0F);
                        pathBuilder.horizontalLineTo(5.0F);
                        pathBuilder.verticalLineToRelative(-2.0F);
                        pathBuilder.horizontalLineToRelative(6.0F);
                        pathBuilder.verticalLineTo(5.0F);
                        pathBuilder.horizontalLineToRelative(2.0F);
                        pathBuilder.verticalLineToRelative(6.0F);
                        pathBuilder.horizontalLineToRelative(6.0F);
                        pathBuilder.verticalLineToRelative(2.0F);
                        pathBuilder.close();
                        ImageVectorBuilder.addPath(builder, pathBuilder.getNodes(), fill);
                        // A single assignment writes the built vector both to the cache and to the
                        // local that is drawn below.
                        imageVector = IconCache.addIcon = builder.build();
                    }
                    // "Customize assets" is the content description; the icon is tinted with
                    // accent, and the flag values 48 and 4 are passed through unchanged.
                    IconKt.Icon(imageVector, "Customize assets", null, ((AppColors) composer.consume(ThemeLocals.LocalAppColors)).accent, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                // The same skip rule as in variant 0 applies, using this branch's own composer.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    ImageVector copyIconVector = IconCache.copyIcon;
                    // Built once and stored in IconCache.copyIcon. The path is made of three
                    // blocks, each ending in close(), and all three are added with a single fill.
                    if (copyIconVector == null) {
                        ImageVectorBuilder builder2 = new ImageVectorBuilder("Filled.ContentCopy", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType2 = VectorDefaults.DefaultFillType;
                        SolidColor fill2 = ImageVectorBuilder.solidColor(StandardColors.BLACK);
                        PathBuilder pathBuilder2 = new PathBuilder();
                        // First block: from (16,1) left to (4,1), a rounded corner to (2,3), down
                        // to (2,17), right to (4,17), up to (4,3), right to (16,3) and back to
                        // (16,1), an L-shaped strip 2 units thick.
                        pathBuilder2.moveTo(16.0F, 1.0F);
                        pathBuilder2.lineTo(4.0F, 1.0F);
                        pathBuilder2.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        pathBuilder2.verticalLineToRelative(14.0F);
                        pathBuilder2.horizontalLineToRelative(2.0F);
                        pathBuilder2.lineTo(4.0F, 3.0F);
                        pathBuilder2.horizontalLineToRelative(12.0F);
                        pathBuilder2.lineTo(16.0F, 1.0F);
                        pathBuilder2.close();
                        // Second block: a rounded rectangle spanning x 6 to 21 and y 5 to 23, with
                        // a curve of 2 units at each corner.
                        pathBuilder2.moveTo(19.0F, 5.0F);
                        pathBuilder2.lineTo(8.0F, 5.0F);
                        pathBuilder2.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        pathBuilder2.verticalLineToRelative(14.0F);
                        pathBuilder2.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        pathBuilder2.horizontalLineToRelative(11.0F);
                        pathBuilder2.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        pathBuilder2.lineTo(21.0F, 7.0F);
                        pathBuilder2.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        pathBuilder2.close();
                        // Third block: a plain rectangle from (8,7) to (19,21) that lies inside
                        // the second block.
                        pathBuilder2.moveTo(19.0F, 21.0F);
                        pathBuilder2.lineTo(8.0F, 21.0F);
                        pathBuilder2.lineTo(8.0F, 7.0F);
                        pathBuilder2.horizontalLineToRelative(11.0F);
                        pathBuilder2.verticalLineToRelative(14.0F);
                        pathBuilder2.close();
                        ImageVectorBuilder.addPath(builder2, pathBuilder2.getNodes(), fill2);
                        copyIconVector = IconCache.copyIcon = builder2.build();
                    }
                    // "Copy address" is the content description, with the same accent tint and
                    // flag values as the add icon.
                    IconKt.Icon(copyIconVector, "Copy address", null, ((AppColors) composer2.consume(ThemeLocals.LocalAppColors)).accent, composer2, 48, 4);
                } else {
                    // Skips drawing and keeps whatever the group emitted earlier.
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
