package wellbeing

/** Whether a part of a screen shows. */
enum class ComponentVisibility {
    Visible,
    Hidden,
}
