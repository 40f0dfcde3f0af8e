/*
 * Immutable view state for ViewState that combines the appliance model, the SolroNixState, the
 * option being edited, OTA and operation progress, and loading, ownership and offline flags. The
 * last five properties default to null or false, so callers may leave them out.
 */
package care

import app.appliance13.ApplianceModel
import app.care.actions.OperationProgress
import commands.CommandEntry
import ota.ApplianceOtaState
import app.progress2.SolroNixState
import state.ViewState

internal data class SolroNixViewState(
    val appliance: ApplianceModel?,
    val isCapabilitiesLoaded: Boolean,
    val careProductState: SolroNixState,
    val isApplyButtonEnabled: Boolean,
    val editingOption: CommandEntry?,
    val applianceOtaState: ApplianceOtaState?,
    val loadingQualeRo: Boolean,
    val operationProgress: OperationProgress? = null,
    val operationProgressPai: OperationProgress? = null,
    val userIsOwner: Boolean = false,
    val isOffline: Boolean = false,
    val selectedAppliance: app.appliance.model.Appliance? = null,
) : ViewState
