package app.callbacks

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusPropertiesModifierNode
import androidx.compose.ui.focus.FocusRequester

/**
 * The focus properties that a focus-group node of an embedded Android view (compose-ui's interop
 * focus node) sets: its enter and exit handlers, which CallbackDispatcher kinds 12 and 13 run.
 */
@Suppress("DEPRECATION")
@OptIn(ExperimentalComposeUiApi::class)
internal class FocusInteropProperties : FocusProperties {
    override var canFocus: Boolean = true
    override var enter: (FocusDirection) -> FocusRequester = { FocusRequester.Default }
    override var exit: (FocusDirection) -> FocusRequester = { FocusRequester.Default }

    companion object {
        /** The properties [node] applies. */
        fun of(node: FocusPropertiesModifierNode): FocusInteropProperties =
            FocusInteropProperties().also { node.applyFocusProperties(it) }
    }
}
