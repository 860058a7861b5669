/*
 * A Compose content lambda that holds one bar item; on invoke it draws that item's badgeCount
 * through BottomBarKt.ItemBadge and ignores the scope and changed arguments.
 */
package app.transfer.ui;

import kotlin.jvm.functions.Function3;

/** The bottom-bar item's badge (BadgedBox badge): its count. */
public final class ItemBadgeContent implements Function3 {
    public final ConnectionParser item;

    public ItemBadgeContent(ConnectionParser item, int kind) {
        this.item = item;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        BottomBarKt.ItemBadge(item.badgeCount, (androidx.compose.runtime.Composer) composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
