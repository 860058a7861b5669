package app.wallet2;

import ai.pridatra.hd.TransferAssetOption;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both variants call selectAsset with the captured option. The variant only marks the creation
 * site in WalletListContent: 0 for the active list, 1 for the inactive list.
 */
public final class WalletSelectAction implements Function0 {

    public final int variant;

    public final TransferViewModel viewModel;

    public final TransferAssetOption option;

    public WalletSelectAction(TransferViewModel transferViewModel, TransferAssetOption transferAssetOption, int variant) {
        this.variant = variant;
        this.viewModel = transferViewModel;
        this.option = transferAssetOption;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.selectAsset(this.option);
                return Unit.INSTANCE;
            default:
                this.viewModel.selectAsset(this.option);
                return Unit.INSTANCE;
        }
    }
}
