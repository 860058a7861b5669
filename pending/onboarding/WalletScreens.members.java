    // Append to the end of app.wallet.ui.WalletScreens (before its final '}') in the same commit that drops
    // app/wallet/ui/OnboardingFlow.kt from build/not-yet-compiled.txt (it needs app.wallet.ui3.WalletViewModel).

    public static void WalletNavHost(String startRoute, kotlin.jvm.functions.Function0 onFinished, androidx.compose.runtime.Composer c, int changed) {
        app.wallet.ui.OnboardingFlowKt.WalletNavHost(startRoute, onFinished, c, 0);
    }

    public static void CreateWalletScreen(app.wallet.ui3.WalletViewModel vm, kotlin.jvm.functions.Function0 toImport, kotlin.jvm.functions.Function0 toDeviceRisk, kotlin.jvm.functions.Function0 toBackup, androidx.compose.runtime.Composer c, int changed) {
        app.wallet.ui.OnboardingFlowKt.CreateWalletScreen(vm, toImport, toDeviceRisk, toBackup, c, 0);
    }

    public static void RecoveryBackupScreen(app.wallet.ui3.WalletViewModel vm, kotlin.jvm.functions.Function0 toVerify, androidx.compose.runtime.Composer c, int changed) {
        app.wallet.ui.OnboardingFlowKt.RecoveryBackupScreen(vm, toVerify, c, 0);
    }

    public static void VerifyRecoveryScreen(app.wallet.ui3.WalletViewModel vm, kotlin.jvm.functions.Function0 onFinish, kotlin.jvm.functions.Function0 back, androidx.compose.runtime.Composer c, int changed) {
        app.wallet.ui.OnboardingFlowKt.VerifyRecoveryScreen(vm, onFinish, back, c, 0);
    }

    public static void ImportRecoveryScreen(app.wallet.ui3.WalletViewModel vm, kotlin.jvm.functions.Function0 back, kotlin.jvm.functions.Function0 onFinish, androidx.compose.runtime.Composer c, int changed) {
        app.wallet.ui.OnboardingFlowKt.ImportRecoveryScreen(vm, back, onFinish, c, 0);
    }
