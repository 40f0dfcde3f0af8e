// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package controls

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import insets.Edge

/** The bullet texts of a header: the bullets' and the extras' texts, resolved. */
object BulletTexts {
    fun build(bullets: Any?, extras: Any?, resolver: Any?, tag: Any?): List<String> =
        (bullets as? List<*>).orEmpty().map { it.toString() } + (extras as? List<*>).orEmpty().map { it.toString() }
}

/** A comparison bar chart: one row per value, the highlighted one marked. */
object ComparisonChart {
    fun render(
        modifier: Modifier?, values: List<*>, highlight: Int, kind: Any?, selected: Int, color: Any?, showLabels: Boolean,
        tag: Any?, formatter: (Any?) -> Any?, onClick: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        uibodies.Bodies.show(composer, 1701) {
            Column(modifier ?: Modifier) {
                values.forEachIndexed { i, v -> Text((if (i == highlight) "> " else "") + formatter(v).toString()) }
            }
        }
    }
}

/** A text of an event card (the style arguments are kept as given). */
object EventText {
    fun render(modifier: Modifier?, text: String?, vararg rest: Any?) {
        val composer = rest.firstOrNull { it is Composer } as Composer
        uibodies.Bodies.show(composer, 1702) { Text(text.orEmpty(), modifier ?: Modifier) }
    }
}

/** Vertical gaps. */
object Gaps {
    fun vertical(height: Float, composer: Composer, changed: Int) {
        uibodies.Bodies.show(composer, 1703) { Spacer(Modifier.height(height.dp)) }
    }

    fun bottom(height: Float, composer: Composer, changed: Int) = vertical(height, composer, changed)
}

/** Window inset paddings. */
object InsetModifiers {
    /** [modifier] padded by the safe drawing insets where [edges] names any edge. */
    fun windowInsets(modifier: Modifier, edges: Set<Edge>): Modifier =
        if (edges.isEmpty()) modifier else modifier.safeDrawingPadding()
}

/** The product header: its image, name and subtitle. */
object ProductHeader {
    fun render(
        image: productimage.ProductImage, compact: Boolean, name: String?, subtitle: String?, a: Boolean, b: Boolean,
        c: Any?, d: Any?, e: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        uibodies.Bodies.show(composer, 1704) { Column { Text(name.orEmpty()); Text(subtitle.orEmpty()) } }
    }
}
