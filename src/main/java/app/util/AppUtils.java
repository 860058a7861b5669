/*
 * Static bridges from Java callers to the app's Compose components in SharedComponentsKt and
 * AgentScreensKt, plus a mapper from status strings to Tone and a NavOptions builder. Several
 * methods are pure aliases that forward to another method in this class. The composable methods
 * take an explicit Composer and drop optional arguments according to a defaults bitmask.
 */
package app.util;

import androidx.navigation.NavOptions;
import androidx.navigation.NavOptionsBuilderKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

/** Shared app helpers. */
public final class AppUtils {
    /**
     * No instances; every member is static.
     */
    private AppUtils() {}

    /** navOptions { ... }: builds NavOptions from a NavOptionsBuilder lambda. */
    public static NavOptions buildNavOptions(Function1 builder) {
        // Delegates to navigation's navOptions, which runs the builder on a fresh
        // NavOptionsBuilder and returns the options it builds.
        return NavOptionsBuilderKt.navOptions(builder);
    }

    /** The tone a status/tone string names ("safe", "caution", "danger", "pending"; anything else is info). */
    public static app.transfer.ui.Tone toneForStatus(String status) {
        // Input is trimmed and lowercased with Locale.ROOT, so " Danger " maps to DANGER whatever
        // the device locale is; null is treated like any other unmatched text.
        switch (status == null ? "" : status.trim().toLowerCase(java.util.Locale.ROOT)) {
            case "safe": return app.transfer.ui.Tone.SAFE;
            case "caution": return app.transfer.ui.Tone.CAUTION;
            case "danger": return app.transfer.ui.Tone.DANGER;
            case "pending": return app.transfer.ui.Tone.PENDING;
            // Any unmatched text, such as "warning", lands here as INFO.
            default: return app.transfer.ui.Tone.INFO;
        }
    }

    /** The palette colour of a tone. */
    public static long toneContentColor(app.transfer.ui.Tone tone, androidx.compose.runtime.Composer c) {
        // Reads the palette from LocalAppColors through the given composer, so this must be called
        // during composition.
        return app.components.SharedComponentsKt.toneColor(c.consume(app.theme.ThemeLocals.LocalAppColors), tone);
    }

    /** A pill label in the tone's colour; defaults bit 4: no modifier. */
    public static void ToneLabel(String text, app.transfer.ui.Tone tone, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer c, int changed, int defaults) {
        // When the bit with value 4 is set in defaults, the passed modifier is discarded: defaults
        // 4 sends null, and defaults 0 sends the modifier as given.
        app.components.SharedComponentsKt.ToneLabel(text, tone, (defaults & 4) != 0 ? null : modifier, c, 0);
    }

    /**
     * Alias of ToneLabel with identical arguments.
     */
    public static void StatusBadge(String text, app.transfer.ui.Tone tone, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer c, int changed, int defaults) {
        ToneLabel(text, tone, modifier, c, changed, defaults);
    }

    /** A card with a title over a value in the tone's colour. */
    public static void ToneCard(int changed, androidx.compose.ui.Modifier modifier, app.transfer.ui.Tone tone, String title, String body, androidx.compose.runtime.Composer c) {
        app.components.SharedComponentsKt.ToneCard(modifier, tone, title, body, c, 0);
    }

    /**
     * Alias of ToneCard.
     */
    public static void NoticeCard(int changed, androidx.compose.ui.Modifier modifier, app.transfer.ui.Tone tone, String title, String body, androidx.compose.runtime.Composer c) {
        ToneCard(changed, modifier, tone, title, body, c);
    }

    /** A screen header: a small title over a large one, with a back button when onBack is given. */
    public static void SectionHeader(String title, String subtitle, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onBack, androidx.compose.runtime.Composer c, int changed, int defaults) {
        // Two independent bits: 4 drops the modifier and 8 drops onBack, so defaults 12 passes
        // null for both.
        app.components.SharedComponentsKt.SectionHeader(title, subtitle, (defaults & 4) != 0 ? null : modifier, (defaults & 8) != 0 ? null : onBack, c, 0);
    }

    /**
     * Alias of SectionHeader.
     */
    public static void HeaderBlock(String title, String subtitle, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onBack, androidx.compose.runtime.Composer c, int changed, int defaults) {
        SectionHeader(title, subtitle, modifier, onBack, c, changed, defaults);
    }

    public static void SectionLabel(String text, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer c, int changed) {
        app.components.SharedComponentsKt.SectionLabel(text, modifier, c, 0);
    }

    public static void LabeledValue(String label, String value, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer c, int changed) {
        app.components.SharedComponentsKt.LabeledValue(label, value, modifier, c, 0);
    }

    public static void DetailRow(String label, String value, androidx.compose.runtime.Composer c, int changed) {
        // Same target as StatusLine; only the third argument differs, and here it is false.
        app.components.SharedComponentsKt.DetailRow(label, value, false, c, 0);
    }

    public static void StatusLine(String label, String detail, androidx.compose.runtime.Composer c, int changed) {
        // Uses the same DetailRow component as DetailRow but passes true as the third argument.
        app.components.SharedComponentsKt.DetailRow(label, detail, true, c, 0);
    }

    public static void ThreeLineRow(String number, String title, String body, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer c, int changed) {
        app.components.SharedComponentsKt.ThreeLineRow(number, title, body, modifier, c, 0);
    }

    public static void FilterChip(String label, boolean selected, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer c, int changed) {
        app.components.SharedComponentsKt.FilterChip(label, selected, modifier, onClick, c, 0);
    }

    /**
     * Alias of FilterChip.
     */
    public static void SelectableLabel(String label, boolean selected, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer c, int changed) {
        FilterChip(label, selected, modifier, onClick, c, changed);
    }

    /** connectKey: create the invitation, show it, poll for a claim, review it, approve, reject or cancel. */
    public static void ConnectKeyScreen(app.wallet2.ConnectKeyViewModel vm, Function0 back, Function1 onPairCode, androidx.compose.runtime.Composer c, int changed) {
        // Forwards to the Kotlin ConnectKeyScreen in AgentScreensKt.
        app.wallet.agents.AgentScreensKt.ConnectKeyScreen(vm, back, onPairCode, c, 0);
    }
}
