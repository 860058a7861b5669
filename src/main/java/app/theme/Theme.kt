package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer

/** The app theme: the palette local, then MaterialTheme through ThemedContent's theme branch. */
@Composable
fun WalletTheme(content: @Composable () -> Unit) {
    CompositionLocalProvider(ThemeLocals.LocalAppColors provides AppColors.DEFAULT) {
        app.wallet.ui2.ThemedContent(2, ColorScheme.DEFAULT, content).invoke(currentComposer, 0)
    }
}
