// Stands in for Compose's layout node, which the library keeps internal; the merged lambda app.ui.SwitchLambda names it here.

package nodes

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf

/** A layout node's modifier. */
class LayoutElement {
    var modifier: Modifier = Modifier
        private set

    fun setModifier(value: Modifier) {
        modifier = value
    }
}

/** The draw scope of a node that draws its content first. */
typealias DrawingScope = androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** Reads composition locals from modifier nodes. */
object NodeLocals {
    fun <T> currentValueOf(node: Any?, key: CompositionLocal<T>): Any? =
        (node as? CompositionLocalConsumerModifierNode)?.currentValueOf(key)
}
