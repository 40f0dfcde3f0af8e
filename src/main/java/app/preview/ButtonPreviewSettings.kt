package app.preview

/** What the button preview screen shows: enabled buttons, and which sizes and contents it lists. */
data class ButtonPreviewSettings(
    val enabled: Boolean = true,
    val showSizes: Boolean = false,
    val showText: Boolean = false,
    val showImage: Boolean = false,
    val showTextAndImage: Boolean = false,
    val showProgress: Boolean = false,
)
