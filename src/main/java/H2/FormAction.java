package H2;

import app.wallet2.ConnectKeyViewModel;

import kotlin.Unit;

/**
 * The send screen's "form" callback (kind 3): once a transfer is broadcast, the home balances are
 * refreshed in the foreground.
 */
public final class FormAction implements f5.a_2 {
    public final ConnectKeyViewModel model;

    public FormAction(ConnectKeyViewModel model, int kind) {
        this.model = model;
    }

    @Override
    public final Object invoke() {
        model.startRefresh(false);
        return Unit.INSTANCE;
    }
}
