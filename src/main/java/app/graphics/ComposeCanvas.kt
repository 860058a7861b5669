@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.graphics

import android.graphics.Canvas
import androidx.compose.ui.graphics.AndroidCanvas

object ComposeCanvas {
    val sharedCanvas: Canvas = Canvas()

    // Unwraps the Android canvas behind a Compose canvas.
    fun nativeCanvas(canvas: androidx.compose.ui.graphics.Canvas): Canvas =
        (canvas as AndroidCanvas).internalCanvas
}
