/*
 * Converts an untyped argument according to kind before forwarding it to the wrapped callback.
 * Depending on kind, it parses strings to Int, reads a layout's pixel height, converts that height
 * to Dp using the system density, or casts to a known type. Only kind 3 returns the callback's
 * result. Every other kind returns Unit.
 */
package callbacks

import android.content.res.Resources
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Dp
import app.formatting.HeadingLevel
import app.formatting.TextFormat

class CallbackAdapter(
    val kind: Int,
    val callback: (Any?) -> Any?,
) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> callback((value as String).toInt())
            1 -> callback((value as LayoutCoordinates).size.height)
            2 -> callback(value as Boolean)
            // Passes the callback's own result through.
            3 -> return callback(value)
            // Pixel height divided by density gives dp. For example, 300 px at density 2.0 becomes
            // 150 dp.
            4 -> callback(Dp((value as LayoutCoordinates).size.height / Resources.getSystem().displayMetrics.density))
            5 -> callback(Dp((value as LayoutCoordinates).size.height / Resources.getSystem().displayMetrics.density))
            6 -> callback(value as TextFormat)
            7 -> callback(value as TextFormat)
            // The string must parse to 0 through 3, selecting H1 through H4. Other numbers throw
            // IndexOutOfBoundsException, and non-numbers throw NumberFormatException.
            8 -> callback(listOf(HeadingLevel.H1, HeadingLevel.H2, HeadingLevel.H3, HeadingLevel.H4)[(value as String).toInt()])
            9 -> callback(value)
            10 -> callback(value as String)
            // Keeps only the text before the first pipe. A string without a pipe is passed whole.
            11 -> callback((value as String).substringBefore("|"))
            12 -> callback(value as String)
            13 -> callback((value as String).toInt())
            14 -> callback((value as String).toInt())
            15 -> callback(value as String)
            else -> callback(value as Boolean)
        }
        return Unit
    }
}
