package app.wallet2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Opens a list item by its id: kind 1 an agent card (AgentUi), any other kind an inbox row (InboxItem). */
public final class OpenItemAction implements Function0 {
    public final Function1 onOpen;
    public final Object item;
    public final int kind;

    public OpenItemAction(Function1 onOpen, Object item, int kind) {
        this.onOpen = onOpen;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        onOpen.invoke(kind == 1 ? ((ai.pridatra.hd.AgentUi) item).id : ((ai.pridatra.hd.InboxItem) item).id);
        return kotlin.Unit.INSTANCE;
    }
}
