package labels

/** The style of a checkbox label; [CONTROL] is the style a labeled checkbox takes by default. */
enum class LabelStyle {
    CONTROL,
}
