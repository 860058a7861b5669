package app.wallet.ui2;

import androidx.navigation.NavHostController;

import app.wallet2.TransferViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


/**
 * The asset detail's "send this asset" callback (kind 1): it fills the send form with the asset's symbol and
 * network and opens the send screen.
 */
public final class SendAssetAction implements Function2<Object, Object, Object> {
    public final TransferViewModel session;
    public final NavHostController navigator;

    public SendAssetAction(int kind, TransferViewModel session, NavHostController navigator) {
        this.session = session;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object symbol, Object network) {
        session.updateForm((String) symbol, (String) network, "", "", "");
        navigator.navigate("send", null, null);
        return Unit.INSTANCE;
    }
}
