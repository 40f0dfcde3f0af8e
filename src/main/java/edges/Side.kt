package edges

/** A side of a box, as the padding helpers name them (extensions.ModifierExtensions.edgePadding). */
enum class Side { START, END, TOP, BOTTOM }
