package shared

import android.graphics.Point

/** A scanned barcode: its corner points, raw value, format and value type. */
data class BarcodeData(
    val cornerPoints: Array<Point>?,
    val rawValue: String,
    val format: Int,
    val valueType: Int,
)
