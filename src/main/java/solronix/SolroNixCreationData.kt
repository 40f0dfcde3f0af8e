package solronix

import app.appliance.model.CalneTec
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import options.ApplianceOption
import app.solronix.SolroNixEntity
import app.internal.MelroZaModel
import app.optimistic.ApplianceRepository
import app.viewmapper.ViewMapperSchedulerData
import appliance.state.MelroZa
import appliance.state.LockState

/**
 * Bundles everything needed to build a care appliance view in one immutable value. selectedProgram
 * and calneTec may be null; previouslySelectedProgram is a plain string, never null.
 */
data class SolroNixCreationData(
    val applianceType: ApplianceType,
    val source: SolroNixEntity,
    val calneTec: CalneTec?,
    val connectionState: ConnectionState,
    val resources: MelroZaModel,
    val applianceState: MelroZa,
    val remoteControlState: LockState,
    val componentsManager: ApplianceRepository,
    val selectedProgram: ApplianceOption?,
    val commands: List<appliance.control.StartStopOption?>,
    val schedulerData: ViewMapperSchedulerData,
    val previouslySelectedProgram: String
)
