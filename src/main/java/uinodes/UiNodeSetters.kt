package uinodes

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

/** The layout node's factory and setters, under the names the hand-built nodes use (app.cooking.ui.AdvancedCardComposable); internal, as the node type is. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
object UiNodeSetters {
    @JvmField internal val constructor: () -> ComposeUiNode = ComposeUiNode.Constructor
    @JvmField internal val setMeasurePolicy: ComposeUiNode.(MeasurePolicy) -> Unit = ComposeUiNode.SetMeasurePolicy
    @JvmField internal val setLocals: ComposeUiNode.(CompositionLocalMap) -> Unit = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField internal val setCompositeKeyHash: ComposeUiNode.(Int) -> Unit = ComposeUiNode.SetCompositeKeyHash
    @JvmField internal val setModifier: ComposeUiNode.(Modifier) -> Unit = ComposeUiNode.SetModifier
}
