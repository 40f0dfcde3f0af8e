package animspecs

import androidx.compose.ui.unit.IntSize

/** The visibility threshold of the size springs of expanding and shrinking content: one pixel each way. */
object SpringThresholds {
    val value: IntSize = IntSize(1, 1)
}
