package timeformat

/** How long a time label is: the full units or their short forms. */
enum class LabelLength {
    Long,
    Short,
}
