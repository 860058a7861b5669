/*
 * Builds a material3 dark colour scheme from colours passed as Long bit patterns, and reads the
 * scheme's background back in the same form, so Java code can handle schemes without Compose's
 * inline Color class. Each Long goes through c into the Color it packs, and background returns
 * that packed value as a Long again.
 */
package material

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.darkColorScheme as material3DarkColorScheme

/** material3 ColorSchemeKt, as the Java code builds and reads a scheme. */
object ColorSchemes {
    /** darkColorScheme(...): the eighteen colours given, the others at their defaults. */
    @JvmStatic fun darkColorScheme(primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long,
                                   secondary: Long, onSecondary: Long, background: Long, onBackground: Long, surface: Long,
                                   onSurface: Long, surfaceVariant: Long, onSurfaceVariant: Long, error: Long, onError: Long,
                                   errorContainer: Long, onErrorContainer: Long, outline: Long, outlineVariant: Long,
                                   mask: Int): ColorScheme = material3DarkColorScheme(
        primary = c(primary), onPrimary = c(onPrimary), primaryContainer = c(primaryContainer),
        onPrimaryContainer = c(onPrimaryContainer), secondary = c(secondary), onSecondary = c(onSecondary),
        background = c(background), onBackground = c(onBackground), surface = c(surface), onSurface = c(onSurface),
        surfaceVariant = c(surfaceVariant), onSurfaceVariant = c(onSurfaceVariant), error = c(error),
        onError = c(onError), errorContainer = c(errorContainer), onErrorContainer = c(onErrorContainer),
        outline = c(outline), outlineVariant = c(outlineVariant))

    /** The scheme's background colour, as the Java code passes colours. */
    @JvmStatic fun background(scheme: ColorScheme): Long = scheme.background.value.toLong()

    /**
     * toULong keeps every bit of the signed Long, so a negative Long gives the same Color and
     * comes back unchanged from background's toLong.
     */
    private fun c(v: Long) = Color(v.toULong())
}
