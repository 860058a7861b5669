/*
 * Draws three asset-screen pieces: a QR image of a text, a price line chart, and a label row with
 * a tone pill. JvmName fixes the Java class name as AssetVisualsKt, which
 * WalletScreens.QrCodeImage calls.
 */
@file:JvmName("AssetVisualsKt")

package app.wallet.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import app.components.ToneLabel
import app.components.color
import app.components.palette
import app.components.real
import app.transfer.ui.Tone
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/** The receive QR: the text encoded by zxing's QR writer, one pixel a module, scaled without smoothing. */
@Composable
fun QrCodeImage(modifier: Modifier?, text: String) {
    // The matrix and bitmap are rebuilt only when the text changes.
    val bitmap = remember(text) {
        // A 0×0 request returns the matrix at its own module size, and the margin hint adds a
        // two-module quiet zone on each side.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0, mapOf(EncodeHintType.MARGIN to 2))
        // Pixels are filled row by row: in a 25-wide matrix, i = 26 gives x = 1, y = 1. Set
        // modules become opaque black and all others opaque white.
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) 0xFF000000.toInt() else 0xFFFFFFFF.toInt()
        }
        Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888).asImageBitmap()
    }
    // No filtering keeps the module edges hard when Fit scales the small bitmap up.
    Image(bitmap, "Wallet address QR code", real(modifier), contentScale = ContentScale.Fit, filterQuality = FilterQuality.None)
}

/** A line through the known prices, scaled to the box; a missing price breaks the line. */
@Composable
fun PriceChart(points: List<Float?>, modifier: Modifier?) {
    val line = color(palette().accent)
    Canvas(real(modifier)) {
        val known = points.filterNotNull()
        // If the points are empty or all null, nothing is drawn.
        val low = known.minOrNull() ?: return@Canvas
        // When all prices are equal, span would be 0, so 1 is used instead and the line runs along
        // the bottom.
        val span = ((known.maxOrNull() ?: low) - low).takeIf { it > 0f } ?: 1f
        // Example: [1, 3, null, 2] gives low 1, span 2 and step width/3. A single point divides by
        // 1.
        val step = size.width / (points.size - 1).coerceAtLeast(1)
        val path = Path()
        var open = false
        points.forEachIndexed { i, p ->
            if (p == null) {
                open = false
            } else {
                // In the example, price 3 lands at the top at x = step, and price 2 lands at half
                // height at x = width.
                val at = Offset(i * step, size.height - (p - low) / span * size.height)
                // After a gap the pen only moves, so a price with gaps on both sides draws
                // nothing.
                if (open) path.lineTo(at.x, at.y) else path.moveTo(at.x, at.y)
                open = true
            }
        }
        drawPath(path, line, style = Stroke(width = 2f))
    }
}

/** A label with its value as a tone pill at the row's end (the asset's "Status" row). */
@Composable
fun ToneRow(label: String, value: String, tone: Tone, modifier: Modifier?) {
    Row(real(modifier).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The label takes the spare width, which pushes the pill to the row's end.
        Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium, color = color(palette().textMuted))
        ToneLabel(value, tone, null)
    }
}
