package v0

import androidx.compose.material3.ColorScheme

/** material3 ColorScheme; n is the background colour. */
open class s_2(@JvmField val real: ColorScheme) {
    @JvmField val n: Long = real.background.value.toLong()
}
