package acmodel

/**
 * An air conditioner's fan swing setting: the [mode] it runs, the modes it offers ([options]),
 * the combined modes it offers ([settings]) and, for a plain on/off swing, its toggle [status].
 */
data class GalriRix(
    val mode: GalriRixMode = GalriRixMode.OFF,
    val options: List<GalriRixMode> = emptyList(),
    val settings: List<GalriRixMode> = emptyList(),
    val status: Status? = null,
) {
    /** The reported state of the swing. */
    data class Status(val toggle: Toggle?)

    /** An on/off swing: whether it is on. */
    data class Toggle(val active: Boolean) {
        fun isActive(): Boolean = active
    }

    /** The mode the swing runs. */
    fun swingMode(): GalriRixMode = mode

    /**
     * How the swing is chosen: a toggle where it is only on or off, several at once where it offers
     * combined modes, else one of its modes.
     */
    fun selectionType(): GalriRixSelectionType = when {
        status?.toggle != null || options.size <= 2 -> GalriRixSelectionType.TOGGLE
        settings.isNotEmpty() -> GalriRixSelectionType.MULTI_SELECTION
        else -> GalriRixSelectionType.SINGLE_SELECTION
    }
}
