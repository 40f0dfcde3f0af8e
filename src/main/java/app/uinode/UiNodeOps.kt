@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.uinode

import androidx.compose.ui.node.ComposeUiNode

/**
 * Adapter, not library code: ComposeUiNode's constructor and property setters under the names
 * compiled screens give them (typed loosely: ComposeUiNode is the library's internal type).
 */
object UiNodeOps {
    @JvmField val factory: () -> Any = ComposeUiNode.Constructor
    @JvmField val setMeasurePolicy: Any = ComposeUiNode.SetMeasurePolicy
    @JvmField val setLocals: Any = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val setKeyHash: Any = ComposeUiNode.SetCompositeKeyHash
    @JvmField val setModifier: Any = ComposeUiNode.SetModifier
}
