package app.ac.state

/** A mode setting of an air conditioner as it reports it, and whether it can be changed. */
data class AcModeSetting(
    val value: OnOffValue,
    val enabled: Boolean,
)
