package ota

/**
 * The firmware (OTA) update state of an appliance as a care screen's state holds it: its update
 * [status] (null while none is known) and the [firmware] update under way.
 */
open class ApplianceOtaState(
    open val status: OtaStatus? = null,
    open val firmware: OtaFirmware = OtaFirmware(),
)

/** The firmware update of an appliance: its [progress]. */
class OtaFirmware(val progress: OtaProgress = OtaProgress())

/** The progress of a firmware update: whether the update card shows it ([showProgress]). */
class OtaProgress(val showProgress: Boolean = false)
