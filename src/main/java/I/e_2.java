package I;

import androidx.navigation.NavOptions;
import androidx.navigation.NavOptionsBuilderKt;
import kotlin.jvm.functions.Function1;

/** The cached Filled.ContentCopy icon (built on first use by its caller), and NavOptionsBuilderKt. */
public final class e_2 {
    private e_2() {}

    public static X0.f_2 b;

    /** navOptions(optionsBuilder). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static NavOptions H(Function1 optionsBuilder) {
        return NavOptionsBuilderKt.navOptions(optionsBuilder);
    }

    /** A label/value row (the asset detail's Network, Wallet address and Signing rows). */
    public static void i(String label, String value, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer c, int changed) {
        app.components.SharedComponentsKt.DetailRow(label, value, false, c, 0);
    }

    /** A label with its value as a tone pill (the asset detail's Status row). */
    public static void h(int changed, androidx.compose.ui.Modifier modifier, app.transfer.ui.Tone tone, String label, String value, androidx.compose.runtime.Composer c) {
        app.wallet.ui.AssetVisualsKt.ToneRow(label, value, tone, modifier, c, 0);
    }
}
