package app.util

/** Stored enum names as the enums' keys compare them. */
object EnumKeys {
    /** [name] without blanks, underscores and dashes, in upper case ("global_clean" gives "GLOBALCLEAN"). */
    fun normalize(name: String): String = name.filterNot { it.isWhitespace() || it == '_' || it == '-' }.uppercase()
}
