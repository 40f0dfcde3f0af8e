/*
 * Stores the chosen preset id in shared state. Only when selected is true does it dispatch a
 * SetPresetAction built from the appliance id, index, connection state and the Platform parsed
 * from that id.
 */
package app.settings.items

import androidx.compose.runtime.MutableState
import app.actions2.ActionViewModel
import app.map.ConnectionState
import app.presets.SetPresetAction
import cleaning.ApplianceWrapper
import cleaning.Platform

class PresetSelectionListener(
  val selected: Boolean,
  val state: ActionViewModel,
  val wrapper: ApplianceWrapper,
  val i: Int,
  val connection: ConnectionState,
  val selectedId: MutableState<String>
) : (String) -> Unit {

  override fun invoke(selectedItemId: String) {
    // Runs even when selected is false.
    selectedId.value = selectedItemId
    val platform = Platform.fromId(selectedItemId)
    if(selected){
      val presetAction = SetPresetAction(
        wrapper.applianceId,i,connection.state,platform)
      state.dispatch(presetAction)

    }
  }
}
