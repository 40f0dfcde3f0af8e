package app.analytics4

import app.appliance.model.Appliance
import app.websocket.ApplianceListState

/** The appliance the screens work on now (the list's current source), or null. */
internal val ApplianceListState.appliance: Appliance?
    get() = currentSource
