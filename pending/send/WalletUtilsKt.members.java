
    /** The send step's body (route "send"). */
    public static void SendContent(app.wallet2.TransferViewModel viewModel, app.wallet2.SendUiState state, kotlin.jvm.functions.Function0 onAction, androidx.compose.runtime.Composer c, int changed) {
        H5.MoreScreensKt.SendContent(viewModel, state, onAction, c, 0);
    }

    /** The send step's buttons. */
    public static void SendActions(app.wallet2.TransferViewModel viewModel, app.wallet2.SendUiState state, kotlin.jvm.functions.Function0 onAction, androidx.compose.runtime.Composer c, int changed) {
        H5.MoreScreensKt.SendActions(viewModel, state, onAction, c, 0);
    }

    public static void RecipientStep(app.wallet2.TransferViewModel viewModel, app.wallet2.SendUiState state, androidx.compose.runtime.Composer c, int changed) {
        H5.MoreScreensKt.RecipientStep(viewModel, state, c, 0);
    }

    public static void AssetPickerScreen(app.wallet2.TransferViewModel viewModel, app.wallet2.SendUiState state, androidx.compose.runtime.Composer c, int changed) {
        H5.MoreScreensKt.AssetPickerScreen(viewModel, state, c, 0);
    }

    public static void RiskWarningScreen(app.wallet2.TransferViewModel viewModel, app.wallet2.SendUiState state, androidx.compose.runtime.Composer c, int changed) {
        H5.MoreScreensKt.RiskWarningScreen(viewModel, state, c, 0);
    }

    /** One asset option of the send list. */
    public static void SigningMethodCard(ai.pridatra.hd.TransferAssetOption option, boolean selected, boolean available, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer c, int changed) {
        H5.MoreScreensKt.SigningMethodCard(option, selected, available, onClick, c, 0);
    }
