/*
 * Holds eleven Compose lambdas for the home screen, each a shared instance of one class whose kind
 * decides what invoke draws. Kinds 0, 2, 4, 5, 7, 9 and 10 are card bodies: they run with a
 * ColumnScope receiver inside VpCard and emit a title with body text, tone rows or labeled values.
 * Kinds 1, 3, 6 and 8 are lazy-list items: they run with a LazyItemScope receiver and either wrap
 * a card body from HomeCardLambdas in a padded, full-width VpCard or draw a section header. Every
 * branch reads the composer and the change flags from the second and third arguments and returns
 * Unit.
 */
package app.wallet2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.components.SharedComponentsKt;
import app.transfer.ui.Tone;
import app.theme.Spacing;
import app.theme.ThemeLocals;
import app.util.AppUtils;
import androidx.compose.ui.Modifier;
import material.TextKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.layout.SpacerKt;
import layout.PaddingKt;
import layout.SizeKt;
import androidx.compose.runtime.Composer;
import app.theme.AppColors;

/**
 * invoke takes a receiver scope, the Composer and the change-flag integer, in that order, as
 * Compose content lambdas with a receiver do.
 */
public final class HomeComposables implements Function3<Object, Object, Object, Object> {
    /**
     * Card body for an empty transfer history, drawn inside a VpCard.
     */
    public static final HomeComposables EmptyActivityCard = new HomeComposables(0);
    /**
     * List item that wraps the empty-history card body in a padded VpCard.
     */
    public static final HomeComposables EmptyActivityItem = new HomeComposables(1);
    public static final HomeComposables EmptyAgentsCard = new HomeComposables(2);
    public static final HomeComposables EmptyAgentsItem = new HomeComposables(3);
    /**
     * Card body shown when an asset search finds nothing.
     */
    public static final HomeComposables NoAssetCard = new HomeComposables(4);
    public static final HomeComposables PlatformServiceCard = new HomeComposables(5);
    /**
     * List item drawing the inbox section header.
     */
    public static final HomeComposables InboxHeaderItem = new HomeComposables(6);
    public static final HomeComposables EmptyRequestsCard = new HomeComposables(7);
    public static final HomeComposables EmptyRequestsItem = new HomeComposables(8);
    /**
     * Card body listing fixed security settings as tone rows.
     */
    public static final HomeComposables SecurityCard = new HomeComposables(9);
    /**
     * Card body showing the language and locale, both fixed to English.
     */
    public static final HomeComposables LanguageSettingsCard = new HomeComposables(10);
    /**
     * Chooses the branch in invoke; 0 to 9 have their own case and any other value draws the
     * language card.
     */
    public final int kind;

