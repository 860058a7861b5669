/*
 * Java-callable wrappers that forward to the Kotlin composables and always pass 0 in place of the
 * incoming changed flags.
 */
package app.components;

import kotlin.jvm.functions.Function0;

public final class Components {
    private Components() {}

    public static void ActionButton(String label, boolean enabled, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer c, int changed) {
        // The arguments are reordered to label, onClick, no modifier, enabled and primary set to
        // true, so this button always has the filled style.
        app.components.SharedComponentsKt.ActionButton(label, onClick, null, enabled, true, c, 0);
    }

    /** Home's footer (shown count, customize). */
    public static void HomeFooter(app.wallet2.WalletViewModel vm, Function0 customize, androidx.compose.runtime.Composer c, int changed) {
        app.wallet.assets.AssetScreensKt.HomeFooter(vm, customize, c, 0);
    }
}
