package v0

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** IconKt. */
object G_2 {
    /** Icon(imageVector, contentDescription, modifier, tint). */
    @Composable @NonRestartableComposable @JvmStatic @JvmName("a")
    fun a(imageVector: X0.f_2, contentDescription: String?, modifier: Modifier? = Modifier,
          tint: Color = LocalContentColor.current) =
        Icon(imageVector.real, contentDescription, modifier ?: Modifier, tint)
}

/** ProgressIndicatorKt. */
object b0_2 {
    /** CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap). */
    @Composable @NonRestartableComposable @JvmStatic @JvmName("a")
    fun a(modifier: Modifier = Modifier, color: Color = ProgressIndicatorDefaults.circularColor,
          strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
          trackColor: Color = ProgressIndicatorDefaults.circularIndeterminateTrackColor,
          strokeCap: StrokeCap = ProgressIndicatorDefaults.CircularIndeterminateStrokeCap) =
        CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap)
}

/** SurfaceKt. */
object r0_2 {
    /** Surface(modifier, shape, color, contentColor, tonalElevation, border, content); shadowElevation stays 0.dp. */
    @Composable @NonRestartableComposable @JvmStatic @JvmName("a")
    fun a(modifier: Modifier = Modifier, shape: Shape = RectangleShape, color: Color = MaterialTheme.colorScheme.surface,
          contentColor: Color = contentColorFor(color), tonalElevation: Dp = 0.dp, border: BorderStroke? = null,
          content: @Composable () -> Unit) =
        Surface(modifier, shape, color, contentColor, tonalElevation, 0.dp, border, content)
}
