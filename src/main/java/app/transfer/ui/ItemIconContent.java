/*
 * A Compose content lambda that holds one bar item and a tint; each invoke draws the item's icon
 * through BottomBarKt.ItemIcon, with the item's label as its content description, and ignores
 * scope and changed.
 */
package app.transfer.ui;

import kotlin.jvm.functions.Function3;

/** The bottom-bar item's icon inside its BadgedBox, tinted. */
public final class ItemIconContent implements Function3 {
    public final ConnectionParser item;
    public final long tint;

    public ItemIconContent(ConnectionParser item, long tint) {
        this.item = item;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        BottomBarKt.ItemIcon(item.icon, item.label, tint, (androidx.compose.runtime.Composer) composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
