package app.transfer.ui;

import kotlin.jvm.functions.Function2;

/** The receive card's note (the content of its inner Surface): which asset and chain the address takes. */
public final class StateContent implements Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState asset;

    public StateContent(androidx.compose.runtime.MutableState asset, int kind) {
        this.asset = asset;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        app.wallet2.DisplayAsset shown = (app.wallet2.DisplayAsset) asset.getValue();
        app.components.SharedComponentsKt.Note("Send only " + shown.symbol + " on " + shown.chain + " to this address.",
                (androidx.compose.runtime.Composer) composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
