package app.selector

import app.appliance.model.Appliance
import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the appliance the user picked. */
class ApplianceSelector {
    val selected = MutableStateFlow<Appliance?>(null)

    fun select(appliance: Appliance) {
        selected.value = appliance
    }
}
