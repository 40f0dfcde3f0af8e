package modeoptions

import model.RemoteMode

/** Builds the options of the remote-mode picker for one unit. */
class ModeOptionsFactory {
    /** [item]'s modes, each for the unit [vin], with its icon shown unless [showIcon] is false. */
    fun buildModeOptions(item: List<RemoteMode>, vin: String?, showIcon: Boolean?): List<RemoteMode> =
        item.map { it.copy(vin = vin, showIcon = showIcon ?: it.showIcon) }
}
