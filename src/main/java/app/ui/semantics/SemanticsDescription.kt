package app.ui.semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.dehumidifier.DeviceOption

/** The spoken label of a device option's row (kind 7): its [name], then its detail when it has one. */
class SemanticsDescription(
    private val option: DeviceOption,
    private val name: String,
    private val localizer: Any?,
    private val kind: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        val detail = option.detail
        receiver.contentDescription = if (detail.isNullOrEmpty()) name else "$name, $detail"
    }
}
