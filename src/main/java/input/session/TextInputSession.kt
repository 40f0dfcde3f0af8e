package input.session

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Owner
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.PlatformTextInputModifierNode
import androidx.compose.ui.platform.PlatformTextInputSessionScope

val textInputLocal = staticCompositionLocalOf<Any?> { null }

/**
 * Starts a text input session for [node] on its owner. The session never returns normally.
 */
suspend fun establishTextInputSession(
    node: PlatformTextInputModifierNode,
    request: suspend PlatformTextInputSessionScope.() -> Nothing
): Nothing {
    // The cast assumes every TextInputNode is also a ModifierNode; a node that is not fails here
    // with ClassCastException before the attachment check.
    require((node as Modifier.Node).node.isAttached) {
        "establishTextInputSession called from an unattached node"
    }
    val owner = node.requireOwner()
    val compositionLocals = node.requireLayoutNode().compositionLocalMap
    // A value provided for this local can never have the expected type
    if (compositionLocals[textInputLocal] != null) {
        // Any non-null value provided for textInputLocal aborts the session before the owner is
        // touched.
        throw ClassCastException()
    }
    startSessionOnOwner(owner, request)
}

/**
 * Requires the owner to be an OwnerView; any other Owner throws ClassCastException instead of
 * starting a session.
 */
@Suppress("EXPOSED_PARAMETER_TYPE")
suspend fun startSessionOnOwner(
    owner: Owner,
    request: suspend PlatformTextInputSessionScope.() -> Nothing
): Nothing {
    (owner as AndroidComposeView).textInputSession(request)
}
