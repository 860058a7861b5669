package app.theme

import androidx.compose.material3.Shapes as MaterialShapes
import androidx.compose.material3.Typography as MaterialTypography

/** material3's default shapes, as the app theme gives them. */
object Shapes {
    @JvmField val DEFAULT = MaterialShapes()
}

/** material3's default typography, as the app theme gives it. */
object Typography {
    @JvmField val DEFAULT = MaterialTypography()
}
