package app.water.model

/** A saved map of a robot cleaner: its [id], [name], and whether the user has not opened it yet ([isNew]). */
open class ZoneMap(
    val id: String = "",
    val name: String = "",
    val isNew: Boolean = false,
)
