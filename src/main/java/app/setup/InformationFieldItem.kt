package app.setup

/** One option of a setting on the Musketeer flow setup screen (a connection type, a way to get the PNC): its label and whether it is chosen. */
data class InformationFieldItem(val label: String, val isSelected: Boolean = false)

/** Whether the Musketeer flow shows the turn-on-appliance instruction or skips it. */
enum class Instruction {
    SHOW,
    SKIP,
}
