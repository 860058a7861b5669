package app.transfer.ui;

/** The receive card's note (the content of its inner Surface): which asset and chain the address takes. */
public final class StateContent implements f5.e_2 {
    public final androidx.compose.runtime.MutableState asset;

    public StateContent(androidx.compose.runtime.MutableState asset, int kind) {
        this.asset = asset;
    }

    @Override
    public final Object h(Object composer, Object changed) {
        app.wallet2.DisplayAsset shown = (app.wallet2.DisplayAsset) asset.getValue();
        app.components.SharedComponentsKt.Note("Send only " + shown.symbol + " on " + shown.chain + " to this address.",
                (androidx.compose.runtime.Composer) composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
