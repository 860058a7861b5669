/*
 * Composable bodies that are run with a Composer and a change-flag Integer, chosen by the kind
 * number. Kind 0 shows a route button for a supported route. Kind 1 draws a single label in a
 * tone's color. The default kind maps the app's ColorScheme onto a Material dark scheme and
 * renders the content in f$1 inside MaterialTheme. All three skip their work when the flags report
 * no change and the composer is skipping.
 */
package app.wallet.ui2;

import androidx.navigation.NavHostController;
import app.routes.RouteSets;

import app.transfer.ui.BottomBarKt;

import app.theme.ColorScheme;
import app.theme.Shapes;
import app.theme.Spacing;
import app.theme.Typography;

import app.transfer.ui.Tone;

import app.util.AppUtils;

import composition.ComposableLambda;

import app.graphics.StandardColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import material.ColorSchemes;
import androidx.compose.material3.MaterialThemeKt;


import androidx.compose.runtime.Composer;


import androidx.compose.ui.Modifier;

import java.util.Set;
import material.TextKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.TypographyKt;
import layout.PaddingKt;

public final class ThemedContent implements Function2 {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    public ThemedContent(int classId, Object obj, Object obj2) {
        this.$r8$classId = classId;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    /**
     * This constructor always builds the label kind and stores the text in f$0 and the Tone in
     * f$1, the reverse of its parameter order.
     */
    public ThemedContent(Tone tone, String str) {
        this.$r8$classId = 1;
        this.f$1 = tone;
        this.f$0 = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                // The lowest two flag bits equal to 2, together with a skipping composer, mean
                // nothing changed, so the previous output is reused.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Set supportedRoutes = RouteSets.supportedRoutes;
                    String str = (String) this.f$0;
                    // A route not in RouteSets.supportedRoutes emits nothing for this slot.
                    if (supportedRoutes.contains(str)) {
                        composer.startReplaceGroup(-96964854);
                        Object obj3 = this.f$1;
                        boolean changed = composer.changed(obj3);
                        Object rememberedValue = composer.rememberedValue();
                        // The RouteNavigator is rebuilt only when the NavHostController in f$1
                        // changes or nothing has been remembered yet. Otherwise the same instance
                        // is reused across recompositions.
                        if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            rememberedValue = new RouteNavigator((NavHostController) obj3, 0);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // startReplaceGroup and endReplaceGroup must stay paired around the remembered value.
                        composer.endReplaceGroup();
                        BottomBarKt.RouteButton(str, (Function1) rememberedValue, 0, composer, 0);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The label uses the current theme's labelMedium style and the content color
                    // that AppUtils picks for the tone.
                    TextStyle textStyle = ((androidx.compose.material3.Typography) composer2.consume(TypographyKt.getLocalTypography())).getLabelMedium();
                    long toneContentColor = AppUtils.toneContentColor((Tone) this.f$1, composer2);
                    Modifier modifier = PaddingKt.padding(Modifier.Companion, Spacing.horizontal, Spacing.vertical);
                    TextKt.Text((String) this.f$0, modifier, toneContentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, textStyle, composer2, 48, 3456, 53240);
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    ColorScheme colorScheme = (ColorScheme) this.f$0;
                    long j = colorScheme.primary;
                    // The arguments are positional. colorScheme.onBackground and
                    // colorScheme.outline are each passed twice, and StandardColors.WHITE fills
                    // one slot, so those slots do not come from matching ColorScheme fields.
                    androidx.compose.material3.ColorScheme create = ColorSchemes.darkColorScheme(j, colorScheme.onPrimary, colorScheme.secondary, colorScheme.onSecondary, colorScheme.tertiary, colorScheme.onTertiary, colorScheme.background, colorScheme.onBackground, colorScheme.surface, colorScheme.onBackground, colorScheme.surfaceVariant, colorScheme.onSurfaceVariant, colorScheme.outline, StandardColors.WHITE, colorScheme.scrim, colorScheme.outline, colorScheme.inverseOnSurface, colorScheme.error, -264757360);
                    androidx.compose.material3.Typography typography = Typography.DEFAULT;
                    // f$1 must be a ComposableLambda; it is drawn inside the theme with the app's
                    // default shapes and typography.
                    MaterialThemeKt.MaterialTheme(create, Shapes.DEFAULT, typography, (ComposableLambda) this.f$1, composer3, 432, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
