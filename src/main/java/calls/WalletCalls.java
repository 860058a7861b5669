package calls;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public final class WalletCalls {
    private WalletCalls() {}

    /** mutableStateOf(value, policy). */
    public static MutableState call(Object value, SnapshotMutationPolicy policy) { return SnapshotStateKt.mutableStateOf(value, policy); }
}
