/*
 * Wraps a one-argument callback as a no-argument action that passes one string field of a
 * DisplayAsset to it and returns Unit.INSTANCE. The mode set at construction picks the field: 1
 * passes symbol, while 0 and any other value pass balanceKey.
 */
package app.wallet2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClipboardCopyAction implements Function0 {
    public ClipboardCopyAction(Function1 callback, DisplayAsset displayAsset, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.info = displayAsset;
    }

    @Override
    public final Object invoke() {
        // Mode is fixed for the life of the instance, so every invoke passes the same field.
        switch (this.mode) {
            case 0:
                String str = this.info.balanceKey;
                this.callback.invoke(str);
                return Unit.INSTANCE;
            case 1:
                String str2 = this.info.symbol;
                this.callback.invoke(str2);
                return Unit.INSTANCE;
            default:
                String str3 = this.info.balanceKey;
                this.callback.invoke(str3);
                return Unit.INSTANCE;
        }
    }

    public final int mode;
    public final Function1 callback;
    public final DisplayAsset info;
}
