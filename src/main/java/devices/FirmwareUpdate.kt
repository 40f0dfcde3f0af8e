package devices

/** A software update offered for an appliance: [start] installs it, automatically from now on where asked. */
interface FirmwareUpdate {
    fun start(applianceId: String, automatic: Boolean)
}
