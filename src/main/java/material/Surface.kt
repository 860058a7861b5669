@file:JvmName("SurfaceKt")

package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** material3 Surface(modifier, shape, color, contentColor, tonalElevation, border, content); shadowElevation stays 0.dp. */
@Composable @NonRestartableComposable @JvmName("Surface")
fun surface(modifier: Modifier = Modifier, shape: Shape = RectangleShape, color: Color = MaterialTheme.colorScheme.surface,
            contentColor: Color = contentColorFor(color), tonalElevation: Dp = 0.dp, border: BorderStroke? = null,
            content: @Composable () -> Unit) =
    Surface(modifier, shape, color, contentColor, tonalElevation, 0.dp, border, content)
