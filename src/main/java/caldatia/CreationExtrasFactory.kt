package caldatia

/**
 * An entry with an [id], a [name] and a [description], as the time mappings are converted from.
 */
class CreationExtrasFactory(val id: String, val name: String, val description: String)
