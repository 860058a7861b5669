package actions;

/** Opens a list item by its id: kind 1 an agent card (AgentUi), any other kind an inbox row (InboxItem). */
public final class OpenItemAction implements f5.a_2 {
    public final f5.c_2 onOpen;
    public final Object item;
    public final int kind;

    public OpenItemAction(f5.c_2 onOpen, Object item, int kind) {
        this.onOpen = onOpen;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        onOpen.j(kind == 1 ? ((ai.pridatra.hd.AgentUi) item).id : ((ai.pridatra.hd.InboxItem) item).id);
        return kotlin.Unit.INSTANCE;
    }
}
