package app.firmware

/** The firmware of an appliance, as far as its care model reads it. */
interface FirmwareInfo {
    /** True when the last firmware update of the appliance failed. */
    fun hasUpdateError(): Boolean
}
