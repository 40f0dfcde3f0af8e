package app.ovenchecks

import appliance.oven.FirmwareUpdateState
import appliance.oven.Oven

/** Checks on an oven's home card. */
class OvenChecks {
    companion object {
        /** An oven is busy while it installs a firmware update. */
        fun isBusy(oven: Oven): Boolean = oven.otaState == FirmwareUpdateState.FW_UPDATE_IN_PROGRESS
    }
}
