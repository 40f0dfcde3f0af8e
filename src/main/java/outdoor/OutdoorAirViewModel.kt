package outdoor

import androidx.lifecycle.ViewModel
import app.airpurifier.ui.Zone
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the outdoor air readings of the air quality card and whether the user shares a location
 * (the outdoor readings need one), and the zone the card shows.
 */
open class OutdoorAirViewModel : ViewModel() {
    private val _outdoorState = MutableStateFlow(OutdoorAirState())
    val outdoorState: StateFlow<OutdoorAirState> = _outdoorState.asStateFlow()

    private var locationShared = false

    var selectedZone: Zone = Zone.INDOOR
        private set

    fun isLocationShared(): Boolean = locationShared

    fun onLocationShared(shared: Boolean) {
        locationShared = shared
    }

    fun onOutdoorState(state: OutdoorAirState) {
        _outdoorState.value = state
    }

    fun onZoneSelected(zone: Zone) {
        selectedZone = zone
    }
}
