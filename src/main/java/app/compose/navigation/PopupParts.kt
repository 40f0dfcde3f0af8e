package app.compose.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.window.PopupLayout

// The pieces of compose-ui's Popup content that SwitchLambda kind 1 (the popup window's content)
// builds; the library holds them privately (AndroidPopup.android.kt), so they are written here in
// the same form.

/** The popup's size changed: the popup window takes it and moves to its new place. */
internal class PopupSizeChanged(private val popup: PopupLayout) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        popup.popupContentSize = size
        popup.updatePosition()
    }
}

/** The popup's content as it currently is ([content] holds the latest, rememberUpdatedState). */
internal class PopupCurrentContent(private val content: State<*>?) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            (content?.value as? Function2<Composer, Int, Any?>)?.invoke(composer, 0)
        }
    }
}

/** The popup's stack: every child measured with the popup's constraints and placed at its top start; as large as the largest child. */
internal object PopupStackMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = measurables.map { it.measure(constraints) }
        val width = placeables.maxOfOrNull { it.width } ?: 0
        val height = placeables.maxOfOrNull { it.height } ?: 0
        return layout(width, height) {
            placeables.forEach { it.placeRelative(0, 0) }
        }
    }
}
