/*
 * Card content for a seed phrase wallet: a title, three label and value rows with fixed text, and
 * a backup status card whose tone and text follow the verified flag given at construction.
 */
package app.wallet2;

import app.theme.AppColors;
import app.theme.ThemeLocals;
import app.transfer.ui.Tone;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import material.TextKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

public final class SeedWalletCard implements Function3 {
    public final boolean verified;

    public SeedWalletCard(boolean verified) {
        this.verified = verified;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope VpCard = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(VpCard, "$this$VpCard");
        // With changed 16 the masked value is 16, so the previous output is kept if the composer
        // can skip. With changed 17 the masked value is 17, and the card is drawn again.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        TextStyle title = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleMedium();
        TextKt.Text("Seed phrase wallet", null, ((AppColors) composer.consume(ThemeLocals.LocalAppColors)).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, title, composer, 6, 0, 65530);
        // These three rows read no state, so every wallet shows the same key source, storage and
        // key share text.
        AppUtils.LabeledValue("Key source", "24-word BIP-39", null, composer, 54);
        AppUtils.LabeledValue("Local storage", "Encrypted keyring", null, composer, 54);
        AppUtils.LabeledValue("Backend key shares", "Not provided", null, composer, 54);
        // The unverified case is the default and is replaced only when verified is true: false
        // gives CAUTION with "Needs verification", and true gives SAFE with "Verified".
        String titleTri;
        boolean bTrue = this.verified;
        Tone titleChr2 = Tone.CAUTION;
        titleTri = "Needs verification";
        if (bTrue) {
            titleChr2 = Tone.SAFE;
            titleTri = "Verified";
        }
        AppUtils.ToneCard(6, null, titleChr2, "Backup status", titleTri, composer);
        return Unit.INSTANCE;
    }
}
