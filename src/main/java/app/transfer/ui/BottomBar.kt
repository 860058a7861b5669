/*
 * Builds the three-item bottom bar and the icon and badge pieces that each item draws. RouteButton
 * remembers the item list, wraps it in a Surface with the theme's surface colour, and hands the
 * list, onNavigate and the current route to TransferListContent. ItemIconContent and
 * ItemBadgeContent call ItemIcon and ItemBadge for a single item.
 */
package app.transfer.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.color
import androidx.compose.ui.graphics.vector.ImageVector

/** The bottom bar of the top-level routes (TransferListContent's bar), route selected; onNavigate gets a route. */
@Composable
fun RouteButton(route: String, onNavigate: Function1<Any?, Any?>, inboxBadge: Int) {
    // Keyed on inboxBadge, so the list is rebuilt only when the inbox count changes; only the
    // inbox item carries a badge, and the other two pass 0.
    val items = remember(inboxBadge) {
        listOf(
            ConnectionParser("home", "Home", Icons.Filled.Home, 0),
            ConnectionParser("inbox", "Inbox", Icons.Filled.Email, inboxBadge),
            ConnectionParser("profile", "Profile", Icons.Filled.Person, 0),
        )
    }
    Surface(color = MaterialTheme.colorScheme.surface) {
        TransferListContent(0, items, onNavigate, route).invoke(currentComposer, 0)
    }
}

@Composable
fun ItemBadge(count: Int) {
    Badge { Text(count.toString()) }
}

@Composable
fun ItemIcon(icon: ImageVector, label: String, tint: Long) {
    // The size is fixed at 24 dp; tint arrives as a packed colour long and color turns it into the
    // Color that Icon expects.
    Icon(icon, contentDescription = label, modifier = Modifier.size(24.dp), tint = color(tint))
}
