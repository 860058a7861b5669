/*
 * Click action that cuts the order list held in state back to its first index entries, when index
 * is below the size of the separate next list.
 */
package app.wallet.ui3;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ListTrimAction implements Function0 {
    public final int $index;
    public final ArrayList next;
    public final MutableState $order;

    @Override
    public final Object invoke() {
        if (this.$index < this.next.size()) {
            // With index 2, an order of [5, 1, 7, 3] becomes [5, 1].
            this.$order.setValue(CollectionsKt.take((List) this.$order.getValue(), this.$index));
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public ListTrimAction(int i, ArrayList arrayList, MutableState mutableState) {
        this.$index = i;
        this.next = arrayList;
        this.$order = mutableState;
    }
}
