package app.zones

/** A robot's map ([id], [name]) with the [zones] that can be cleaned on their own. */
class ZoneMap(
    id: String = "",
    name: String = "",
    isNew: Boolean = false,
    val zones: List<Zone> = emptyList(),
) : app.water.model.ZoneMap(id, name, isNew)
