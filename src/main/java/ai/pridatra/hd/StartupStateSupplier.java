package ai.pridatra.hd;

import calls.CallOptions;
import calls.WalletCalls;
import kotlin.jvm.functions.Function0;

public final class StartupStateSupplier implements f5.a_2 {
    public final int kind;

    public StartupStateSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // kind 0 calls with a null name, kind 1 calls "createWallet", and any other value returns
        // the native bridge instance.
        switch (this.kind) {
            case 0:
                return WalletCalls.call(null, CallOptions.DEFAULT);
            case 1:
                return WalletCalls.call("createWallet", CallOptions.DEFAULT);
            default:
                return WalletCoreBridge.nativeInstance();
        }
    }
}
