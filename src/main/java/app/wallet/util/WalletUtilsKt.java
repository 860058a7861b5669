package app.wallet.util;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The screen composables that the Java screens call under this name; each forwards to its Kotlin screen. */
public final class WalletUtilsKt {
    private WalletUtilsKt() {}

    /** The primary button; defaults bit 4: no modifier, bit 8: enabled. */
    public static void ActionButton(String title, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, androidx.compose.runtime.Composer c, int changed, int defaults) {
        app.components.SharedComponentsKt.ActionButton(title, onClick, (defaults & 4) != 0 ? null : modifier, (defaults & 8) != 0 || enabled, true, c, 0);
    }

    /** The secondary (outlined) button, same parameters. */
    public static void LabeledActionButton(String title, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, androidx.compose.runtime.Composer c, int changed, int defaults) {
        app.components.SharedComponentsKt.ActionButton(title, onClick, (defaults & 4) != 0 ? null : modifier, (defaults & 8) != 0 || enabled, false, c, 0);
    }

    /** An address or other value in the address font. */
    public static void LabeledValueRow(String text, androidx.compose.runtime.Composer c, int changed) {
        app.components.SharedComponentsKt.PlainText(text, true, c, 0);
    }


    /** The send step's body (route "send"). */
    public static void SendContent(app.wallet2.TransferViewModel viewModel, app.wallet2.SendUiState state, kotlin.jvm.functions.Function0 onAction, androidx.compose.runtime.Composer c, int changed) {
        app.screens.SendScreensKt.SendContent(viewModel, state, onAction, c, 0);
    }

    /** The send step's buttons. */
    public static void SendActions(app.wallet2.TransferViewModel viewModel, app.wallet2.SendUiState state, kotlin.jvm.functions.Function0 onAction, androidx.compose.runtime.Composer c, int changed) {
        app.screens.SendScreensKt.SendActions(viewModel, state, onAction, c, 0);
    }

    public static void RecipientStep(app.wallet2.TransferViewModel viewModel, app.wallet2.SendUiState state, androidx.compose.runtime.Composer c, int changed) {
        app.screens.SendScreensKt.RecipientStep(viewModel, state, c, 0);
    }

    public static void AssetPickerScreen(app.wallet2.TransferViewModel viewModel, app.wallet2.SendUiState state, androidx.compose.runtime.Composer c, int changed) {
        app.screens.SendScreensKt.AssetPickerScreen(viewModel, state, c, 0);
    }

    public static void RiskWarningScreen(app.wallet2.TransferViewModel viewModel, app.wallet2.SendUiState state, androidx.compose.runtime.Composer c, int changed) {
        app.screens.SendScreensKt.RiskWarningScreen(viewModel, state, c, 0);
    }

    /** One asset option of the send list. */
    public static void AssetOptionCard(ai.pridatra.hd.TransferAssetOption option, boolean selected, boolean available, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer c, int changed) {
        app.screens.SendScreensKt.AssetOptionCard(option, selected, available, onClick, c, 0);
    }

    /** agents: the device's connections from the relay (local cache as fallback) and "Create one-time Connect Key". */
    public static void ConnectionListScreen(app.wallet2.AgentsViewModel vm, Function0 back, Function1 open, Function0 newKey, androidx.compose.runtime.Composer c, int changed) {
        app.wallet.agents.AgentScreensKt.ConnectionListScreen(vm, back, open, newKey, c, 0);
    }

    /** agentDetail/{id}: header, granted scopes and revoke. */
    public static void ConnectionDetailScreen(app.wallet2.AgentDetailViewModel vm, String id, Function0 back, Function0 afterRevoke, androidx.compose.runtime.Composer c, int changed) {
        app.wallet.agents.AgentScreensKt.ConnectionDetailScreen(vm, id, back, afterRevoke, c, 0);
    }
}
