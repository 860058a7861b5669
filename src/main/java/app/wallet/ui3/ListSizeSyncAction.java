/*
 * Click action that appends one option's id to a selection list held in state, but only while
 * enabled is false and the selection is still shorter than items.
 */
package app.wallet.ui3;

import java.util.List;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ListSizeSyncAction implements Function0 {
    public final boolean enabled;
    public final List items;
    public final MutableState next;
    public final SeedOption option;

    @Override
    public final Object invoke() {
        if (!this.enabled && ((List) this.next.getValue()).size() < this.items.size()) {
            // plus builds a new list; with 12 items and 11 chosen this adds the twelfth, after
            // which calls do nothing.
            this.next.setValue(CollectionsKt.plus((List) this.next.getValue(), this.option.id));
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public ListSizeSyncAction(boolean z, List list, SeedOption seedOption, MutableState mutableState) {
        this.enabled = z;
        this.items = list;
        this.option = seedOption;
        this.next = mutableState;
    }
}
