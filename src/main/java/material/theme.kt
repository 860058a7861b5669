package material

import androidx.compose.material3.darkColorScheme
import androidx.compose.ui.graphics.Color

/** material3 ColorScheme, as the app theme builds it. */
class ThemeColors(real: androidx.compose.material3.ColorScheme) : v0.s_2(real)

/** darkColorScheme(...): the eighteen colours given, the others at their defaults. */
object ThemeFactory {
    @JvmStatic fun create(primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long,
                          secondary: Long, onSecondary: Long, background: Long, onBackground: Long, surface: Long,
                          onSurface: Long, surfaceVariant: Long, onSurfaceVariant: Long, error: Long, onError: Long,
                          errorContainer: Long, onErrorContainer: Long, outline: Long, outlineVariant: Long,
                          mask: Int): ThemeColors = ThemeColors(darkColorScheme(
        primary = c(primary), onPrimary = c(onPrimary), primaryContainer = c(primaryContainer),
        onPrimaryContainer = c(onPrimaryContainer), secondary = c(secondary), onSecondary = c(onSecondary),
        background = c(background), onBackground = c(onBackground), surface = c(surface), onSurface = c(onSurface),
        surfaceVariant = c(surfaceVariant), onSurfaceVariant = c(onSurfaceVariant), error = c(error),
        onError = c(onError), errorContainer = c(errorContainer), onErrorContainer = c(onErrorContainer),
        outline = c(outline), outlineVariant = c(outlineVariant)))

    private fun c(v: Long) = Color(v.toULong())
}