    public HomeComposables(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                // changed carries the Compose flags for this call and is only read by the skip
                // check below.
                int changed = ((Number) obj3).intValue();
                // Throws if the receiver scope is null; the text below is emitted into the column
                // the scope belongs to.
                Intrinsics.checkNotNullParameter(scope, "$this$VpCard");
                // Skip when the inputs are unchanged and the composer is skipping.
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    // Skipping keeps what was emitted in the previous composition; the else branch
                    // re-emits both texts.
                    composer.skipToGroupEnd();
                } else {
                    // Typography and app colours come from composition locals, so both texts
                    // follow the surrounding theme.
                    CompositionLocal typographyLocal = TypographyKt.getLocalTypography();
                    TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).getTitleMedium();
                    CompositionLocal colorsLocal = ThemeLocals.LocalAppColors;
                    // Title in textPrimary with the titleMedium style.
                    TextKt.Text("No activity yet", null, ((AppColors) composer.consume(colorsLocal)).textPrimary, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 65530);
                    // Body line below the title in textSecondary with the bodyMedium style.
                    TextStyle bodyStyle = ((Typography) composer.consume(typographyLocal)).getBodyMedium();
                    TextKt.Text("Transfers you sign on this device will appear here. A new wallet starts with an empty history.",
                            null, ((AppColors) composer.consume(colorsLocal)).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, bodyStyle, composer, 6, 0, 65530);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LazyItemScope itemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                // Item branches check the LazyItemScope receiver instead of a ColumnScope.
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Full-width card inset horizontally by Spacing.screenHorizontal, with the
                    // emptyActivityCard lambda held in HomeCardLambdas as its body.
                    SharedComponentsKt.VpCard(PaddingKt.padding(SizeKt.fillMaxWidth,
                            Spacing.screenHorizontal, 0.0F, 2), HomeCardLambdas.emptyActivityCard, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$VpCard");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    CompositionLocal typographyLocal = TypographyKt.getLocalTypography();
                    TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).getTitleMedium();
                    CompositionLocal colorsLocal = ThemeLocals.LocalAppColors;
                    // Same title and body layout as kind 0, with the connected-agents wording.
                    TextKt.Text("No connected agents", null, ((AppColors) composer.consume(colorsLocal)).textPrimary, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 65530);
                    TextStyle bodyStyle = ((Typography) composer.consume(typographyLocal)).getBodyMedium();
                    TextKt.Text("Pair an agent to let it request payments that you review and approve here.", null,
                            ((AppColors) composer.consume(colorsLocal)).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle,
                            composer, 6, 0, 65530);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                LazyItemScope itemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same padded full-width card as kind 1, with the emptyAgentsCard body from
                    // HomeCardLambdas.
                    SharedComponentsKt.VpCard(PaddingKt.padding(SizeKt.fillMaxWidth,
                            Spacing.screenHorizontal, 0.0F, 2), HomeCardLambdas.emptyAgentsCard, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$VpCard");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    CompositionLocal typographyLocal = TypographyKt.getLocalTypography();
                    TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).getTitleMedium();
                    CompositionLocal colorsLocal = ThemeLocals.LocalAppColors;
                    TextKt.Text("No asset found", null, ((AppColors) composer.consume(colorsLocal)).textPrimary, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 65530);
                    TextStyle bodyStyle = ((Typography) composer.consume(typographyLocal)).getBodyMedium();
                    // The hint lists example symbols and a network as fixed text; it is not built
                    // from any asset data.
                    TextKt.Text("Try XLM, SOL, ETH, USDC, or a network like Base.", null, ((AppColors) composer.consume(colorsLocal)).textSecondary, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 0, 65530);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$VpCard");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    CompositionLocal typographyLocal = TypographyKt.getLocalTypography();
                    TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).getTitleMedium();
                    CompositionLocal colorsLocal = ThemeLocals.LocalAppColors;
                    TextKt.Text("Platform service", null, ((AppColors) composer.consume(colorsLocal)).textPrimary, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 65530);
                    TextStyle bodyStyle = ((Typography) composer.consume(typographyLocal)).getBodyMedium();
                    // Unlike the other text cards, the body here uses textMuted instead of
                    // textSecondary.
                    TextKt.Text("Managed automatically for this testnet build. Connect Key does not require a Relay URL.",
                            null, ((AppColors) composer.consume(colorsLocal)).textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, bodyStyle, composer, 6, 0, 65530);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                LazyItemScope itemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Header with the title "Inbox" and the subtitle "Requests to review", inset
                    // by the same horizontal screen spacing as the cards.
                    AppUtils.SectionHeader("Inbox", "Requests to review", PaddingKt.padding(Modifier.Companion, Spacing.screenHorizontal, 0.0F, 2), null, composer, 54, 8);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$VpCard");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    CompositionLocal typographyLocal = TypographyKt.getLocalTypography();
                    TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).getTitleMedium();
                    CompositionLocal colorsLocal = ThemeLocals.LocalAppColors;
                    // Same title and body layout as kind 0, with the payment-requests wording.
                    TextKt.Text("No payment requests", null, ((AppColors) composer.consume(colorsLocal)).textPrimary, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 65530);
                    TextStyle bodyStyle = ((Typography) composer.consume(typographyLocal)).getBodyMedium();
                    TextKt.Text("When a connected agent or app requests a payment, it appears here for you to review and sign.",
                            null, ((AppColors) composer.consume(colorsLocal)).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, bodyStyle, composer, 6, 0, 65530);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                LazyItemScope itemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // EmptyRequestsItem draws HomeCardLambdas.emptyRequestsCard inside its card, not
                    // a separate requests body.
                    SharedComponentsKt.VpCard(PaddingKt.padding(SizeKt.fillMaxWidth,
                            Spacing.screenHorizontal, 0.0F, 2), HomeCardLambdas.emptyRequestsCard, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$VpCard");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Locals are read inline here, as only one title style and one colour are
                    // used.
                    TextStyle titleStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleMedium();
                    TextKt.Text("Protected by device authentication", null, ((AppColors) composer.consume(ThemeLocals.LocalAppColors)).textPrimary, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 65530);
                    // Spacer padded by Spacing.small separates the title from the tone rows.
                    SpacerKt.Spacer(PaddingKt.padding(Modifier.Companion, 0.0F, Spacing.small, 0.0F, 0.0F, 13), composer, 0);
                    // All three rows share Tone.SAFE, and their labels and values are fixed text.
                    Tone tone = Tone.SAFE;
                    AppUtils.ToneCard(438, null, tone, "Screenshot protection", "On", composer);
                    AppUtils.ToneCard(438, null, tone, "Clipboard copy", "Disabled", composer);
                    AppUtils.ToneCard(438, null, tone, "Automatic hide", "60 seconds", composer);
                }
                return Unit.INSTANCE;
            }
            // Covers kind 10 and any other kind outside 0 to 9.
            default: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$VpCard");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Language and locale values are fixed strings, not read from the device
                    // locale.
                    AppUtils.LabeledValue("Language", "English", null, composer, 54);
                    AppUtils.LabeledValue("Locale", "en", null, composer, 54);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
