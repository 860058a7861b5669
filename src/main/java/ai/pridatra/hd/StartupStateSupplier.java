/*
 * Supplier whose kind picks the value it produces: 0 yields a Compose mutable state starting at
 * null, 1 yields one starting at "createWallet", both with structural equality, and any other kind
 * returns WalletCoreBridge.nativeInstance().
 */
package ai.pridatra.hd;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.SnapshotStateKt;

public final class StartupStateSupplier implements Function0 {
    public final int kind;

    public StartupStateSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                return SnapshotStateKt.mutableStateOf("createWallet", SnapshotStateKt.structuralEqualityPolicy());
            default:
                return WalletCoreBridge.nativeInstance();
        }
    }
}
