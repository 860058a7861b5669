/*
 * Supplies the bodies of four onboarding cards as Compose content lambdas that run inside a column
 * scope. One class serves all four pages: the index fixed at construction picks which branch of
 * invoke runs, and the four shared instances are wrapped as ComposableLambda fields in
 * OnboardingCardLambdas. Each branch either skips its group or emits labels, spacers, numbered
 * rows and status cards built from fixed strings, with colors and text styles read from the
 * composer's composition locals.
 */
package app.wallet.ui3;


import app.theme.Spacing;
import app.theme.ThemeLocals;
import app.transfer.ui.Tone;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import material.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SpacerKt;
import layout.SizeKt;
import androidx.compose.runtime.Composer;
import app.theme.AppColors;

public final class OnboardingCardContent implements Function3 {
    /**
     * Indexes 0 to 3 map to the self-custody intro, the numbered generation steps, the backup
     * controls and the runtime protection card.
     */
    public static final OnboardingCardContent pageZero = new OnboardingCardContent(0);
    public static final OnboardingCardContent pageOne = new OnboardingCardContent(1);
    public static final OnboardingCardContent pageTwo = new OnboardingCardContent(2);
    public static final OnboardingCardContent pageThree = new OnboardingCardContent(3);
    public final int index;

    public OnboardingCardContent(int index) {
        this.index = index;
    }

    // Each page renders its card body unless the composer can skip it.
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // In every branch the body is skipped only when changedArg & 17 equals 16 and composer.getSkipping()
        // returns true. Bits 16 give 16 and may skip, while bits 17 give 17 and always draw.
        int intValue = ((Number) changedArg).intValue();
        // Any index other than 0, 1 or 2 falls to the default branch, so pageThree and any
        // unexpected index both render the runtime protection card.
        switch (this.index) {
            case 0:
                ColumnScope VpCard = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue2 = intValue;
                // Only this branch checks that the column-scope receiver is non-null; the other
                // branches cast it and never use it.
                Intrinsics.checkNotNullParameter(VpCard, "$this$VpCard");
                if ((intValue2 & 17) != 16 || !composer.getSkipping()) {
                    AppUtils.ToneLabel("V1 default", Tone.SAFE, null, composer, 54, 4);
                    // The spacer height is kept in j so that the second spacer below uses the same
                    // gap, leaving the label, title and description separated by two equal gaps of
                    // Spacing.cardPadding.
                    Modifier m = SizeKt.height(Modifier.Companion, Spacing.cardPadding);
                    float j = Spacing.cardPadding;
                    SpacerKt.Spacer(m, composer, 0);
                    // Title and description colors come from the LocalAppColors composition local,
                    // so they follow whatever AppColors the theme provides at this point in the
                    // tree.
                    TextKt.Text("Traditional 24-word self-custody", null, ((AppColors) composer.consume(ThemeLocals.LocalAppColors)).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleLarge(), composer, 6, 0, 65530);
                    SpacerKt.Spacer(SizeKt.height(Modifier.Companion, j), composer, 0);
                    TextKt.Text("The wallet generates the recovery phrase on this device, encrypts the seed locally, and never asks the backend for a key share.", null, ((AppColors) composer.consume(ThemeLocals.LocalAppColors)).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer, 6, 0, 65530);
                    break;
                } else {
                    // The skip path calls only composer.skipToGroupEnd() and draws nothing, and the same holds
                    // in every branch below.
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                ColumnScope VpCard2 = (ColumnScope) receiver;
                Composer composer2 = (Composer) composerArg;
                if ((intValue & 17) != 16 || !composer2.getSkipping()) {
                    // The three steps are drawn in the fixed order 01, 02, 03, each as a number, a
                    // title and one explanatory line.
                    AppUtils.ThreeLineRow("01", "Generate 256-bit entropy", "System randomness creates a 24-word BIP-39 recovery phrase locally.", null, composer2, 438);
                    AppUtils.ThreeLineRow("02", "Encrypt keyring secret", "The seed is encrypted before storage; the key is protected by Android Keystore / StrongBox.", null, composer2, 438);
                    AppUtils.ThreeLineRow("03", "Verify backup before high-risk use", "Until the phrase is verified, large mainnet transfers stay limited.", null, composer2, 438);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            case 2:
                ColumnScope VpCard3 = (ColumnScope) receiver;
                Composer composer3 = (Composer) composerArg;
                if ((intValue & 17) != 16 || !composer3.getSkipping()) {
                    TextKt.Text("Backup controls", null, ((AppColors) composer3.consume(ThemeLocals.LocalAppColors)).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer3.consume(TypographyKt.getLocalTypography())).getTitleMedium(), composer3, 6, 0, 65530);
                    SpacerKt.Spacer(SizeKt.height(Modifier.Companion, Spacing.cardPadding), composer3, 0);
                    // Each status card passes its label and value as literal strings, so the shown
                    // states are fixed text and are not read from any device check or stored
                    // setting.
                    AppUtils.ToneCard(438, null, Tone.SAFE, "Screenshot protection", "On", composer3);
                    AppUtils.ToneCard(438, null, Tone.SAFE, "Clipboard copy", "Disabled", composer3);
                    AppUtils.ToneCard(438, null, Tone.SAFE, "Stored as", "Encrypted keyring", composer3);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            default:
                ColumnScope VpCard4 = (ColumnScope) receiver;
                Composer composer4 = (Composer) composerArg;
                // Every ToneLabel and ToneCard call in this class passes Tone.SAFE, so all cards
                // draw in the same tone whatever their text says.
                if ((intValue & 17) != 16 || !composer4.getSkipping()) {
                    TextKt.Text("Runtime protection", null, ((AppColors) composer4.consume(ThemeLocals.LocalAppColors)).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer4.consume(TypographyKt.getLocalTypography())).getTitleMedium(), composer4, 6, 0, 65530);
                    SpacerKt.Spacer(SizeKt.height(Modifier.Companion, Spacing.cardPadding), composer4, 0);
                    AppUtils.ToneCard(438, null, Tone.SAFE, "Jailbreak / root", "No signal", composer4);
                    AppUtils.ToneCard(438, null, Tone.SAFE, "Hook frameworks", "No Frida/Xposed signal", composer4);
                    AppUtils.ToneCard(438, null, Tone.SAFE, "Repackaging", "Signature valid", composer4);
                    AppUtils.ToneCard(438, null, Tone.SAFE, "Screenshots on secrets", "Blocked", composer4);
                    AppUtils.ToneCard(438, null, Tone.SAFE, "App switcher preview", "Hidden on secret pages", composer4);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
        }
        // Every branch ends with break, so each call returns Unit.INSTANCE whether it drew or
        // skipped.
        return Unit.INSTANCE;
    }
}
