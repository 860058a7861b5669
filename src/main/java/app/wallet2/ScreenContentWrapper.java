/*
 * Restart lambda for two send composables: kind 0 calls SendContent and any other kind calls
 * SendActions. The view model, UI state, action callback and change flags are captured at
 * construction and passed again on every call, so the composable can be re-invoked with the same
 * inputs.
 */
package app.wallet2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.wallet.util.WalletUtilsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ScreenContentWrapper implements Function2<Object, Object, Object> {
    public final int kind;
    /**
     * Change flags from the original call, reused for each restart.
     */
    public final int $$changed;
    public final Function0 onAction;
    public final SendUiState uiState;
    public final TransferViewModel viewModel;

    public ScreenContentWrapper(TransferViewModel transferViewModel, SendUiState sendUiState, Function0 onAction, int changed, int kind) {
        this.kind = kind;
        this.viewModel = transferViewModel;
        this.uiState = sendUiState;
        this.onAction = onAction;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // ORing in 1 marks the restarted call as forced, and updateChangedFlags adapts the
                // captured flags for reuse.
                WalletUtilsKt.SendContent(this.viewModel, this.uiState, this.onAction, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 restarts SendActions with the same captured arguments.
                WalletUtilsKt.SendActions(this.viewModel, this.uiState, this.onAction, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
