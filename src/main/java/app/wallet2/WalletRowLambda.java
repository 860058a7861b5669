/*
 * Holds the arguments of one AssetOptionCard call and repeats that call whenever it is invoked
 * with a Composer. The stored changed flags are passed with bit 0 set through updateChangedFlags.
 * The second invoke argument is ignored.
 */
package app.wallet2;

import ai.pridatra.hd.TransferAssetOption;
import app.wallet.util.WalletUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Each invoke draws AssetOptionCard again with the option, flags and click action captured at
 * construction. Nothing is read from newer state.
 */
public final class WalletRowLambda implements Function2 {

    public final TransferAssetOption option;

    public final boolean selected;

    /**
     * Passed as the third argument of AssetOptionCard, the same position where WalletListContent
     * passes true for active assets and false for inactive ones.
     */
    public final boolean inactive;

    public final Function0 onClick;

    public final int changed;

    public WalletRowLambda(TransferAssetOption transferAssetOption, boolean selected, boolean inactive, Function0 onClick, int changed) {
        this.option = transferAssetOption;
        this.selected = selected;
        this.inactive = inactive;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // For example, changed 0 becomes 1 before updateChangedFlags adjusts it.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        WalletUtilsKt.AssetOptionCard(this.option, this.selected, this.inactive, this.onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
