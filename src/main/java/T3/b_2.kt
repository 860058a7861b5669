@file:JvmName("b_2")

package T3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.runtime.saveable.rememberSaveable
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

// One R8-merged holder of two libraries: OkHttp (x) and runtime-saveable (K).

/** okhttp3.MediaType.get(String). */
fun x(mediaType: String): MediaType = mediaType.toMediaType()

/** rememberSaveable(inputs, saver, key = null, init); R8 dropped the constant key. */
@Composable
fun K(inputs: Array<Any?>, saver: Saver<Any, out Any>? = null, init: () -> Any): Any =
    rememberSaveable(*inputs, saver = saver ?: autoSaver(), init = init)

