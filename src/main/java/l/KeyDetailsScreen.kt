@file:JvmName("KeyDetailsScreenKt")

package l

import androidx.compose.runtime.Composable
import app.wallet.assets.ReceiveScreen
import app.wallet2.WalletViewModel

/** The "receive" route: address, copy and QR code of a shown asset (app.wallet.assets.ReceiveScreen). */
@Composable
fun KeyDetailsScreen(vm: WalletViewModel, back: Function0<Any?>) = ReceiveScreen(vm, back)
