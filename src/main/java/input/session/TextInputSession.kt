package input.session

import app.core.ApplianceRequest
import app.core.TextInputNode
import layout.Owner
import layout.requireLayoutNode
import layout.requireOwner
import locals.LocalMap
import modifier.ModifierNode
import state.StaticLocal
import state.readLocal

val textInputLocal = StaticLocal { null }

/**
 * Starts a text input session for [node] on its owner. The session never returns normally.
 */
suspend fun establishTextInputSession(
    node: TextInputNode,
    request: ApplianceRequest
): Nothing {
    // The cast assumes every TextInputNode is also a ModifierNode; a node that is not fails here
    // with ClassCastException before the attachment check.
    require((node as ModifierNode).node.isAttached) {
        "establishTextInputSession called from an unattached node"
    }
    val owner = requireOwner(node)
    val compositionLocals = requireLayoutNode(node).compositionLocals as LocalMap
    // A value provided for this local can never have the expected type
    if (readLocal(compositionLocals, textInputLocal) != null) {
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
suspend fun startSessionOnOwner(
    owner: Owner,
    request: ApplianceRequest
): Nothing {
    (owner as OwnerView).startTextInputSession(request)
}
