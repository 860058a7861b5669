package app.wallet2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import theme.AppColors;
import theme.AppColorsKt;

/**
 * Two shared icon renderers, addIcon for variant 0 and copyIcon for any other value. Both are
 * tinted with the accent color from LocalAppColors.
 */
public final class WalletIcons implements Function2 {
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
                runtime.Composer composer = (runtime.Composer) obj;
                // The mask 3 keeps bits 0 and 1. Drawing is skipped through composer.skipToGroupEnd() only when
                // they equal 2 and composer.getSkipping() is true.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    X0.f_2 imageVector = k6.k_2.c_3;
                    // The vector is built once and stored in k6.k_2.c_3, and later calls reuse it.
                    // Edits to the path take effect only while that field is still null.
                    if (imageVector == null) {
                        X0.e_2 builder = new X0.e_2("Filled.Add", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType = X0.G_2.a;
                        R0.Q_2 fill = new R0.Q_2(R0.t_2.b);
                        H.p0_2 pathBuilder = new H.p0_2(2);
                        pathBuilder.l(19.0F, 13.0F);
                        pathBuilder.i(-6.0F);
                        pathBuilder.r(6.0F);
                        pathBuilder.i(-2.0F);
                        pathBuilder.r(-6.0F);
                        pathBuilder.h(5.0F);
                        pathBuilder.r(-2.0F);
                        pathBuilder.i(6.0F);
                        pathBuilder.q(5.0F);
                        pathBuilder.i(2.0F);
                        pathBuilder.r(6.0F);
                        pathBuilder.i(6.0F);
                        pathBuilder.r(2.0F);
                        pathBuilder.c();
                        X0.e_2.a(builder, pathBuilder.a, fill);
                        imageVector = k6.k_2.c_3 = builder.b();
                    }
                    // The two branches differ only in vector, cache field and label: "Customize
                    // assets" here and "Copy address" below.
                    v0.G_2.a(imageVector, "Customize assets", null, ((AppColors) composer.consume(AppColorsKt.LocalAppColors)).accent, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                runtime.Composer composer2 = (runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    X0.f_2 copyIconVector = I.e_2.b;
                    // Same build-once pattern, stored in I.e_2.b. The path is made of three
                    // blocks, each ending in c(), and all three are added with a single fill.
                    if (copyIconVector == null) {
                        X0.e_2 builder2 = new X0.e_2("Filled.ContentCopy", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType2 = X0.G_2.a;
                        R0.Q_2 fill2 = new R0.Q_2(R0.t_2.b);
                        H.p0_2 pathBuilder2 = new H.p0_2(2);
                        pathBuilder2.l(16.0F, 1.0F);
                        pathBuilder2.j(4.0F, 1.0F);
                        pathBuilder2.f(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        pathBuilder2.r(14.0F);
                        pathBuilder2.i(2.0F);
                        pathBuilder2.j(4.0F, 3.0F);
                        pathBuilder2.i(12.0F);
                        pathBuilder2.j(16.0F, 1.0F);
                        pathBuilder2.c();
                        pathBuilder2.l(19.0F, 5.0F);
                        pathBuilder2.j(8.0F, 5.0F);
                        pathBuilder2.f(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        pathBuilder2.r(14.0F);
                        pathBuilder2.f(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        pathBuilder2.i(11.0F);
                        pathBuilder2.f(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        pathBuilder2.j(21.0F, 7.0F);
                        pathBuilder2.f(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        pathBuilder2.c();
                        pathBuilder2.l(19.0F, 21.0F);
                        pathBuilder2.j(8.0F, 21.0F);
                        pathBuilder2.j(8.0F, 7.0F);
                        pathBuilder2.i(11.0F);
                        pathBuilder2.r(14.0F);
                        pathBuilder2.c();
                        X0.e_2.a(builder2, pathBuilder2.a, fill2);
                        copyIconVector = I.e_2.b = builder2.b();
                    }
                    v0.G_2.a(copyIconVector, "Copy address", null, ((AppColors) composer2.consume(AppColorsKt.LocalAppColors)).accent, composer2, 48, 4);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
