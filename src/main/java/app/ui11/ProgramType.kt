package app.ui11

/**
 * The quick-select programs that the dryness selection tells apart, by the option [id] they carry
 * on the wire: the entry's name as spelled (placeholders: no file gives the ids).
 */
enum class ProgramType {
    UNDEFINED,
    STEAM,
    NORMAL_UC3,
    INTENSIVE_UC3,
    LIGHT_UC3;

    /** The option id of this program. */
    val id: String get() = name

    companion object {
        /** The program whose option id is [id]; [UNDEFINED] for any other. */
        fun fromId(id: String?): ProgramType = entries.firstOrNull { it.id == id } ?: UNDEFINED

        /** The program whose option value is [value] (its option id); [UNDEFINED] for any other. */
        @JvmStatic
        fun fromValue(value: String?): ProgramType = fromId(value)
    }
}
