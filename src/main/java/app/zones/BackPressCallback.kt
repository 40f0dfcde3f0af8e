package app.zones

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

/**
 * The back button of the zone details screen (app.account.ui.ZoneDetailsScreen, kind 26): hides
 * the details pane ([detailsVisible]) and clears the screen's open item ([itemState]) when it is
 * still [item].
 */
class BackPressCallback(
    private val detailsVisible: Ref.BooleanRef,
    private val item: ZoneItem,
    private val itemState: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        detailsVisible.element = false
        if (itemState.value == item) (itemState as MutableState<Any?>).value = null
    }
}
