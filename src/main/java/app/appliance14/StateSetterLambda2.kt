package app.appliance14

import androidx.compose.runtime.MutableState
import appliance.oven.CavityPosition

/**
 * The cavity-position setter in the shape app/oven2/OvenCavityScreen.kt builds it ([kind] 3): the
 * cavity handed to it becomes the selected one.
 */
class StateSetterLambda2(
    private val kind: Int,
    private val state: MutableState<CavityPosition>,
) : (CavityPosition) -> Unit {
    override fun invoke(output: CavityPosition) {
        state.value = output
    }
}
