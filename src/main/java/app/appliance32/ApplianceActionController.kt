package app.appliance32

import app.ac.commands.DeviceCommandSender

/**
 * What the purifier's command actions (SetCarpetBoostAction ...) share: the service that sends the
 * commands and the busy flag that gates overlapping ones (an action that finds it set does nothing;
 * the action that set it clears it when its answer is in, on success and on failure alike).
 */
class ApplianceActionController(val applianceService: DeviceCommandSender) {
    /** True while a command is in flight. */
    var isBusy: Boolean = false

    /** The command service under the names the other actions read. */
    val commandSender: DeviceCommandSender get() = applianceService
    val sender: DeviceCommandSender get() = applianceService

    /** The busy flag ([isBusy]) under the names the other actions read and set: one flag for all. */
    var busy: Boolean
        @JvmName("getBusyFlag") get() = isBusy
        @JvmName("setBusyFlag") set(value) { isBusy = value }
    var inProgress: Boolean
        get() = isBusy
        set(value) { isBusy = value }
    var isRunning: Boolean
        get() = isBusy
        set(value) { isBusy = value }
    var isSyncing: Boolean
        get() = isBusy
        set(value) { isBusy = value }
    var syncInProgress: Boolean
        get() = isBusy
        set(value) { isBusy = value }
}
