@file:JvmName("SizeKt")

package layout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Modifier.fillMaxWidth(). */
@JvmField val fillMaxWidth: Modifier = Modifier.fillMaxWidth()

/** Modifier.fillMaxSize(). */
@JvmField val fillMaxSize: Modifier = Modifier.fillMaxSize()

/** height(height). */
fun height(m: Modifier, height: Float): Modifier = m.height(height.dp)

/** size(size). */
fun size(m: Modifier, size: Float): Modifier = m.size(size.dp)
