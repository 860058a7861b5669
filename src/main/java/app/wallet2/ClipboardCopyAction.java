package app.wallet2;

import kotlin.Unit;

/**
 * Hands one DisplayAsset field to callback. Mode 1 sends symbol, while mode 0 and every other mode
 * send balanceKey.
 */
public final class ClipboardCopyAction implements f5.a_2 {
    public ClipboardCopyAction(f5.c_2 callback, DisplayAsset displayAsset, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.info = displayAsset;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0:
                String str = this.info.balanceKey;
                this.callback.j(str);
                return Unit.INSTANCE;
            case 1:
                String str2 = this.info.symbol;
                this.callback.j(str2);
                return Unit.INSTANCE;
            default:
                String str3 = this.info.balanceKey;
                this.callback.j(str3);
                return Unit.INSTANCE;
        }
    }

    public final int mode;
    public final f5.c_2 callback;
    public final DisplayAsset info;
}
