package app.codec

object PresetFinder {
    /**
     * An unknown or unmatched code falls back to Region.EU rather than null.
     */
    fun findByName(name: String) = Region.entries
        .firstOrNull { it.code == name }
        ?: Region.EU

    /** The region named [name] (EU for none or an unknown one), as the sign-in sources name it. */
    fun from(name: String?): Region = findByName(name ?: "")
}
