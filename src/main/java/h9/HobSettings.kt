package h9

/**
 * The hob layouts that the assisted-cooking overlay tells apart: the standard four-zone layout, the
 * PENGUIN model's layout (with a centre zone), and any other hob ([UNKNOWN], drawn without an
 * overlay).
 */
enum class HobSettings {
    STANDARD,
    PENGUIN,
    UNKNOWN;

    /** Whether the hob has the standard four-zone layout. */
    fun isStandardLayout(): Boolean = this == STANDARD
}
