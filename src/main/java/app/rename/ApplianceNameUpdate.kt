package app.rename

/** The rename field of an appliance: the [name] typed and the error shown under it (none when null). */
data class ApplianceNameUpdate(
    val name: String = "",
    val error: String? = null,
)
