/*
 * Shows the networks list and an add-network form from NetworksViewModel. Five remembered text
 * states hold the form fields across recompositions; they go into the form card together with the
 * view model and the collected networks state, while the list card reads only that state.
 */
@file:JvmName("NetworksScreenKt")
@file:Suppress("UNCHECKED_CAST")

package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.wallet.profile.Page
import app.wallet.profile.card
import app.wallet2.AddNetworkFormContent
import app.wallet2.CardContentLambda
import app.wallet2.NetworksViewModel
import kotlinx.coroutines.flow.StateFlow

/** networks: the enabled networks, and the form to add a custom EVM network (refused in this build, shown as its error). */
@Composable
fun NetworksScreen(vm: NetworksViewModel, back: Function0<Any?>) {
    val networks = (vm.uiState as StateFlow<Any?>).collectAsState() as MutableState<Any?>
    // Each field starts empty and is reset only when this screen leaves composition.
    val name = remember { mutableStateOf("") }
    val rpcUrl = remember { mutableStateOf("") }
    val chainId = remember { mutableStateOf("") }
    val symbol = remember { mutableStateOf("") }
    val explorer = remember { mutableStateOf("") }
    Page("Settings", "Networks", back) {
        card(-1843192011, CardContentLambda(networks, 0))
        card(-1843192012, AddNetworkFormContent(vm, name, rpcUrl, chainId, symbol, explorer, networks))
    }
}
