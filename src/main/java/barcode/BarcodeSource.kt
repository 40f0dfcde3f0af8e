package barcode

import android.graphics.Point
import android.graphics.Rect

/** A scanned barcode as the scanner's result reads it: its bounds, value, format, type and corners. */
interface BarcodeSource {
    fun getBoundingBox(): Rect?
    fun getName(): String
    fun getFormat(): Int
    fun getOffset(): Int
    fun getPoints(): Array<Point>?
}
