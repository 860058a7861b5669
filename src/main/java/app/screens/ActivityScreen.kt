/*
 * Shows the activity list from ActivityViewModel. It reads the current ActivityState, then lays
 * out a lazy column whose first row is a menu item wired to back, followed by either one
 * empty-activity card or one row per loaded item. The rows index into a copy of the loaded list,
 * in the order that list holds.
 */
@file:JvmName("ActivityScreenKt")
@file:Suppress("UNCHECKED_CAST")

package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.Spacing
import app.wallet.items.ItemContentLambda
import app.wallet.profile.card
import app.wallet2.ActivityState
import app.wallet2.ActivityViewModel
import app.wallet2.HomeComposables
import app.wallet2.MenuItemContent
import kotlinx.coroutines.flow.StateFlow

/** activity: every transfer signed on this device, newest first as loaded, or "No activity yet". */
@Composable
fun ActivityScreen(vm: ActivityViewModel, back: Function0<Any?>) {
    val state = (vm.uiState as StateFlow<Any?>).collectAsState().value as ActivityState
    // Both the row lambda and items(size) get this one copy, so they see the same list during this
    // composition.
    val items = ArrayList(state.items)
    LazyColumn(Modifier.fillMaxSize().padding(vertical = Spacing.screenPadding.dp),
        verticalArrangement = Arrangement.spacedBy(Spacing.itemGap.dp)) {
        val menu = composition.ComposableLambda(1511806701, MenuItemContent(0, back as Function0<Any?>), true)
        item { menu.invoke(this, currentComposer, 0) }
        // The empty check picks between the single card and the per-item rows; the back menu row
        // is added in both cases.
        if (items.isEmpty()) {
            item { card(1511806702, HomeComposables.EmptyActivityCard, Modifier.padding(horizontal = Spacing.screenPadding.dp)) }
        } else {
            val row = composition.ComposableLambda(1511806703, ItemContentLambda(items, 0), true)
            items(items.size) { index -> row.invoke(this, index, currentComposer, 0) }
        }
    }
}
