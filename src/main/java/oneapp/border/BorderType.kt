package oneapp.border

/** How a border line is drawn. */
enum class BorderType {
    SOLID,
    DASHED,
}
