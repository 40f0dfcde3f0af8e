package app.galririx

import app.ac.state.AcPower
import app.ac.state.AcTimer
import app.ac.state.ApplianceError
import app.ac.state.ApplianceErrorId
import app.ac.state.PlatformState
import app.util.hasError
import wellbeing.RunState

/** When the controls of an air conditioner can be used. */
class GalriRixRules {
    companion object {
        /** A pending start timer of an appliance that is off keeps its settings as they are. */
        fun isBlockedByTimer(power: AcPower, timer: AcTimer): Boolean =
            !power.isOn() && timer.state == RunState.Start

        /**
         * A control is disabled while the appliance is unavailable, unsupported, without
         * capabilities or out of contact, while its state is unknown or disconnected, while it is
         * off, and in maintenance mode.
         */
        fun isControlDisabled(
            state: PlatformState,
            errors: List<ApplianceError>,
            power: AcPower,
            maintenanceMode: Boolean,
        ): Boolean =
            errors.hasError(ApplianceErrorId.Unavailable) ||
                errors.hasError(ApplianceErrorId.NoLongerSupported) ||
                errors.hasError(ApplianceErrorId.CapabilitiesMissing) ||
                errors.hasError(ApplianceErrorId.CommunicationFailure) ||
                state == PlatformState.Unknown ||
                state.isDisconnected() ||
                !power.isOn() ||
                maintenanceMode
    }
}
