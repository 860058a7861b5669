/*
 * Builds the profile page and the wallet-identity editor on one IdentityViewModel, and both read
 * its state through identityState. The profile page shows two cards of the identity and a menu
 * whose five entries run the caller's navigation lambdas. The editor keeps local nickname and
 * avatar states seeded from the identity and saves them through UiActionTask. It hands completion
 * to ConditionalRefreshTask, which is relaunched whenever the saved flag changes.
 */
@file:JvmName("ProfileScreensKt")
@file:Suppress("UNCHECKED_CAST")

package app.screens

import ai.pridatra.hd.IdentityUi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.components.ActionButton
import app.components.LabeledTextField
import app.components.LabeledValue
import app.wallet.UiActionTask
import app.wallet.profile.Card
import app.wallet.profile.MenuCard
import app.wallet.profile.Page
import app.wallet.profile.card
import app.wallet.ui2.ScreenLambda2
import app.wallet2.CardContentLambda
import app.wallet2.ConditionalRefreshTask
import app.wallet2.IdentityEditState
import app.wallet2.IdentityViewModel
import app.wallet2.WalletCardContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Both screens collect this flow and cast its value to IdentityEditState, so the flow must carry
 * that type.
 */
@Composable
private fun identityState(vm: IdentityViewModel) = (vm.state as StateFlow<Any?>).collectAsState()

/** profile: the wallet's name, id and EVM address, and the way to its identity, agents, activity, developer page and settings. */
@Composable
fun ProfileScreen(vm: IdentityViewModel, identity: Function0<Any?>, agents: Function0<Any?>, activity: Function0<Any?>,
               developer: Function0<Any?>, settings: Function0<Any?>) {
    val profile = (identityState(vm).value as IdentityEditState).identity
    Page("Personal center", "Profile", null) {
        card(-1843194007, WalletCardContent(profile, 0))
        card(-1843194008, WalletCardContent(profile, 1))
        MenuCard(
            Triple("Wallet identity", "Nickname, avatar and addresses", identity),
            Triple("Agents", "Connected agents", agents),
            Triple("Activity", "Activity history", activity),
            Triple("Developer", "Device identity", developer),
            Triple("Settings", "Security, networks, notifications, language", settings),
        )
    }
}

/** The wallet's addresses on its three chains. */
@Composable
private fun AddressCard(profile: IdentityUi?) {
    Card {
        // A null profile, such as before the identity loads, shows a dash in each address row.
        LabeledValue("EVM", profile?.evmAddress ?: "—", null)
        LabeledValue("Solana", profile?.solanaAddress ?: "—", null)
        LabeledValue("Stellar", profile?.stellarAddress ?: "—", null)
    }
}

/**
 * walletIdentity: edit the nickname and avatar (saved to velarum_identity_prefs by UiActionTask 4); once the save lands,
 * ConditionalRefreshTask runs saved (reload, refresh home, back). Below, the wallet's addresses.
 */
@Composable
fun WalletIdentityScreen(vm: IdentityViewModel, back: Function0<Any?>, saved: Function0<Any?>) {
    val state = identityState(vm)
    val edit = state.value as IdentityEditState
    val profile = edit.identity
    // Keyed on profile, so a newly loaded identity replaces any unsaved nickname and avatar. Until
    // then the nickname defaults to empty and the avatar to "V".
    val name = remember(profile) { mutableStateOf(profile?.name ?: "") }
    val avatar = remember(profile) { mutableStateOf(profile?.avatar ?: "V") }
    // Keyed on edit.saved, the effect restarts each time that flag changes and gets the collected
    // state and the saved callback.
    LaunchedEffect(edit.saved, block = ConditionalRefreshTask(saved as Function0<Any?>, state as MutableState<*>, null)
        as suspend CoroutineScope.() -> Unit)
    Page("Personal center", "Wallet identity", back) {
        card(-1843193009, ScreenLambda2(name, avatar, profile, 7))
        // The field writes straight into the local name state; nothing reaches the view model
        // until Save runs.
        LabeledTextField(name.value, { v: Any? -> name.value = v as String } as Function1<Any?, Any?>, "Nickname", null, "My Wallet", false, null)
        card(-1843193010, CardContentLambda(avatar, 1))
        ActionButton("Save", UiActionTask(vm, name, avatar, 4), null, true, true)
        AddressCard(profile)
    }
}
