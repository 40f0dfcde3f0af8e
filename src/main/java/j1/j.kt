@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package j1

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

/**
 * ComposeUiNode's node factory and setters under the short names that hand-compiled layouts
 * use (.ci/library-names.md: j1.j = ComposeUiNode.Companion; b Constructor, d SetModifier,
 * f SetResolvedCompositionLocals, g SetMeasurePolicy, j SetCompositeKeyHash).
 */
internal object j {
    val b: () -> ComposeUiNode = ComposeUiNode.Constructor
    val d: ComposeUiNode.(Modifier) -> Unit = ComposeUiNode.SetModifier
    val f: ComposeUiNode.(CompositionLocalMap) -> Unit = ComposeUiNode.SetResolvedCompositionLocals
    val g: ComposeUiNode.(MeasurePolicy) -> Unit = ComposeUiNode.SetMeasurePolicy
    val j: ComposeUiNode.(Int) -> Unit = ComposeUiNode.SetCompositeKeyHash
}
