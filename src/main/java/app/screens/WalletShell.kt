/*
 * Hosts the main wallet navigation. It obtains each screen's view model, one nav controller, two
 * snackbar states, a shared pairing code and an activity-result launcher, then passes all of them
 * to HomeScaffold inside a Scaffold whose bottom bar follows the current route. Each route change
 * relaunches a refresh effect over the inbox and activity models. Each target value is handled
 * once: a deep link runs a URI check, a payment opens its detail over the inbox, and a connect
 * invitation loads its request and then opens connectKey; each of these then calls reset.
 */
package app.screens

import ai.pridatra.hd.DeepLinkAction
import ai.pridatra.hd.NavigationTarget
import ai.pridatra.hd.OpenConnectInvitation
import ai.pridatra.hd.OpenPayment
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.transfer.ui.SnackbarState
import app.wallet.ui2.HomeScaffold
import app.wallet.ui2.RouteRefreshEffect
import app.wallet.ui2.ScreenLambda
import app.wallet.ui2.ThemedContent
import app.wallet.ui2.UriCheckEffect
import app.wallet2.ActivityViewModel
import app.wallet2.AgentsViewModel
import app.wallet2.WalletViewModel
import app.wallet2.AgentDetailViewModel
import app.wallet2.InboxViewModel
import app.wallet2.LoadConnectRequest
import app.wallet2.ConnectKeyViewModel
import app.wallet2.InboxDetailViewModel
import app.wallet2.IdentityViewModel
import app.wallet2.TransferViewModel
import app.wallet2.DeveloperViewModel
import app.wallet2.NetworksViewModel
import app.wallet2.PairingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The main shell once a backed-up wallet exists: the view models, the nav controller, the QR scan launcher, the
 * toast hosts, the bottom bar of the top-level routes and the home graph; it opens the target of a notification tap.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun WalletShell(target: NavigationTarget, reset: Function0<Any?>) {
    val context = LocalContext.current
    // viewModel() scopes each model to the enclosing ViewModelStoreOwner, so these instances
    // survive recomposition and are the ones passed to HomeScaffold.
    val walletVm: WalletViewModel = viewModel()
    val transferVm: TransferViewModel = viewModel()
    val activityVm: ActivityViewModel = viewModel()
    val inboxVm: InboxViewModel = viewModel()
    val detailVm: InboxDetailViewModel = viewModel()
    val agentsVm: AgentsViewModel = viewModel()
    val connectKeyVm: ConnectKeyViewModel = viewModel()
    val agentDetailVm: AgentDetailViewModel = viewModel()
    val pairingVm: PairingViewModel = viewModel()
    val identityVm: IdentityViewModel = viewModel()
    val networksVm: NetworksViewModel = viewModel()
    val developerVm: DeveloperViewModel = viewModel()
    val nav = rememberNavController()
    val cardHost = remember { SnackbarState() }
    val toaster = remember { SnackbarState() }
    val pairingCode = remember { mutableStateOf("") }
    // The launcher's result callback gets the nav controller, the transfer model, the toaster and
    // the pairing code state.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(),
        ScreenLambda(nav, transferVm, toaster, pairingCode, 0) as (ActivityResult) -> Unit)
    val entry by nav.currentBackStackEntryAsState()
    // Before the back stack has an entry, the route reads as "home", so the bottom bar and the
    // refresh effect start from home.
    val route = entry?.destination?.route ?: "home"
    LaunchedEffect(route, block = RouteRefreshEffect(route, inboxVm, activityVm, null) as suspend CoroutineScope.() -> Unit)
    if (target is DeepLinkAction) {
        LaunchedEffect(target) { (UriCheckEffect(context, target, null) as suspend CoroutineScope.() -> Unit)(this); reset.invoke() }
    }
    // Keyed on target, so the same target is not reopened on recomposition; any other kind of
    // target leaves here without navigating or calling reset.
    LaunchedEffect(target) {
        if (target !is OpenPayment && target !is OpenConnectInvitation) return@LaunchedEffect
        // The graph is set when the NavHost first composes, inside the Scaffold's content.
        nav.currentBackStackEntryFlow.first()
        when (target) {
            is OpenPayment -> {
                // The review's close pops back to the inbox, as from a row.
                nav.navigate("inbox") { launchSingleTop = true }
                // An intentId of 42 opens detail/42 on top of inbox. launchSingleTop above avoids
                // a second inbox copy when inbox is already on top.
                nav.navigate("detail/" + target.intentId)
                // reset runs only after navigating, so the target is cleared once it has been
                // acted on.
                reset.invoke()
            }
            is OpenConnectInvitation -> {
                // The load is launched in the connect-key model's own scope, so it keeps running
                // after this effect ends or the target is reset.
                connectKeyVm.viewModelScope.launch(block = LoadConnectRequest(connectKeyVm, target.invitationId))
                nav.navigate("connectKey")
                reset.invoke()
            }
            else -> {}
        }
    }
    // The Scaffold's padding goes into HomeScaffold, so the graph's screens sit clear of the
    // bottom bar.
    Scaffold(
        containerColor = MaterialTheme.colorScheme.background,
        bottomBar = { ThemedContent(0, route, nav).invoke(currentComposer, 0) },
    ) { padding ->
        HomeScaffold(nav, walletVm, transferVm, launcher, context, activityVm, inboxVm, detailVm, agentsVm, connectKeyVm,
            agentDetailVm, pairingVm, identityVm, networksVm, developerVm, cardHost, toaster, pairingCode)
            .invoke(padding, currentComposer, 0)
    }
}
