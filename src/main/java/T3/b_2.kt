@file:JvmName("b_2")

package T3

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.runtime.saveable.rememberSaveable
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

// One R8-merged holder of three libraries: OkHttp (x), runtime-saveable (K) and biometric (F, C).

/** okhttp3.MediaType.get(String). */
fun x(mediaType: String): MediaType = mediaType.toMediaType()

/** rememberSaveable(inputs, saver, key = null, init); R8 dropped the constant key. */
@Composable
fun K(inputs: Array<Any?>, saver: Saver<Any, out Any>? = null, init: () -> Any): Any =
    rememberSaveable(*inputs, saver = saver ?: autoSaver(), init = init)

/** androidx.biometric AuthenticatorUtils.isSupportedCombination (package-private there). */
fun F(authenticators: Int): Boolean = when (authenticators) {
    0x000F, 0x00FF, 0x80FF -> true
    0x8000 -> Build.VERSION.SDK_INT >= 30
    0x800F -> Build.VERSION.SDK_INT < 28 || Build.VERSION.SDK_INT > 29
    else -> authenticators == 0
}

/** androidx.biometric AuthenticatorUtils.isDeviceCredentialAllowed. */
fun C(authenticators: Int): Boolean = authenticators and 0x8000 != 0
