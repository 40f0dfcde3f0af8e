package app.appliance21

import androidx.lifecycle.viewModelScope
import appliance.oven.CavityPosition
import kotlinx.coroutines.launch

/** Switches the light of the cavity at [position] on or off ([CavityLightSaver] sends it). */
fun OvenViewModel2.setCavityLightOn(position: CavityPosition, on: Boolean) {
    viewModelScope.launch(block = CavityLightSaver(this, position, on))
}
