@file:JvmName("ProgressIndicatorKt")

package material

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp

/** material3 CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap). */
@Composable @NonRestartableComposable @JvmName("CircularProgressIndicator")
fun circularProgressIndicator(modifier: Modifier = Modifier, color: Color = ProgressIndicatorDefaults.circularColor,
                              strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
                              trackColor: Color = ProgressIndicatorDefaults.circularIndeterminateTrackColor,
                              strokeCap: StrokeCap = ProgressIndicatorDefaults.CircularIndeterminateStrokeCap) =
    CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap)
