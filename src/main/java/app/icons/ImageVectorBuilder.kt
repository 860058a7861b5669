/*
 * Wraps ImageVector.Builder so Java code can create a vector icon from a packed color long and an
 * int defaults mask, add path data to it, and then build it.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/** ImageVector.Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror). */
class ImageVectorBuilder(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
          tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int) {
    /**
     * Mask bit 32 ignores tintColor and uses Color.Unspecified. Bit 128 forces autoMirror to false
     * whatever value is passed.
     */
    private val real = ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        tintColor = if (mask and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        autoMirror = mask and 128 == 0 && autoMirror)

    /** build(). */
    fun build(): ImageVector = real.build()

    companion object {
        /** addPath(pathData, fill = SolidColor) with the other arguments at the materialPath defaults. */
        @JvmStatic fun addPath(builder: ImageVectorBuilder, nodes: List<*>, fill: SolidColor): ImageVectorBuilder {
            // Every node is cast to PathNode, and any other element throws ClassCastException. The
            // other path parameters keep their library defaults.
            builder.real.addPath(nodes.map { it as PathNode }, fill = fill)
            // The same builder is returned so that calls can be chained.
            return builder
        }

        /** SolidColor(color). */
        @JvmStatic fun solidColor(color: Long): SolidColor = SolidColor(Color(color.toULong()))
    }
}

/** VectorKt. */
object VectorDefaults {
    /** DefaultFillType (PathFillType.NonZero). */
    @JvmField val DefaultFillType: Int = 0
}
