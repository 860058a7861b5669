@file:JvmName("DeveloperScreenKt")
@file:Suppress("UNCHECKED_CAST")

package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.components.ActionButton
import app.wallet.profile.Page
import app.wallet.profile.card
import app.wallet2.DeveloperState
import app.wallet2.WalletPanelContent
import app.wallet2.DeveloperViewModel
import kotlinx.coroutines.flow.StateFlow

/** developer: this device's relay identity (device id, token label), and on to pairing an agent by code. */
@Composable
fun DeveloperScreen(vm: DeveloperViewModel, back: Function0<Any?>, pair: Function0<Any?>) {
    val state = (vm.stateFlow as StateFlow<Any?>).collectAsState().value as DeveloperState
    Page("Settings", "Developer", back) {
        card(-1843191013, WalletPanelContent(state.info, 2))
        ActionButton("Pair with code", pair, null, true, true)
    }
}
