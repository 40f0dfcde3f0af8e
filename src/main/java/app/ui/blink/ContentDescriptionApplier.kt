/*
 * Exposes a zone to accessibility only when it is enabled and has a non-empty name, which becomes
 * its description, and the value sets its traversal order.
 */
package app.ui.blink

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.traversalIndex
import app.zone.ApplianceZone

/**
 * Sets the description and value when the zone has a name and is enabled
 */
class ContentDescriptionApplier(
    private val zone: ApplianceZone,
    private val value: Float,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        if (!zone.details?.name.isNullOrEmpty() && zone.enabled) {
            receiver.contentDescription = zone.details?.name ?: ""
            receiver.traversalIndex = value
        } else {
            // A null or empty name, or a disabled zone, hides the node from accessibility services
            // entirely.
            receiver.invisibleToUser()
        }
    }
}
