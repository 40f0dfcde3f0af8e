package buttons

/** How a [ButtonBarLayout] spaces the buttons or tags of its bar. */
enum class ButtonBarMode {
    Standard,
}
