/*
 * Replays one of several wallet screens with the captured view model and send state when invoked
 * with a Composer. Variants 0 and 1 both call RecipientStep, 2 calls AssetPickerScreen, and any
 * other value calls RiskWarningScreen. Each call gets the stored changed flags with bit 0 set,
 * passed through updateChangedFlags.
 */
package app.wallet2;

import app.wallet.util.WalletUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class AssetRowLambda implements Function2 {

    /**
     * Values other than 0, 1 and 2 all fall through to RiskWarningScreen.
     */
    public final int variant;

    public final TransferViewModel viewModel;

    public final SendUiState uiState;

    public final int changed;

    public AssetRowLambda(TransferViewModel transferViewModel, SendUiState sendUiState, int changed, int variant) {
        this.variant = variant;
        this.viewModel = transferViewModel;
        this.uiState = sendUiState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                // Setting bit 0 turns, for example, changed 4 into 5 before updateChangedFlags
                // adjusts it; the second invoke argument is not read.
                WalletUtilsKt.RecipientStep(this.viewModel, this.uiState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                WalletUtilsKt.RecipientStep(this.viewModel, this.uiState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                WalletUtilsKt.AssetPickerScreen(this.viewModel, this.uiState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                WalletUtilsKt.RiskWarningScreen(this.viewModel, this.uiState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
