package app.navigation6

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.appliance21.CavityControlsViewModel
import app.oven2.ItemType
import app.oven2.OvenExpandedViewModel
import appliance.oven.CavityPosition

/**
 * Lifecycle callback of the oven cavity screen ([kind] 2, the shape app/oven2/OvenCavityScreen.kt
 * builds): when the screen stops, the control picker opened for the selected cavity closes, so a
 * return to the screen shows no stale picker.
 */
class LambdaDispatcher3(
    @JvmField val expandedViewModel: OvenExpandedViewModel,
    @JvmField val controlsViewModel: CavityControlsViewModel,
    @JvmField val cavityPosition: MutableState<CavityPosition>,
    @JvmField val kind: Int,
) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_STOP) {
            expandedViewModel.showBottomSheet(ItemType.NONE, cavityPosition.value)
        }
    }
}
