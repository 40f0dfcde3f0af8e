package flags

/** The default values of flags, used until flags are read from their source. */
class FlagDefaults {
    val values: MutableMap<String, Any?> = mutableMapOf()
}
