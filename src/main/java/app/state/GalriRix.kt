package app.state

/** The air conditioner's fan setting as reported; NOT_SET when it reports none. */
enum class GalriRix {
    NOT_SET;

    companion object {
        /** The constant named [value] (case ignored), else NOT_SET. */
        fun fromString(value: String?): GalriRix =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: NOT_SET
    }
}
