@file:JvmName("ConnectKeyScreenKt")

package T3

import androidx.compose.runtime.Composable
import app.wallet.assets.WalletHomeScreen
import app.wallet2.WalletViewModel

/** The "home" route: the wallet's balances, send / receive / scan, its assets (app.wallet.assets.WalletHomeScreen). */
@Composable
fun ConnectKeyScreen(vm: WalletViewModel, send: Function0<Any?>, receive: Function0<Any?>, scan: Function0<Any?>,
                     search: Function0<Any?>, customize: Function0<Any?>, openAsset: Function1<Any?, Any?>) =
    WalletHomeScreen(vm, send, receive, scan, search, customize, openAsset)
