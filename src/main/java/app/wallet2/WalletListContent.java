package app.wallet2;

import ai.pridatra.hd.TransferAssetOption;
import app.wallet.util.WalletUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.ColumnScope;

/**
 * Fills a card with one AssetOptionCard per asset. Variant 0 lists the active assets, and any
 * other value lists the inactive ones.
 */
public final class WalletListContent implements Function3 {

    public final int variant;

    public final TransferViewModel viewModel;

    public final SendUiState uiState;

    public WalletListContent(TransferViewModel transferViewModel, SendUiState sendUiState, int variant) {
        this.variant = variant;
        this.viewModel = transferViewModel;
        this.uiState = sendUiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit;
        switch (this.variant) {
            case 0:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changedFlags = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$VpCard");
                // The mask 17 keeps bits 0 and 4. The list is skipped through composer.skipToGroupEnd() only
                // when the result is exactly 16, meaning bit 4 set and bit 0 clear, and
                // composer.getSkipping() is true.
                if ((changedFlags & 17) != 16 || !composer.getSkipping()) {
                    TransferViewModel transferViewModel = this.viewModel;
                    Iterator<TransferAssetOption> it = transferViewModel.getActiveAssets().iterator();
                    while (it.hasNext()) {
                        TransferAssetOption next = it.next();
                        // Selection is decided by rail equality with selectedRail, so any two
                        // options on the same rail would both show as selected.
                        boolean isSelected = next.rail.equals(this.uiState.rail);
                        // composer.startReplaceGroup and composer.endReplaceGroup() bracket the cached lookup and must stay
                        // paired. The key differs between the two variants.
                        composer.startReplaceGroup(1113582622);
                        // The cached WalletSelectAction is rebuilt when the view model or the
                        // option reports a change, or when the slot still holds Composer.Companion.getEmpty().
                        // Otherwise the stored instance is reused across passes.
                        boolean invalid = composer.changedInstance(transferViewModel) | composer.changed(next);
                        Object remembered = composer.rememberedValue();
                        if (invalid || remembered == Composer.Companion.getEmpty()) {
                            remembered = new WalletSelectAction(transferViewModel, next, 0);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.endReplaceGroup();
                        // The third argument is available: true for this list and false for the
                        // inactive list. Both lists pass the fixed flag value 384.
                        WalletUtilsKt.AssetOptionCard(next, isSelected, true, onClick, composer, 384);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
            default:
                ColumnScope columnScope2 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int changedFlags2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(columnScope2, "$this$VpCard");
                if ((changedFlags2 & 17) != 16 || !composer2.getSkipping()) {
                    TransferViewModel transferViewModel2 = this.viewModel;
                    Iterator<TransferAssetOption> it2 = transferViewModel2.getInactiveAssets().iterator();
                    while (it2.hasNext()) {
                        TransferAssetOption next2 = it2.next();
                        boolean isSelected2 = next2.rail.equals(this.uiState.rail);
                        composer2.startReplaceGroup(1113595902);
                        boolean invalid2 = composer2.changedInstance(transferViewModel2) | composer2.changed(next2);
                        Object remembered2 = composer2.rememberedValue();
                        if (invalid2 || remembered2 == Composer.Companion.getEmpty()) {
                            remembered2 = new WalletSelectAction(transferViewModel2, next2, 1);
                            composer2.updateRememberedValue(remembered2);
                        }
                        Function0 onClick2 = (Function0) remembered2;
                        composer2.endReplaceGroup();
                        WalletUtilsKt.AssetOptionCard(next2, isSelected2, false, onClick2, composer2, 384);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
