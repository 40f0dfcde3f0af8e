package layout

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui11.composeInline
import app.ui11.invokeContent

/** Boxes that know their constraints, in the compiled form the hand-compiled screens call. */
object ConstrainedBoxes {
    /** A box aligning its children by [alignment] whose [content] (BoxWithConstraintsScope lambda object) sees the box's constraints. */
    @JvmStatic
    fun boxWithConstraints(
        modifier: Modifier?, alignment: Alignment?, propagateMinConstraints: Boolean, content: Any?,
        composer: Composer, changed: Int,
    ) {
        composeInline(composer, changed) {
            BoxWithConstraints(
                modifier = modifier ?: Modifier,
                contentAlignment = alignment ?: Alignment.TopStart,
                propagateMinConstraints = propagateMinConstraints,
            ) {
                invokeContent(content, this, currentComposer, 0)
            }
        }
    }
}
