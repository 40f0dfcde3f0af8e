package cleaning

/**
 * What a robot's dock does after a room is cleaned, as a task stores it ([value], null when not
 * set). No file gives its values: the stored text is kept as it is.
 */
data class DockMode(val value: String?) {
    companion object {
        fun from(value: String?): DockMode = DockMode(value)
    }
}
