/*
 * Renders the content of several scoped composable slots from one captured string, with kind
 * choosing the layout. Kinds 0 and 1 draw the string in the theme's labelLarge style inside a row.
 * Kind 2 draws a "Full address" heading over the string in an address font, or over a dash when
 * the string is null. Kind 3 draws a "No activity yet" heading over a sentence built around the
 * string. Any other kind places a kind-3 instance inside a full-width VpCard for a lazy list item,
 * and every branch can skip its body on recomposition.
 */
package app.transfer.ui;


import util.StringUtil;
import app.theme.AppColors;
import app.theme.AppFonts;
import app.theme.ThemeLocals;
import app.theme.Spacing;

import app.wallet.util.ScreenHelpers;



import androidx.compose.runtime.CompositionLocal;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import composition.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import material.TextKt;
import androidx.compose.ui.text.TextStyle;
import text.TextStyles;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import layout.PaddingKt;
import layout.SizeKt;
import androidx.compose.runtime.Composer;

public final class InfoCardContent implements Function3 {
    public final String text;
    public final int kind;

    public InfoCardContent(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Values 0 to 3 pick explicit branches, and every other value, negatives included, takes
        // the card branch. That branch builds its inner content with kind 3, so it never re-enters
        // itself.
        switch (this.kind) {
            case 0 -> {
                RowScope rowScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                // The third argument must be a Number. The scope argument must match the cast in
                // the chosen branch (RowScope, ColumnScope or LazyItemScope), or a
                // ClassCastException is thrown.
                int changed = ((Number) changedArg).intValue();
                // Content is skipped only when the 0x11 bits of the changed flags equal 16 (bit 4
                // set, bit 0 clear) and composer.getSkipping() returns true.
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The style comes from LocalTypography through consume, so the label follows
                    // whatever typography the surrounding theme provides.
                    TextStyle style = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelLarge();
                    TextKt.Text(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                            composer, 0, 0, 65534);
                }

                return Unit.INSTANCE;
            }
            // Kind 1 draws exactly what kind 0 draws.
            case 1 -> {
                RowScope rowScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextStyle style = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelLarge();
                    TextKt.Text(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                            composer, 0, 0, 65534);
                }

                return Unit.INSTANCE;
            }
            case 2 -> {
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    CompositionLocal typography = TypographyKt.getLocalTypography();
                    TextStyle titleStyle = ((Typography) composer.consume(typography)).getTitleMedium();
                    CompositionLocal colors = ThemeLocals.LocalAppColors;
                    // The heading is a fixed literal tinted with the theme's textPrimary; only the
                    // line below depends on text.
                    TextKt.Text("Full address", null, ((AppColors) composer.consume(colors)).textPrimary, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 65530);
                    String text = this.text;
                    // A null text shows a dash instead, so the address line is still laid out.
                    String shown = text == null ? "\u2014" : text;
                    // This is a copy of the theme's bodyMedium style that takes
                    // AppFonts.addressFont, and only the address line uses it.
                    TextStyle addressStyle = TextStyles.copy(((Typography) composer.consume(typography)).getBodyMedium(), 0L, 0L, null, AppFonts.addressFont, 0L,
                            0L, null, null, 16777183);
                    long addressColor = ((AppColors) composer.consume(colors)).textSecondary;
                    // Spacing.labelTopGap is applied as top padding to separate the address from
                    // the heading; the other sides are 0.
                    TextKt.Text(shown, PaddingKt.padding(Modifier.Companion, 0.0F, Spacing.labelTopGap, 0.0F, 0.0F,
                            13), addressColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            addressStyle, composer, 48, 0, 65528);
                }

                return Unit.INSTANCE;
            }
            case 3 -> {
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    CompositionLocal typography = TypographyKt.getLocalTypography();
                    TextStyle titleStyle = ((Typography) composer.consume(typography)).getTitleMedium();
                    CompositionLocal colors = ThemeLocals.LocalAppColors;
                    TextKt.Text("No activity yet", null, ((AppColors) composer.consume(colors)).textPrimary, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 65530);
                    // For text "BTC" the message reads "Transfers of BTC you sign on this device
                    // will appear here."
                    String message = StringUtil.concat(new StringBuilder("Transfers of "), this.text,
                            " you sign on this device will appear here.");
                    TextStyle bodyStyle = ((Typography) composer.consume(typography)).getBodyMedium();
                    // The sentence uses textMuted, while the heading above it uses textPrimary.
                    TextKt.Text(message, null, ((AppColors) composer.consume(colors)).textMuted, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);
                }

                return Unit.INSTANCE;
            }
            default -> {
                LazyItemScope itemScope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The card fills the width and is padded by Spacing.screenPadding. Its content
                    // is a new kind-3 instance with the same text, wrapped by
                    // rememberComposableLambda under a fixed key.
                    ScreenHelpers.VpCard(PaddingKt.padding(SizeKt.fillMaxWidth,
                            Spacing.screenPadding, 0.0F, 2), ComposableLambdaKt.rememberComposableLambda(-158735233, new InfoCardContent(this.text, 3),
                            composer), composer, 54);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
