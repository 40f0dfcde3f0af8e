package app.niu

/**
 * Who starts an appliance's firmware update during the setup; TARGET: the appliance itself, told the
 * firmware's address (app.firmware.OtaUpdateHandler). The entries its callers name.
 */
enum class OtaTrigger {
    TARGET,
}
