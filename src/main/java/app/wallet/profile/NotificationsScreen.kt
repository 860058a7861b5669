@file:JvmName("NotificationsScreenKt")

package app.wallet.profile

import ai.pridatra.hd.WalletRelayUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.wallet2.CardContentLambda

/** notifications: whether the app may post its payment and confirmation notifications. Nothing is written here. */
@Composable
fun NotificationsScreen(back: Function0<Any?>) {
    val context = LocalContext.current
    val enabled = remember(context) { mutableStateOf(WalletRelayUtils.canPostNotifications(context)) }
    Page("Settings", "Notifications", back) {
        card(-1843196005, CardContentLambda(enabled, 2))
    }
}
