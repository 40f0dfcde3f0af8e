package app.setup2

import app.ota.OtaStep

/** The firmware update part of the setup: where the appliance's update stands. */
data class SetupOtaState(val otaInfo: SetupOtaInfo = SetupOtaInfo())

/** The appliance's firmware update during setup; [step] is null while no update runs. */
data class SetupOtaInfo(val step: OtaStep? = null) {
    fun currentStep(): OtaStep? = step
}
