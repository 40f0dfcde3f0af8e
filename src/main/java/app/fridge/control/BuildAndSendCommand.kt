package app.fridge.control

/**
 * Asks the fridge middleware ([ApplianceSettingsSync]) to build the appliance command that sets
 * [commandId] to [commandValue] and send it. The commands' callers name the id `optionKey` or
 * `keyUpperd` and the value `value`; the companion's builders take those names.
 */
data class BuildAndSendCommand(val commandId: String, val commandValue: Any?) : ApplianceAction() {

    companion object {
        /** The command setting the option [optionKey] to [value]. */
        operator fun invoke(optionKey: String, value: Any?, @Suppress("UNUSED_PARAMETER") unit: Unit = Unit): BuildAndSendCommand =
            BuildAndSendCommand(optionKey, value)

        /** The command setting the key [keyUpperd] to [value]. */
        @JvmName("ofKey")
        operator fun invoke(keyUpperd: String, value: Any?, @Suppress("UNUSED_PARAMETER") marker: Int = 0): BuildAndSendCommand =
            BuildAndSendCommand(keyUpperd, value)
    }
}
