package app.scheduler.info

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.traversalIndex
import app.semantics.SemanticsProperties
import app.ui11.ApplianceFields
import kotlin.time.Duration
import kotlinx.datetime.Instant

/** Compose's traversalIndex setter, in the static form that SemanticsMapper calls. */
fun SemanticsProperties.setTraversalIndex(receiver: SemanticsPropertyReceiver, index: Float) {
    receiver.traversalIndex = index
}

/** Compose's hideFromAccessibility (this Compose names it invisibleToUser), in the static form that SemanticsMapper calls. */
@OptIn(ExperimentalComposeUiApi::class)
fun SemanticsProperties.hideFromAccessibility(receiver: SemanticsPropertyReceiver) {
    receiver.invisibleToUser()
}

/** The time from [since] to this moment (the clock's current instant). */
fun Instant.elapsedSince(since: Instant): Duration = this - since

/** [ApplianceFields.getProgramName] for the components map as a Java getter gives it. */
fun ApplianceFields.getProgramName(components: Map<*, *>): String? =
    @Suppress("UNCHECKED_CAST") getProgramName(components as Map<String, Any>)
