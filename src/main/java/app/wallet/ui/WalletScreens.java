/*
 * Gives Java callers static entry points to this package's Kotlin composables. Each method calls
 * the matching function in AssetVisualsKt, OnboardingScreensKt, OnboardingFlowKt or
 * PaymentReviewKt with the caller's Composer. Every method passes 0 as the changed argument;
 * neither the changed values it receives nor QrCodeImage's p0 are forwarded. It also holds one
 * static ImageVector field.
 */
package app.wallet.ui;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class WalletScreens {
    /**
     * Only static members; the class has no instances.
     */
    private WalletScreens() {}

    /** The cached Icons.Filled.Info (built by TransferListContent on first use). */
    public static ImageVector sharedCanvasState;

    /** The receive QR image of text (modifier sizes it). */
    public static void QrCodeImage(int p0, int changed, androidx.compose.ui.Modifier modifier, String text, androidx.compose.runtime.Composer c) {
        // p0 and changed are not used.
        app.wallet.ui.AssetVisualsKt.QrCodeImage(modifier, text, c, 0);
    }

    /**
     * changed comes first here, followed by the composer.
     */
    public static void EmptyScreen(int changed, androidx.compose.runtime.Composer c) {
        app.wallet.ui.OnboardingScreensKt.EmptyScreen(c, 0);
    }

    /**
     * index comes first, before changed, the modifier and the word.
     */
    public static void LabelBadge(int index, int changed, androidx.compose.ui.Modifier modifier, String word, androidx.compose.runtime.Composer c) {
        app.wallet.ui.OnboardingScreensKt.LabelBadge(index, modifier, word, c, 0);
    }

    /**
     * Parameter order differs between methods: here index, word, next and onClick come before the
     * composer, and changed comes last, so Java callers must follow each signature.
     */
    public static void StatusChip(int index, String word, boolean next, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer c, int changed) {
        app.wallet.ui.OnboardingScreensKt.StatusChip(index, word, next, onClick, c, 0);
    }

    public static void WordList(java.util.List words, androidx.compose.runtime.Composer c, int changed) {
        app.wallet.ui.OnboardingScreensKt.WordList(words, c, 0);
    }

    public static void DeviceRiskScreen(kotlin.jvm.functions.Function0 back, androidx.compose.runtime.Composer c, int changed) {
        app.wallet.ui.OnboardingScreensKt.DeviceRiskScreen(back, c, 0);
    }


    public static void WalletNavHost(String startRoute, kotlin.jvm.functions.Function0 onFinished, androidx.compose.runtime.Composer c, int changed) {
        // startRoute and onFinished reach WalletNavHost unchanged.
        app.wallet.ui.OnboardingFlowKt.WalletNavHost(startRoute, onFinished, c, 0);
    }

    public static void CreateWalletScreen(app.wallet.ui3.OnboardingViewModel vm, kotlin.jvm.functions.Function0 toImport, kotlin.jvm.functions.Function0 toDeviceRisk, kotlin.jvm.functions.Function0 toBackup, androidx.compose.runtime.Composer c, int changed) {
        // The three navigation callbacks are forwarded in the same order.
        app.wallet.ui.OnboardingFlowKt.CreateWalletScreen(vm, toImport, toDeviceRisk, toBackup, c, 0);
    }

    public static void RecoveryBackupScreen(app.wallet.ui3.OnboardingViewModel vm, kotlin.jvm.functions.Function0 toVerify, androidx.compose.runtime.Composer c, int changed) {
        app.wallet.ui.OnboardingFlowKt.RecoveryBackupScreen(vm, toVerify, c, 0);
    }

    public static void VerifyRecoveryScreen(app.wallet.ui3.OnboardingViewModel vm, kotlin.jvm.functions.Function0 onFinish, kotlin.jvm.functions.Function0 back, androidx.compose.runtime.Composer c, int changed) {
        app.wallet.ui.OnboardingFlowKt.VerifyRecoveryScreen(vm, onFinish, back, c, 0);
    }

    public static void ImportRecoveryScreen(app.wallet.ui3.OnboardingViewModel vm, kotlin.jvm.functions.Function0 back, kotlin.jvm.functions.Function0 onFinish, androidx.compose.runtime.Composer c, int changed) {
        app.wallet.ui.OnboardingFlowKt.ImportRecoveryScreen(vm, back, onFinish, c, 0);
    }

    public static void PaymentReviewScreen(app.wallet2.InboxDetailViewModel vm, String intentId, kotlin.jvm.functions.Function0 back, kotlin.jvm.functions.Function0 openDossier, kotlin.jvm.functions.Function0 close, androidx.compose.runtime.Composer c, int changed) {
        // All five arguments reach PaymentReviewScreen unchanged; the caller's changed value does
        // not.
        app.wallet.ui.PaymentReviewKt.PaymentReviewScreen(vm, intentId, back, openDossier, close, c, 0);
    }
}
