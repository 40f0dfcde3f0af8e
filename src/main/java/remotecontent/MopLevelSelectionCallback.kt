package remotecontent

import androidx.compose.runtime.MutableState
import app.actions2.ActionViewModel
import app.map.ConnectionState
import app.presets.SetPresetAction
import cleaning.ApplianceWrapper
import cleaning.Platform

/**
 * The mop level selector's listener of the remote's mopping section: the id of the level picked
 * becomes the shown selection ([selection]) and, while mopping is [available], is sent to the
 * robot as the preset of zone [index] ([zone]).
 */
class MopLevelSelectionCallback(
    private val available: Boolean,
    private val viewModel: ActionViewModel,
    private val appliance: ApplianceWrapper,
    private val index: Int,
    private val zone: ConnectionState,
    private val selection: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(picked: Any?) {
        val id = picked as String
        selection.value = id
        if (available) {
            viewModel.dispatch(SetPresetAction(appliance.applianceId, index, zone, Platform.fromId(id)))
        }
    }
}
