package app.rows

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.info.ApplianceState
import app.info.DetailsState

/**
 * The spoken description of a row (merged lambda class): kind 21 reads the details row (subtitle
 * and title), kind 24 the appliance row (subtitle and name).
 */
class RowSemantics(val kind: Int, val state: MutableState<*>) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = when (kind) {
            21 -> (state.value as DetailsState).let { listOf(it.subtitle, it.title) }
            else -> (state.value as ApplianceState).let { listOfNotNull(it.subtitle, it.profile?.displayName ?: it.defaultName) }
        }.filter { it.isNotBlank() }.joinToString(", ")
    }
}
