package app.care2

import app.alerts.AlertEntry
import app.appliance.model.ConnectionState
import app.commands.ConnectionData
import app.dishwasher.CareDishwasherResources
import app.internal.MelroZaModel
import app.internal.MelroZaModel3
import app.state.StatusResources
import appliance.state.MelroZa

/**
 * The connection snapshot a care appliance's resources were built with, which the state rules
 * read when they build the appliance's commands. Resources that keep none give an offline,
 * not-connected snapshot.
 */
fun MelroZaModel.getSettings(): ConnectionData = when (val resources: Any = this) {
    is StatusResources -> resources.operatingState
    is MelroZaModel3 -> resources.operatingState
    is CareDishwasherResources -> resources.applianceConnectionData
    else -> ConnectionData(ConnectionState.NotSet, MelroZa.Offline, false)
}

/** The alert the state rules check when they build the commands: the resources' primary status. */
fun MelroZaModel.getSchedule(): AlertEntry = getPrimaryStatus()
