package theme

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush

/**
 * A linear gradient of the theme: [colorStops] (position 0..1 to colour) drawn from [start] to
 * [end], both given as fractions of the drawn area (Offset(0f, 1f) to Offset(0f, 0f) runs from the
 * bottom edge to the top edge).
 */
class GradientBrush(
    val colorStops: Array<Pair<Float, Color>?>,
    val start: Offset,
    val end: Offset,
) : ShaderBrush() {

    override fun createShader(size: Size): Shader {
        val stops = colorStops.filterNotNull()
        return LinearGradientShader(
            from = Offset(start.x * size.width, start.y * size.height),
            to = Offset(end.x * size.width, end.y * size.height),
            colors = stops.map { it.second },
            colorStops = stops.map { it.first },
        )
    }

    override fun equals(other: Any?): Boolean =
        other is GradientBrush && colorStops.contentEquals(other.colorStops) && start == other.start && end == other.end

    override fun hashCode(): Int = (colorStops.contentHashCode() * 31 + start.hashCode()) * 31 + end.hashCode()

    companion object {
        /** A bottom-to-top gradient from [color] to the same colour fully transparent. */
        fun fading(color: Color): GradientBrush = GradientBrush(
            arrayOf(0f to color, 1f to color.copy(alpha = 0f)),
            Offset(0f, 1f),
            Offset(0f, 0f),
        )
    }
}
