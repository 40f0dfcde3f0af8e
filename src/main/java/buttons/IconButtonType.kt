package buttons

/** The kinds of icon button; a CUSTOM one is drawn in the [colors] set on it. */
enum class IconButtonType {
    CUSTOM;

    /** The colours a button of this kind is drawn in; null for the theme's own. */
    var colors: IconButtonColors? = null
        private set

    fun setColors(colors: IconButtonColors) {
        this.colors = colors
    }
}
