package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.Spacing
import app.wallet.ui3.NavHostContentBuilder
import app.wallet2.InboxViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The inbox (route inbox): the header, the filter chips (All, Pending, Signed, Completed), one row per payment
 * request of the chosen filter or the empty card; a row opens detail/{id} through onOpen. The view model syncs
 * from the relay when it loads.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun InboxScreen(vm: InboxViewModel, onOpen: Function1<Any?, Any?>) {
    val state = (vm.uiFlow as StateFlow<Any?>).collectAsState()
    LazyColumn(Modifier.fillMaxSize(), contentPadding = androidx.compose.foundation.layout.PaddingValues(vertical = Spacing.screenPadding.dp),
        verticalArrangement = Arrangement.spacedBy(Spacing.medium.dp)) {
        (NavHostContentBuilder(vm, state, onOpen as Function<*>, 2) as Function1<Any?, Any?>).invoke(this)
    }
}
