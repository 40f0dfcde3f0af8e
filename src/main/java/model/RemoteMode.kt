package model

/**
 * One mode of the remote-mode picker: its [id], the [name] its icon and label keys are made of,
 * the [vin] of the unit it is offered for and whether its icon is shown.
 */
data class RemoteMode(
    val id: String,
    val name: String = id,
    val vin: String? = null,
    val showIcon: Boolean = true,
) {
    /** The key of its icon in [iconset.ModeIcons]. */
    fun iconKey(): String = name

    /** The text key of its description. */
    fun labelKey(): String = name
}
