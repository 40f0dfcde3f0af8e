package app.map

/**
 * One of the maps a robot keeps in memory: its [id], the [name] the user gave it, and whether it
 * is the map the robot uses now ([isCurrent]), with the cleaning settings of its rooms ([items];
 * null until they are loaded). Built from the robot's memory map list (see
 * app.cleaning.AltaRoRepository.fetchActiveItems); screens compare maps by [id].
 */
data class ActiveItem(
    @JvmField val id: Int?,
    val name: String?,
    val isCurrent: Boolean,
    @JvmField val items: List<ConnectionState>? = null,
)
