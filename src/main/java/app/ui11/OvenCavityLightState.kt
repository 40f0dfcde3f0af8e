package app.ui11

import app.appliance21.OvenCavityOptionsViewState

// The cavity light fields under the names the oven cavity content reads them by.
val OvenCavityOptionsViewState.isCavityLightEnabled: Boolean
    get() = isCavityLightOn

val OvenCavityOptionsViewState.supportsCavityLightControl: Boolean
    get() = isCavityLightToggleEnabled
