package bullets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.api.TextKey
import labels.Labels
import org.koin.compose.koinInject

/**
 * A bullet list in the compiled form its hand-compiled callers use (app.airpurifier.ui.AirQualityRowsLambda):
 * each of [items] on its own line after a bullet; an item is a [BulletItem], a text key or text.
 * [color] is a packed colour (0: the theme's text colour); [maxLines] limits each item's lines.
 */
object BulletList {
    @JvmStatic
    fun show(
        modifier: Modifier,
        items: List<*>?,
        style: Any?,
        color: Long,
        maxLines: Int,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = compose(composer, changed) {
        Content(modifier, items.orEmpty(), color, maxLines)
    }

    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, changed: Int, body: @Composable () -> Unit) {
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
    }

    @Composable
    private fun Content(modifier: Modifier, items: List<*>, color: Long, maxLines: Int) {
        val labels = koinInject<Labels>()
        val textColor = if (color == 0L) Color.Unspecified else Color(color.toULong())
        Column(modifier = modifier) {
            items.forEach { item ->
                val text = when (item) {
                    is BulletItem -> item.text
                    is TextKey -> labels.resolve(item)
                    else -> item?.toString().orEmpty()
                }
                Row {
                    Text("\u2022 ", color = textColor)
                    Text(text, color = textColor, maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE)
                }
            }
        }
    }
}
