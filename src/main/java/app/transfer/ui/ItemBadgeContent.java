package app.transfer.ui;

/** The bottom-bar item's badge (BadgedBox badge): its count. */
public final class ItemBadgeContent implements f5.f_2 {
    public final ConnectionParser item;

    public ItemBadgeContent(ConnectionParser item, int kind) {
        this.item = item;
    }

    @Override
    public final Object f(Object scope, Object composer, Object changed) {
        BottomBarKt.ItemBadge(item.badgeCount, (androidx.compose.runtime.Composer) composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
