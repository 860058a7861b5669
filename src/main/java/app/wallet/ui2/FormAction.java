package app.wallet.ui2;

import app.wallet2.WalletViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The send screen's "form" callback (kind 3): once a transfer is broadcast, the home balances are
 * refreshed in the foreground.
 */
public final class FormAction implements Function0 {
    public final WalletViewModel model;

    public FormAction(WalletViewModel model, int kind) {
        this.model = model;
    }

    @Override
    public final Object invoke() {
        model.startRefresh(false);
        return Unit.INSTANCE;
    }
}
