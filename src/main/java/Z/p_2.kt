package Z

import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * The size of an AnimatedContent while its contents change ([sizeTransition], [sizeTransform]):
 * it takes the size of its content as measured.
 */
class p_2(
    private val scope: q_2,
    private val sizeTransition: Transition<*>.DeferredAnimation<*, *>,
    private val sizeTransform: State<SizeTransform?>,
) : LayoutModifier {
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }
}
