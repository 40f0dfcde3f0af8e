package linkbuttons

import analytics.EventTracker
import androidx.compose.runtime.MutableState

/**
 * The link button's click, by the [kind] its callers give: 2 (voice assistant linking) shows the
 * button as loading and runs [onLink]; a link already under way ([busy]) is not started twice.
 */
class LinkClick(
    private val busy: Boolean,
    private val tracker: EventTracker,
    private val onLink: () -> Unit,
    private val loading: MutableState<*>,
    val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            2 -> if (loading.value != true) {
                (loading as MutableState<Any?>).value = true
                onLink()
            }
        }
    }
}
