/*
 * Carries an appliance and its user selections along with flags and suspend callbacks. The
 * optional flags default to false, shouldProceedWithObserver returns true and
 * onProgramChangedSuccess does nothing.
 */
package app.userselections

import app.appliance.settings.UserSelection as ApplianceUserSelection
import app.appliance.model.Appliance

data class SendUserSelectionsPessimisticParam(
    val appliance: Appliance,
    val userSelections: List<ApplianceUserSelection>,
    val isProgramChanged: Boolean,
    val skipCommandBuilder: Boolean = false,
    val shouldUseSendCommandObserver: Boolean = false,
    val shouldProceedWithObserver: suspend () -> Boolean = { true },
    val onProgramChangedSuccess: suspend () -> Unit = {}
)
